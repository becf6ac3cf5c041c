// Stand-in for Google Analytics for Android (analytics service, play-services-analytics):
// GoogleAnalytics, the process-wide factory of trackers. Nothing is sent anywhere.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics sInstance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleAnalytics();
        }
        return sInstance;
    }

    /** Makes a new tracker for the given tracker configuration XML resource. */
    public Tracker newTracker(int configResId) {
        // The resource is ignored, unlike the SDK, which reads the tracker settings from it.
        return new Tracker();
    }
}
