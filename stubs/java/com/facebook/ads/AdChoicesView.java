// Stand-in for the Facebook Audience Network SDK (ad service): AdChoicesView, the AdChoices badge
// of a native ad (empty here).
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdChoicesView extends LinearLayout {
    public AdChoicesView(Context context, NativeAdBase nativeAd, boolean expandable) {
        super(context);
    }
}
