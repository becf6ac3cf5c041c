// Stand-in for the Facebook Audience Network SDK (ad service): MediaView, the view showing a
// native ad's image or video (blank here).
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Nothing plays in the blank ad, so no event is ever reported. */
    public void setListener(MediaViewListener listener) {
    }
}
