/*
 * Starts the server with StandInServer.start and follows the splash screen's next started intent
 * into MainActivity. It drains the main looper so work posted during setup has run, then prints
 * the server address, the screen title and the text of each visible TextView. The finally block
 * stops the server even when a step throws.
 */
package com.teldatro.pnrsStatus;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldatro.pnrsStatus.UI.MainActivity;
import com.teldatro.pnrsStatus.UI.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Clock;

import railwayserver.RailwayServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, its host here: the stand-in server runs, the launcher opens
 * the home screen, and what that screen shows is printed. Run with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The system clock gives the server the real current time, unlike the fixed clocks that
        // tests build with todayAt.
        RailwayServer server = StandInServer.start(Clock.systemDefaultZone());
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Intent next = shadowOf(splash).getNextStartedActivity();
            // The intent captured from the splash screen is passed on, so MainActivity starts with
            // whatever extras the splash put in it.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Railway server: http://127.0.0.1:" + server.getPort() + "/v2/");
            System.out.println("Screen: " + main.getTitle());
            print(main.findViewById(android.R.id.content), "  ");
        } finally {
            server.stop();
        }
    }

    /**
     * A depth-first walk of the view tree. A view that is not VISIBLE is skipped together with all
     * its children, and an empty TextView prints nothing. The indent is passed on unchanged, so
     * every line gets the same two-space prefix.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
