// Stand-in for Google Analytics for Android (analytics service, play-services-analytics):
// Tracker, which would send hits for one property. Nothing is collected or sent.
package com.google.android.gms.analytics;

public class Tracker {
    Tracker() {
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
    }
}
