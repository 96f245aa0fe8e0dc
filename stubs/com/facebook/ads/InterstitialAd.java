// Stand-in for the Audience Network SDK's InterstitialAd (the SDK is not served here): no ad service is
// reached, so an ad asked for never loads and nothing is shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
