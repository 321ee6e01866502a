/*
 * Full-screen dialog for a native ad. Construction starts a Facebook native load unless
 * AllAdsKeyPlace.NativeAddLoaded is already 1, and the outcome reaches OnAdsListener; onCreate
 * then renders the stored ad into the layout's container. isAdLoaded, loadAd and showAd are
 * package-private hooks that a subclass overrides to use another network. The close button only
 * calls OnCloseListener, so dismissing is up to that listener. Listeners are set after
 * construction, so a load that ends before then reports to no one.
 */
package com.gallarel.borderlight.AdsWithAdmobNative;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.gallarel.borderlight.R;

/**
 * A full-screen dialog showing a native ad as an interstitial. Built, it loads the ad unless one is
 * already loaded, in which case it shows that one.
 */
public class NativeAdsInterstitialAds extends Dialog {

    /**
     * Static and replaced on each load; showAd renders whatever it holds.
     */
    public static NativeAd nativeAd;

    OnAdsListener onAdsListener;
    private OnCloseListener onCloseListener;
    private boolean animationEnable;

    public interface OnAdsListener {
        void onAddLoadedListener();

        void onAddErrorListener();
    }

    public interface OnCloseListener {
        void onAdsCloseClick();
    }

    public NativeAdsInterstitialAds(Context context, int theme) {
        super(context, theme);
        // Runs overridable methods before a subclass's constructor body, so an override must not
        // rely on fields that body sets.
        if (!isAdLoaded()) {
            loadAd();
        }
    }

    boolean isAdLoaded() {
        return AllAdsKeyPlace.NativeAddLoaded == 1;
    }

    void loadAd() {
        nativeAd = new NativeAd(getContext(), AllAdsKeyPlace.FB_Native_KEY);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                if (onAdsListener != null) {
                    onAdsListener.onAddErrorListener();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only success sets the flag; onError leaves it, so the next dialog tries again.
                AllAdsKeyPlace.NativeAddLoaded = 1;
                if (onAdsListener != null) {
                    onAdsListener.onAddLoadedListener();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });
        nativeAd.loadAd();
    }

    void showAd(ViewGroup container) {
        // Uses Facebook's ready-made layout of fixed 300 height, added to the given container.
        container.addView(NativeAdView.render(getContext(), nativeAd, NativeAdView.Type.HEIGHT_300));
    }

    public void setOnAdsListener(OnAdsListener onAdsListener) {
        this.onAdsListener = onAdsListener;
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    public void setAnimationEnable(boolean animationEnable) {
        this.animationEnable = animationEnable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.native_interstitial_ads);
        // Read here, when the dialog is first created, so setAnimationEnable must be called before
        // the first show.
        if (animationEnable) {
            getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
        }
        showAd(findViewById(R.id.native_ads_container));
        findViewById(R.id.close_ads).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCloseListener != null) {
                    onCloseListener.onAdsCloseClick();
                }
            }
        });
    }
}
