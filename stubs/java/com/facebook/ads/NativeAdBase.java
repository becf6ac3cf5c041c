// Stand-in for the Facebook Audience Network SDK (ad service): NativeAdBase, the base of native
// ads. loadAd() delivers a blank ad (fixed placeholder texts) to the listener on the main thread.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class NativeAdBase implements Ad {
    private NativeAdListener mListener;
    private View.OnTouchListener mTouchListener;
    private final List<View> mRegisteredViews = new ArrayList<>();

    public enum NativeComponentTag {
        AD_ICON, AD_TITLE, AD_BODY, AD_SOCIAL_CONTEXT, AD_CALL_TO_ACTION;

        /** Marks a view's ad role for the SDK; nothing needs it here, and the view is left untouched. */
        public static void tagView(View view, NativeComponentTag tag) {
        }
    }

    NativeAdBase(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        mListener = listener;
    }

    /**
     * This always reports onAdLoaded, never onError or onMediaDownloaded. The SDK fetches the ad
     * over the network and can fail.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onAdLoaded(NativeAdBase.this);
                }
            }
        });
    }

    public String getAdvertiserName() {
        return "Ad";
    }

    public String getAdBodyText() {
        return "";
    }

    public String getAdSocialContext() {
        return "";
    }

    public String getAdCallToAction() {
        return "";
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /** Applies to the clickable views registered now and later. */
    public void setOnTouchListener(View.OnTouchListener listener) {
        mTouchListener = listener;
        for (View view : mRegisteredViews) {
            view.setOnTouchListener(listener);
        }
    }

    void registerClickableViews(List<View> clickableViews) {
        for (View view : clickableViews) {
            mRegisteredViews.add(view);
            if (mTouchListener != null) {
                view.setOnTouchListener(mTouchListener);
            }
        }
    }

    public void unregisterView() {
        for (View view : mRegisteredViews) {
            view.setOnTouchListener(null);
        }
        mRegisteredViews.clear();
    }
}
