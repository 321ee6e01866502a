// Stand-in for Audience Network: an interstitial that never loads (see UnfilledAd), so there is nothing to show.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends UnfilledAd<InterstitialAdListener> {

    public InterstitialAd(Context context, String placementId) {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}
