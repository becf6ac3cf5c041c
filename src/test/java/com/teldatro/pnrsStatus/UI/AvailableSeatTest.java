/*
 * Drives AvailableSeatActivity against the server started by the StandInServer rule. A train
 * passed in the intent triggers a first request when the screen opens, and that request toasts "No
 * Data". A class and quota are then picked in the spinners and submitted, and the reply fills the
 * header and the availability list. A second test opens the screen with no train and checks that
 * no progress dialog appears.
 */
package com.teldatro.pnrsStatus.UI;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.teldatro.pnrsStatus.Model.TrainBtn.TrnBtnTrain;
import com.teldatro.pnrsStatus.R;
import com.teldatro.pnrsStatus.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Clock;
import java.util.Date;
import java.util.Locale;

import static com.teldatro.pnrsStatus.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AvailableSeatTest {

    @Rule
    public final StandInServer server = new StandInServer(Clock.systemDefaultZone());

    @Test
    public void pickedClassAndQuotaAreSentAsCodesAndAnUnofferedClassShowsNoData() throws Exception {
        // The train is parsed from minimal JSON, so only its number, name and the two station
        // codes are set. The screen reads it from the extra named by AvailableSeatActivity.data.
        TrnBtnTrain train = new Gson().fromJson("{\"number\":\"12002\",\"name\":\"Bhopal Shatabdi Express\","
                + "\"from_station\":{\"code\":\"NDLS\"},\"to_station\":{\"code\":\"AGC\"}}", TrnBtnTrain.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AvailableSeatActivity.class)
                .putExtra(AvailableSeatActivity.data, train);
        AvailableSeatActivity screen = Robolectric.buildActivity(AvailableSeatActivity.class, intent).setup().get();
        // The request sent on opening uses the spinners' starting selections. Its reply holds no
        // availability, so only a toast appears.
        StandInServer.awaitReply();
        assertEquals("No Data", ShadowToast.getTextOfLatestToast());

        ((Spinner) screen.findViewById(R.id.spClass)).setSelection(4);
        ((Spinner) screen.findViewById(R.id.spQuota)).setSelection(1);
        // Idling lets the spinners' selection callbacks run before submit, so the request carries
        // item 4 of spClass and item 1 of spQuota. The header then names them AC Chair Car and
        // Tatkal.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.tvSubmit).performClick();
        StandInServer.awaitReply();

        assertEquals("12002  Bhopal Shatabdi Express", text(screen, R.id.tvNameCode));
        // The train carried only the code AGC, so the full station name must come from the reply.
        assertEquals("Agra Cantt", text(screen, R.id.tvToStation));
        assertEquals("AC Chair Car", text(screen, R.id.tvJourny));
        assertEquals("Tatkal", text(screen, R.id.tvQouta));
        RecyclerView rows = screen.findViewById(R.id.rvAvailability);
        assertEquals(6, rows.getAdapter().getItemCount());
        // The first of the six rows must be dated today in dd-MM-yyyy. Locale.US keeps the
        // expected digits in ASCII whatever the machine's locale.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()), text(rows, 0, R.id.tvDate));
        assertTrue(text(rows, 0, R.id.tvStatus).startsWith("AVAILABLE "));
    }

    @Test
    public void submitWithoutATrainSendsNothing() {
        // No extra means no train. A null latest dialog shows that submit never put up the
        // progress dialog that a request would.
        AvailableSeatActivity screen = Robolectric.buildActivity(AvailableSeatActivity.class).setup().get();
        screen.findViewById(R.id.tvSubmit).performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
