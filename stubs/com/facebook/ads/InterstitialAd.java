// Stand-in for the Audience Network SDK's InterstitialAd (the SDK is not served here): no ad service is
// reached, so an ad asked for never loads, its listener is never told, and nothing is shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(AbstractAdListener listener) {
    }

    public void loadAd() {
    }

    public void show() {
    }

    public void destroy() {
    }
}
