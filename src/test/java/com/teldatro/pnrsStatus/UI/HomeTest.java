package com.teldatro.pnrsStatus.UI;

import android.app.Activity;
import android.content.Intent;

import com.teldatro.pnrsStatus.R;
import com.teldatro.pnrsStatus.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Clock;

import railwayserver.RailwayServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private RailwayServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(Clock.systemDefaultZone());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void splashOpensHomeWhoseCardsEachOpenTheirScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        int[] cards = {R.id.cvPnr, R.id.cvLiveStaion, R.id.cvLiveTrain, R.id.cvTrainBtn,
                R.id.cvTimeTable, R.id.cvCancle, R.id.cvRsTrain, R.id.cvContact};
        Class<?>[] screens = {PrnStatusActivity.class, LiveStationActivity.class, LiveTrainsActivity.class,
                TrainBetweenStationsActivity.class, TimeTableTrainActivity.class, CancelationTrainActivity.class,
                RescheduleTrainsActivity.class, ContactInfoActivity.class};
        for (int i = 0; i < cards.length; i++) {
            main.findViewById(cards[i]).performClick();
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) screens[i], opened).setup().get();
            assertTrue(screen.getWindow().getDecorView().isShown());
        }
    }
}
