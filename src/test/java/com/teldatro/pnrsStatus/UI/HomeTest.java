/*
 * Covers the launch path and the home screen. The splash screen starts MainActivity and finishes,
 * and each of the eight cards opens its screen with a toolbar title equal to the card's text. A
 * second test checks that both native ad slots are filled once the main looper drains. It also
 * checks that a received OneSignal notification is logged under the tag OneSignalExample with its
 * id and its customkey value.
 */
package com.teldatro.pnrsStatus.UI;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.onesignal.OSNotification;
import com.onesignal.OneSignal;
import com.teldatro.pnrsStatus.R;
import com.teldatro.pnrsStatus.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import org.json.JSONObject;

import java.time.Clock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public final StandInServer server = new StandInServer(Clock.systemDefaultZone());

    @Test
    public void splashOpensHomeWhoseCardsEachOpenTheirScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // cards and screens are parallel arrays: entry i of one pairs with entry i of the other.
        // Adding a card needs an entry at the same index in both.
        int[] cards = {R.id.cvPnr, R.id.cvLiveStaion, R.id.cvLiveTrain, R.id.cvTrainBtn,
                R.id.cvTimeTable, R.id.cvCancle, R.id.cvRsTrain, R.id.cvContact};
        Class<?>[] screens = {PrnStatusActivity.class, LiveStationActivity.class, LiveTrainsActivity.class,
                TrainBetweenStationsActivity.class, TimeTableTrainActivity.class, CancelationTrainActivity.class,
                RescheduleTrainsActivity.class, ContactInfoActivity.class};
        for (int i = 0; i < cards.length; i++) {
            main.findViewById(cards[i]).performClick();
            // getNextStartedActivity consumes the intent it returns, so each pass sees only the
            // activity started by its own click.
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) screens[i], opened).setup().get();
            assertTrue(screen.getWindow().getDecorView().isShown());
            // The card is cast to TextView so its text can be compared with the opened screen's
            // toolbar title.
            assertEquals(((TextView) main.findViewById(cards[i])).getText().toString(),
                    ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
        }
    }

    @Test
    public void homeFillsBothAdSlotsAndHandsPushNotificationsToItsHandler() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Draining the main looper first lets work posted during setup finish before the slots are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        for (int slotId : new int[]{R.id.native_ad_container, R.id.native_ad_container1}) {
            View slot = main.findViewById(slotId);
            assertEquals(View.VISIBLE, slot.getVisibility());
            // Each slot must be visible and hold exactly one child in its ad_choices_container.
            assertEquals(1, ((ViewGroup) slot.findViewById(R.id.ad_choices_container)).getChildCount());
        }

        // The notification is built by hand and handed to OneSignal.handleNotificationReceived
        // directly. Exactly two log lines are expected under the tag, the id line first.
        OSNotification notification = new OSNotification();
        notification.payload.notificationID = "fare-42";
        notification.payload.additionalData = new JSONObject().put("customkey", "fare-update");
        OneSignal.handleNotificationReceived(notification);
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OneSignalExample")) {
            logged.add(item.msg);
        }
        assertEquals(Arrays.asList("NotificationID received: fare-42", "customkey set with value: fare-update"), logged);
    }
}
