/*
 * Swaps the parent dialog's Facebook ad for an AdMob one. loadAd requests a unified native ad for
 * the AM_NATIVE_BIG_HOME unit and keeps it in a static field, and showAd draws it in a
 * TemplateView. The loaded state lives in AllAdsKeyPlace.NativeAddLoaded1, apart from the parent's
 * flag. The isAdLoaded and loadAd calls in the parent constructor dispatch here.
 */
package com.gallarel.borderlight.AdsWithAdmobNative;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * The full-screen native interstitial of {@link NativeAdsInterstitialAds}, with an AdMob native ad
 * shown in a {@link TemplateView}.
 */
public class AdmobInterstitalNativeAdsInterstitialAds extends NativeAdsInterstitialAds {

    /**
     * Static so the ad outlives the dialog that loaded it; showAd reads whatever the latest load
     * stored.
     */
    public static UnifiedNativeAd unifiedNativeAd;

    public AdmobInterstitalNativeAdsInterstitialAds(Context context, int theme) {
        super(context, theme);
    }

    @Override
    boolean isAdLoaded() {
        return AllAdsKeyPlace.NativeAddLoaded1 == 1;
    }

    @Override
    void loadAd() {
        AdLoader.Builder builder = new AdLoader.Builder(getContext(), AllAdsKeyPlace.AM_NATIVE_BIG_HOME);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                unifiedNativeAd = ad;
                // The ad is stored before the flag turns 1 and before the listener hears of it.
                AllAdsKeyPlace.NativeAddLoaded1 = 1;
                if (onAdsListener != null) {
                    onAdsListener.onAddLoadedListener();
                }
            }
        });
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                // A failure leaves the flag at 0, so the next dialog built loads again.
                if (onAdsListener != null) {
                    onAdsListener.onAddErrorListener();
                }
            }
        }).build().loadAd(new AdRequest.Builder()
                .addTestDevice(AllAdsKeyPlace.TestDeviceID)
                .build());
    }

    @Override
    void showAd(ViewGroup container) {
        TemplateView templateView = new TemplateView(getContext(), null);
        templateView.setStyles(new NativeTemplateStyle.Builder().build());
        templateView.setNativeAd(unifiedNativeAd);
        container.addView(templateView);
    }
}
