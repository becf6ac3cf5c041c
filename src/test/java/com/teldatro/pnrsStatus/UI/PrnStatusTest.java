/*
 * Drives PrnStatusActivity against the server. A ten-digit PNR that the server knows opens
 * PrnStatusResultActivity with train, stations, class and passengers, and becomes the first recent
 * entry. A short number toasts before any request, and an unknown number toasts and is not saved.
 * The ActivityController is kept so a test can pause and resume the screen.
 */
package com.teldatro.pnrsStatus.UI;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.teldatro.pnrsStatus.DbHalper.DatabaseHelper;
import com.teldatro.pnrsStatus.R;
import com.teldatro.pnrsStatus.StandInServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;

import static com.teldatro.pnrsStatus.Rows.row;
import static com.teldatro.pnrsStatus.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrnStatusTest {

    @Rule
    public final StandInServer server = new StandInServer(Clock.systemDefaultZone());

    private DatabaseHelper db;
    private ActivityController<PrnStatusActivity> controller;
    private PrnStatusActivity screen;

    @Before
    public void open() {
        db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // A PNR is stored before the screen opens, so the recent list already has a row that a new
        // search must move ahead of.
        db.insertPrnStatus("1234567890");
        controller = Robolectric.buildActivity(PrnStatusActivity.class).setup();
        screen = controller.get();
    }

    /**
     * Only types the number and taps search; each test decides whether to wait for a reply.
     */
    private void search(String pnr) {
        ((EditText) screen.findViewById(R.id.editTextPNR)).setText(pnr);
        screen.findViewById(R.id.tvSearch).performClick();
    }

    @Test
    public void knownPnrShowsItsResultAndComesBackFirstInTheRecentList() throws Exception {
        search("2345678901");
        StandInServer.awaitReply();
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(PrnStatusResultActivity.class.getName(), result.getComponent().getClassName());

        PrnStatusResultActivity shown = Robolectric.buildActivity(PrnStatusResultActivity.class, result).setup().get();
        assertEquals("12627 Karnataka Express", text(shown, R.id.tvNameCode));
        assertEquals("SBC", text(shown, R.id.fromCode));
        assertEquals("Bengaluru City", text(shown, R.id.tvFromStation));
        assertEquals("NDLS", text(shown, R.id.toCode));
        assertEquals("Sleeper", text(shown, R.id.tvClass));
        RecyclerView passengers = shown.findViewById(R.id.rvPnr);
        assertEquals(3, passengers.getAdapter().getItemCount());
        // Three passengers, and the first one's current status reads RAC 1.
        assertEquals("RAC 1", text(passengers, 0, R.id.tvCStatus));

        // Pause and resume make the screen read the recent list again. The searched PNR then sits
        // at position 0, ahead of the stored 1234567890, newest first.
        controller.pause().resume();
        RecyclerView recent = screen.findViewById(R.id.rvRecent);
        assertEquals("2345678901", text(recent, 0, R.id.tvName));
        ((EditText) screen.findViewById(R.id.editTextPNR)).setText("");
        // The field was cleared, so the PNR now in it can only have come from the tap on the row.
        row(recent, 0).findViewById(R.id.tvName).performClick();
        assertEquals("2345678901", ((EditText) screen.findViewById(R.id.editTextPNR)).getText().toString());
    }

    @Test
    public void shortNumberOnlyToastsAndUnknownNumberToastsUnsaved() throws Exception {
        // Five digits fail the length check: a toast and no progress dialog, so no request went
        // out.
        search("12345");
        assertEquals("Please enter valid Prn No", ShadowToast.getTextOfLatestToast());
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());

        // Ten digits pass the check, but the server has no such PNR. The reply gives a different
        // toast, opens no screen and stores nothing.
        search("5555555555");
        StandInServer.awaitReply();
        assertEquals("Please enter valid Prn Status", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(db.getAllRecentPrn().contains("5555555555"));
    }

    @Test
    public void resultScreenWithoutAResponseOpensEmpty() {
        // Opened without an extra, the result screen starts normally and leaves rvPnr without an
        // adapter.
        PrnStatusResultActivity shown = Robolectric.buildActivity(PrnStatusResultActivity.class).setup().get();
        assertNull(((RecyclerView) shown.findViewById(R.id.rvPnr)).getAdapter());
    }
}
