/*
 * Robolectric tests that open the cancelled-trains screen and the rescheduled-trains screen, wait
 * for StandInServer's reply, and compare the train numbers shown in the list with a per-weekday
 * table. The table row is picked by today's day. The JUnit rule builds a new server for each test
 * on the system clock, so the expected numbers depend on the day the tests run.
 */
package com.teldatro.pnrsStatus.UI;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.teldatro.pnrsStatus.R;
import com.teldatro.pnrsStatus.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Clock;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.teldatro.pnrsStatus.Rows.text;
import static org.junit.Assert.assertEquals;

/**
 * The stand-in's data cancels and reschedules trains by weekday; the screens ask for today.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainListsTest {

    /**
     * Indexed from Monday at 0 to Sunday at 6, with one cancelled train per day; a number may
     * repeat across days, e.g. 12015 at index 0 and index 3.
     */
    private static final String[] CANCELLED = {"12015", "12004", "12951", "12015", "12004", "12951", "12004"};
    /**
     * Each day's numbers are listed in ascending order, because the test sorts what the screen
     * shows before comparing; index 3 expects two trains.
     */
    private static final String[][] RESCHEDULED = {{"12627"}, {"12621"}, {"12627"}, {"12002", "12621"},
            {"12627"}, {"12621"}, {"12002"}};

    @Rule
    public final StandInServer server = new StandInServer(Clock.systemDefaultZone());

    /**
     * DayOfWeek runs from Monday as 1 to Sunday as 7, so subtracting one gives the table index:
     * Monday 1-1=0, Sunday 7-1=6.
     */
    private final int today = LocalDate.now().getDayOfWeek().getValue() - 1;

    private static List<String> numbers(Activity screen) throws Exception {
        StandInServer.awaitReply();
        RecyclerView list = screen.findViewById(R.id.rvList);
        List<String> numbers = new ArrayList<>();
        // Reads the tvNumber text of every row the adapter reports, in adapter order.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            numbers.add(text(list, i, R.id.tvNumber));
        }
        return numbers;
    }

    @Test
    public void cancelledTrainsOfToday() throws Exception {
        Activity screen = Robolectric.buildActivity(CancelationTrainActivity.class).setup().get();
        // The expected list has exactly one element, so a screen showing no rows or two rows also
        // fails.
        assertEquals(Arrays.asList(CANCELLED[today]), numbers(screen));
    }

    @Test
    public void rescheduledTrainsOfToday() throws Exception {
        Activity screen = Robolectric.buildActivity(RescheduleTrainsActivity.class).setup().get();
        List<String> numbers = numbers(screen);
        // Sorting with a null comparator uses natural String order, so the check ignores the order
        // the screen lists rows in; for example, 12621 then 12002 becomes 12002 then 12621.
        numbers.sort(null);
        assertEquals(Arrays.asList(RESCHEDULED[today]), numbers);
    }
}
