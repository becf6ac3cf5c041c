/*
 * Keeps one process-wide holder of Google Analytics trackers keyed by Target. initialize must run
 * before getInstance, which otherwise throws IllegalStateException; any later initialize calls are
 * ignored. On first request, get builds the APP tracker from the app_tracker XML config, turns on
 * advertising ID collection and caches it, then returns that same tracker afterwards. Every entry
 * point is synchronized, so concurrent first calls create one tracker.
 */
package com.teldatro.pnrsStatus.UI;

import android.content.Context;

import com.teldatro.pnrsStatus.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsTrackersActivity {

    // The Google Analytics trackers to track activities and app specific information.
    public enum Target {
        APP
    }

    private static AnalyticsTrackersActivity sInstance;

    public static synchronized void initialize(Context context) {
        if (sInstance != null) {
            return;
        }

        sInstance = new AnalyticsTrackersActivity(context);
    }

    public static synchronized AnalyticsTrackersActivity getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("Call initialize() before getInstance()");
        }

        return sInstance;
    }

    private final Map<Target, Tracker> mTrackers = new HashMap<>();
    private final Context mContext;

    private AnalyticsTrackersActivity(Context context) {
        // Keeps the application context rather than the passed one, because the static instance
        // lives as long as the process.
        mContext = context.getApplicationContext();
    }

    public synchronized Tracker get(Target target) {
        if (!mTrackers.containsKey(target)) {
            Tracker tracker;
            switch (target) {
                case APP:
                    tracker = GoogleAnalytics.getInstance(mContext).newTracker(R.xml.app_tracker);
                    tracker.enableAdvertisingIdCollection(true);
                    mTrackers.put(target, tracker);
                    break;
                default:
                    throw new IllegalArgumentException("Unhandled analytics target " + target);
            }
        }

        return mTrackers.get(target);
    }

}
