// Stand-in for Audience Network: a native banner ad that never loads (see UnfilledAd).
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends UnfilledAd<NativeAdListener> {

    public NativeBannerAd(Context context, String placementId) {
    }
}
