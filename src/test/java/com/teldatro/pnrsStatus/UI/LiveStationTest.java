/*
 * Drives LiveStationActivity with the server's clock fixed at 06:00 today. A picked station opens
 * LiveStationResultActivity showing either its trains or a no-data text. Unknown input toasts and
 * opens nothing. Stations that reached a result are saved as recent entries and can be deleted
 * after a confirm. The search helper types a value, taps search, waits for the reply and builds
 * the result screen from the intent the tap started.
 */
package com.teldatro.pnrsStatus.UI;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.teldatro.pnrsStatus.Rows.row;
import static com.teldatro.pnrsStatus.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveStationTest {

    @Rule
    public final StandInServer server = new StandInServer(StandInServer.todayAt(6, 0));

    private LiveStationActivity screen;

    @Before
    public void open() {
        // Built before each test. A test that seeds the database has to build the screen again so
        // it reads the seeded rows.
        screen = Robolectric.buildActivity(LiveStationActivity.class).setup().get();
    }

    /**
     * The full "Name - CODE" text is typed as the value, and the helper fails unless the started
     * intent targets LiveStationResultActivity.
     */
    private LiveStationResultActivity search(String station) throws Exception {
        ((AutoCompleteTextView) screen.findViewById(R.id.tvStation)).setText(station);
        screen.findViewById(R.id.tvSearch).performClick();
        StandInServer.awaitReply();
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(LiveStationResultActivity.class.getName(), result.getComponent().getClassName());
        return Robolectric.buildActivity(LiveStationResultActivity.class, result).setup().get();
    }

    @Test
    public void pickedStationListsItsTrainsOrNoData() throws Exception {
        LiveStationResultActivity shown = search("New Delhi - NDLS");
        // The expected name keeps its trailing space, as the screen shows it.
        assertEquals("New Delhi ", text(shown, R.id.tvStation));
        RecyclerView trains = shown.findViewById(R.id.rvList);
        assertEquals("Bhopal Shatabdi Express", text(trains, 0, R.id.tvStationName));
        assertEquals("06:00", text(trains, 0, R.id.tvSceduleDeparture));
        assertEquals("06:10", text(trains, 0, R.id.tvActualDeparture));

        shown = search("Lucknow - LKO");
        // LKO still opens a result screen, but with tvNoData visible in place of rows.
        assertEquals(View.VISIBLE, shown.findViewById(R.id.tvNoData).getVisibility());

        ((AutoCompleteTextView) screen.findViewById(R.id.tvStation)).setText("Mumbai");
        // A bare name is rejected with a toast and starts no screen.
        screen.findViewById(R.id.tvSearch).performClick();
        StandInServer.awaitReply();
        assertEquals("Enter Station Number/Name ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Only the two searches that reached a result screen are stored, oldest first. Lucknow is
        // saved even though its result had no data, while Mumbai is not.
        assertEquals(Arrays.asList("New Delhi - NDLS", "Lucknow - LKO"),
                new DatabaseHelper(RuntimeEnvironment.getApplication()).getAllRecentStation());
    }

    @Test
    public void emptyInputSetsFieldErrorAndUnknownStationToasts() {
        AutoCompleteTextView station = screen.findViewById(R.id.tvStation);
        // An empty field gets an error set on the field itself; no request is sent.
        screen.findViewById(R.id.tvSearch).performClick();
        assertEquals("Enter Station", station.getError().toString());

        // Unknown text gives its toast right after the tap, with no wait, and starts nothing.
        station.setText("Nowhere Junction");
        screen.findViewById(R.id.tvSearch).performClick();
        assertEquals("Enter Station Number/Name ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void recentStationIsDeletedAfterYes() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.insertLiveStation("Jaipur - JP");
        db.insertLiveStation("Agra Cantt - AGC");
        // Rebuilt after seeding, so setUp reads the two stored stations into the recent list.
        screen = Robolectric.buildActivity(LiveStationActivity.class).setup().get();
        RecyclerView recent = screen.findViewById(R.id.rvRecent);

        // Row 1 is tapped. The dialog message must end with that row's value, which shows the
        // number was taken from the tapped position.
        row(recent, 1).findViewById(R.id.ivDelete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(confirm).getMessage().toString().endsWith("Agra Cantt - AGC"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the YES handler finish. Then both the table and the rebuilt adapter hold
        // just the remaining station.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("Jaipur - JP"), db.getAllRecentStation());
        assertEquals(1, recent.getAdapter().getItemCount());
    }
}
