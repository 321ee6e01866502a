/*
 * Callback interface declaring a single no-argument method, onAdsClose.
 */
package com.gallarel.borderlight.AdsWithAdmobNative;

public interface onInterstitialAdsClose {
    void onAdsClose();
}
