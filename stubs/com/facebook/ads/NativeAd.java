// Stand-in for Audience Network: a native ad that never loads (see UnfilledAd).
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends UnfilledAd<NativeAdListener> {

    public NativeAd(Context context, String placementId) {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void destroy() {
    }
}
