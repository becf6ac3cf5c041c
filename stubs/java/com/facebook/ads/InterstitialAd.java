// Stand-in for the Facebook Audience Network SDK (ad service): InterstitialAd, a full-screen ad.
// Loading always succeeds with a blank ad and show() displays nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private boolean mLoaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
        // This marks the ad loaded at once, unlike the SDK, which loads it asynchronously.
        mLoaded = true;
    }

    public boolean isAdLoaded() {
        return mLoaded;
    }

    /** Returns false when no ad is loaded; a loaded ad is used up by showing it. */
    public boolean show() {
        if (!mLoaded) {
            return false;
        }
        mLoaded = false;
        return true;
    }
}
