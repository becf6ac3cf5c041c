// Stand-in for the Facebook Audience Network SDK (ad service): NativeAd, a native ad whose views
// the app lays out itself and registers for interaction.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * Unlike the SDK, this never reports a click or an impression.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView,
            List<View> clickableViews) {
        unregisterView();
        registerClickableViews(clickableViews);
    }
}
