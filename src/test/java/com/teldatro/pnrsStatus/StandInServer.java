package com.teldatro.pnrsStatus;

import android.app.Dialog;
import android.os.Looper;

import com.teldatro.pnrsStatus.UI.AppUrl;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Clock;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import railwayserver.RailwayServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in railway server on a free port of 127.0.0.1 and points every AppUrl at it
 * (as a test rule, for each test); waits for the screens' replies.
 */
public final class StandInServer extends ExternalResource {

    private final Clock clock;
    private RailwayServer server;

    public StandInServer(Clock clock) {
        this.clock = clock;
    }

    @Override
    protected void before() throws Exception {
        server = start(clock);
    }

    @Override
    protected void after() {
        server.stop();
    }

    public static RailwayServer start(Clock clock) throws Exception {
        // Port 0 lets the system pick a free port, which getPort reports.
        RailwayServer server = new RailwayServer(0, clock);
        server.start();
        String base = "http://127.0.0.1:" + server.getPort() + "/v2/";
        for (Field field : AppUrl.class.getFields()) {
            String url = (String) field.get(null);
            int v2 = url.indexOf("/v2/");
            if (v2 >= 0) {
                // The static field stays rewritten for the rest of the run; each start rewrites it
                // to the new port.
                field.set(null, base + url.substring(v2 + 4));
            }
        }
        return server;
    }

    /**
     * A clock fixed at the given time of today, in this machine's zone.
     */
    public static Clock todayAt(int hour, int minute) {
        ZoneId zone = ZoneId.systemDefault();
        // For example, todayAt(6, 0) gives a clock stuck at 06:00 of the current date in the
        // machine's zone; it never advances.
        return Clock.fixed(ZonedDateTime.now(zone).with(LocalTime.of(hour, minute)).toInstant(), zone);
    }

    /**
     * Runs the main looper until the progress dialog that a screen shows while it waits is gone:
     * every reply, error or not, cancels it.
     */
    public static void awaitReply() throws InterruptedException {
        // A reply has ten seconds before the test fails.
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Returns only once a dialog exists and has stopped showing. Only the latest dialog is
            // looked at.
            if (dialog != null && !dialog.isShowing()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("no reply from the stand-in server");
    }
}
