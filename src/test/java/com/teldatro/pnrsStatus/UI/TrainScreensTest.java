/*
 * Robolectric tests that drive three search screens against StandInServer: live status by train
 * number, timetable lookup, and trains between two stations. The server clock is fixed at 03:15
 * today. Each test fills the screen's inputs, clicks tvSearch, waits for the server's reply, then
 * checks rendered texts, RecyclerView rows and the intents the screen started. The live-status
 * test also reads the recent-train list back through DatabaseHelper. The between-stations test
 * checks that tapping a recent search refills both station inputs.
 */
package com.teldatro.pnrsStatus.UI;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.teldatro.pnrsStatus.DbHalper.DatabaseHelper;
import com.teldatro.pnrsStatus.Model.TrainBtn.TrnBtnTrain;
import com.teldatro.pnrsStatus.R;
import com.teldatro.pnrsStatus.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static com.teldatro.pnrsStatus.Rows.row;
import static com.teldatro.pnrsStatus.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrainScreensTest {

    /**
     * A fixed time of day, rather than the system clock, keeps time-dependent expectations such as
     * the not-started note below the same on every run.
     */
    @Rule
    public final StandInServer server = new StandInServer(StandInServer.todayAt(3, 15));

    @Test
    public void liveTrainShowsRouteWithCurrentStationMarked() throws Exception {
        LiveTrainsActivity screen = Robolectric.buildActivity(LiveTrainsActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.etTrainNo)).setText("12301");
        screen.findViewById(R.id.tvSearch).performClick();
        StandInServer.awaitReply();
        // Robolectric records the intent the search started without launching anything, so the
        // result screen must be built by hand from this intent to receive its extras.
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(LiveTrainResultActivity.class.getName(), result.getComponent().getClassName());

        // Passing the recorded intent gives the result activity the same extras the live screen
        // put in it.
        LiveTrainResultActivity shown = Robolectric.buildActivity(LiveTrainResultActivity.class, result).setup().get();
        // The expected text has two spaces between the train number and the name.
        assertEquals("12301  Howrah Rajdhani Express", text(shown, R.id.tvNameCode));
        assertEquals("HWH", text(shown, R.id.fromCode));
        assertEquals("New Delhi", text(shown, R.id.tvToStation));
        assertEquals("Note: Train has not started from Howrah Junction yet", text(shown, R.id.tvNote));
        RecyclerView route = shown.findViewById(R.id.rvRoute);
        assertEquals(5, route.getAdapter().getItemCount());
        // A drawable's shadow reports the resource it was inflated from, which tells the
        // green-bordered row 0 (the marked current station) from the plain-bordered row 1.
        assertEquals(R.drawable.border_green, shadowOf(row(route, 0).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.border, shadowOf(row(route, 1).getBackground()).getCreatedFromResId());
        assertEquals("14:30", text(route, 0, R.id.tvDepartureTime));
        RecyclerView days = shown.findViewById(R.id.rvDays);
        assertEquals(7, days.getAdapter().getItemCount());
        // A new DatabaseHelper on the same Application reads what the screen stored. Robolectric
        // gives each test a fresh application, so the only recent train should be the one searched
        // here.
        assertEquals(Collections.singletonList("12301"),
                new DatabaseHelper(RuntimeEnvironment.getApplication()).getAllRecentTrain());
    }

    @Test
    public void timeTableListsTheRouteAndUnknownTrainToastsUnsaved() throws Exception {
        TimeTableTrainActivity screen = Robolectric.buildActivity(TimeTableTrainActivity.class).setup().get();
        EditText number = screen.findViewById(R.id.etTrainNo);
        // An unknown number is searched first on the same screen, so the later recent-list check
        // shows that this failed search was not stored.
        number.setText("99999");
        screen.findViewById(R.id.tvSearch).performClick();
        StandInServer.awaitReply();
        // ShadowToast returns the text of the last toast shown.
        assertEquals("Please enter valid train number", ShadowToast.getTextOfLatestToast());

        number.setText("12002");
        screen.findViewById(R.id.tvSearch).performClick();
        StandInServer.awaitReply();
        assertEquals("12002  Bhopal Shatabdi Express", text(screen, R.id.tvNameCode));
        RecyclerView route = screen.findViewById(R.id.rvList);
        assertEquals(3, route.getAdapter().getItemCount());
        // Row 1 is the middle of the three stops, shown as name with the station code in
        // parentheses.
        assertEquals("Agra Cantt (AGC)", text(route, 1, R.id.tvTrainName));
        assertEquals("07:57", text(route, 1, R.id.tvArrival));
        RecyclerView recent = screen.findViewById(R.id.rvRecent);
        // Only the successful 12002 search appears, not 99999.
        assertEquals(1, recent.getAdapter().getItemCount());
        assertEquals("12002", text(recent, 0, R.id.tvName));
    }

    @Test
    public void trainsBetweenStationsOpenSeatsOfTheTappedTrain() throws Exception {
        TrainBetweenStationsActivity screen = Robolectric.buildActivity(TrainBetweenStationsActivity.class).setup().get();
        AutoCompleteTextView from = screen.findViewById(R.id.etFrom);
        AutoCompleteTextView to = screen.findViewById(R.id.etTo);
        // Both inputs are set directly in the "Name - CODE" form, with no dropdown pick; the
        // recent row later restores exactly this text.
        from.setText("Howrah Junction - HWH");
        to.setText("New Delhi - NDLS");
        screen.findViewById(R.id.tvSearch).performClick();
        StandInServer.awaitReply();

        RecyclerView trains = screen.findViewById(R.id.rvList);
        assertEquals(1, trains.getAdapter().getItemCount());
        assertEquals("Howrah Rajdhani Express", text(trains, 0, R.id.tvTrainName));
        assertEquals("14:05", text(trains, 0, R.id.idDpTime));
        assertEquals("17:50", text(trains, 0, R.id.tvTrTime));
        // The click goes to the row's tvSeat view, not the whole row; that view is what opens the
        // seats screen.
        row(trains, 0).findViewById(R.id.tvSeat).performClick();
        Intent seats = shadowOf(screen).getNextStartedActivity();
        assertEquals(AvailableSeatActivity.class.getName(), seats.getComponent().getClassName());
        // The train travels as a Serializable extra under the key AvailableSeatActivity.data.
        TrnBtnTrain train = (TrnBtnTrain) seats.getSerializableExtra(AvailableSeatActivity.data);
        // Comparing the three fields as one list makes a failure show all of them together.
        assertEquals(Arrays.asList("12301", "HWH", "NDLS"),
                Arrays.asList(train.getNumber(), train.getFromStation().getCode(), train.getToStation().getCode()));

        // Clearing both inputs first proves that the values checked next come from tapping the
        // recent row, not from the earlier typing.
        from.setText("");
        to.setText("");
        row((RecyclerView) screen.findViewById(R.id.rvRecent), 0).performClick();
        assertEquals("Howrah Junction - HWH", from.getText().toString());
        assertEquals("New Delhi - NDLS", to.getText().toString());
    }
}
