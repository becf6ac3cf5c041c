// Stand-in for the Facebook Audience Network SDK (ad service): Ad, the common interface of ad units.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    void loadAd();

    void destroy();
}
