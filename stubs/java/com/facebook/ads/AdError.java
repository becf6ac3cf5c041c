// Stand-in for the Facebook Audience Network SDK (ad service): AdError, the reason a load failed
// (never reported here, since every load succeeds).
package com.facebook.ads;

public class AdError {
}
