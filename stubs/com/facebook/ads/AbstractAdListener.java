// Stand-in for the Audience Network SDK's AbstractAdListener (the SDK is not served here): told when an ad
// has loaded; no ad service is reached, so it is never told here.
package com.facebook.ads;

public abstract class AbstractAdListener {

    public void onAdLoaded(Ad ad) {
    }
}
