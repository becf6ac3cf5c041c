// Stand-in for the Facebook Audience Network SDK (ad service): Ad, the common type of ad units.
package com.facebook.ads;

public interface Ad {
}
