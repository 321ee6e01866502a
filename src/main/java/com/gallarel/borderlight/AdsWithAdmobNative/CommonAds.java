/*
 * Loads ads into containers that the caller supplies. Each method first tries a Facebook Audience
 * Network ad, and if that ad reports an error it falls back to an AdMob ad of a similar format.
 * Each public method builds one ad, attaches a listener and starts an asynchronous load. On
 * success the listener replaces the container's children with the rendered ad, and the overloads
 * that take an ImageView also hide that image once an ad is shown. The dialog path has two steps:
 * NativeAddForDialog preloads an ad and records the outcome in static fields, and
 * ShowDialogNativeAdd later reads those fields to decide what to render, so the preload must run
 * first.
 */
package com.gallarel.borderlight.AdsWithAdmobNative;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.gallarel.borderlight.R;

public class CommonAds {


    /**
     * Status of the dialog preload, shared by NativeAddForDialog and ShowDialogNativeAdd: -1 until
     * the first preload, 0 while a load is running, 1 when the Facebook ad loaded, 2 when the
     * AdMob fallback loaded, 3 when both failed. For example, if Facebook errors and AdMob then
     * succeeds, the value goes 0 to 2.
     */
    private static int NativeAddLoaded = -1;


    /**
     * Facebook ad held between NativeAddForDialog and ShowDialogNativeAdd. The other native
     * methods declare a local variable with the same name, which shadows this field, so they never
     * change the dialog state.
     */
    public static NativeAd nativeAd;


    /**
     * Loads a 50dp Facebook banner into BannerContainer. If Facebook reports an error, an AdMob
     * smart banner is tried instead. The container is cleared and filled only when one of the two
     * loads succeeds.
     */
    public static void BannerAds(final Context context, final ViewGroup BannerContainer) {
        try {
            final AdView adView = new AdView(context, AllAdsKeyPlace.FB_BANNER_ON_HOME, AdSize.BANNER_HEIGHT_50);
            adView.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Runs only after the Facebook banner fails. The AdMob view is created here
                    // and added to the container only when it loads.
                    try {
                        final com.google.android.gms.ads.AdView view = new com.google.android.gms.ads.AdView(context);
                        view.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
                        view.setAdUnitId(AllAdsKeyPlace.AM_BANNER_ON_HOME);

                        // Listing the test device ID makes AdMob serve test ads to that device
                        // rather than live ones.
                        AdRequest adRequest = new AdRequest.Builder()
                                .addTestDevice(AllAdsKeyPlace.TestDeviceID)
                                .build();

                        view.loadAd(adRequest);

                        view.setAdListener(new com.google.android.gms.ads.AdListener() {
                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();

                                try {
                                    // Clearing first means the container holds only this banner,
                                    // so calling the method again on the same container swaps the
                                    // old ad out instead of stacking ads.
                                    BannerContainer.removeAllViews();
                                    BannerContainer.addView(view);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }

                            @Override
                            public void onAdFailedToLoad(int i) {
                                // An AdMob failure leaves the container untouched, so any earlier
                                // content stays on screen.
                                super.onAdFailedToLoad(i);
                            }
                        });
                    } catch (Exception ex) {
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Facebook success: its view replaces whatever the container held, and AdMob
                    // is never requested.
                    BannerContainer.removeAllViews();
                    BannerContainer.addView(adView);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            // Returns at once; the outcome arrives later through the listener above.
            adView.loadAd();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * Shows a Facebook native ad at 300dp height, or on error an AdMob unified native ad in the
     * large template. Unlike BannerAds, the fallback clears the container before AdMob answers, so
     * the container holds a hidden layout while the request is pending.
     */
    public static void NativeAdd(final Context context, final ViewGroup BannerContainer) {
        try {
            final NativeAd nativeAd = new NativeAd(context, AllAdsKeyPlace.FB_Native_KEY);
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    try {
                        // Inflated with attachToRoot false so that it can be added by hand after
                        // the container is cleared.
                        View view = LayoutInflater.from(context).inflate(R.layout.am_activity_native_ads_temp, BannerContainer, false);
                        final TemplateView nativeAdLayout = view.findViewById(R.id.my_template_large);
                        TemplateView templateView1 = view.findViewById(R.id.my_template_small);

                        // Both templates start hidden. If AdMob also fails, the container shows
                        // nothing, because its old content has already been removed.
                        templateView1.setVisibility(View.GONE);
                        nativeAdLayout.setVisibility(View.GONE);

                        BannerContainer.removeAllViews();
                        BannerContainer.addView(view);

                        // The fallback always asks AdMob for the big-home native unit.
                        AdLoader.Builder builder = new AdLoader.Builder(context, AllAdsKeyPlace.AM_NATIVE_BIG_HOME);
                        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            @Override
                            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                                Log.e("NativeAds", "Loaded");
                                NativeTemplateStyle styles = new
                                        NativeTemplateStyle.Builder().build();

                                // The large template becomes visible only once AdMob delivers an
                                // ad. The small template stays hidden.
                                nativeAdLayout.setVisibility(View.VISIBLE);

                                nativeAdLayout.setStyles(styles);
                                nativeAdLayout.setNativeAd(unifiedNativeAd);
                            }
                        });

                        com.google.android.gms.ads.AdLoader adLoader = builder.withAdListener(new com.google.android.gms.ads.AdListener() {
                            @Override
                            public void onAdFailedToLoad(int i) {
                                Log.e("NativeAds", "Error");
                                // Keeps the empty template hidden, so a total failure leaves a
                                // blank container.
                                nativeAdLayout.setVisibility(View.GONE);
                            }
                        }).build();


                        adLoader.loadAd(new AdRequest.Builder()
                                .addTestDevice(AllAdsKeyPlace.TestDeviceID)
                                .build());


                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    try {
                        // Facebook success renders its own 300dp view and skips the AdMob layout
                        // entirely.
                        View adView = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_300);
                        Log.e("Native Ad", "Loaded");
                        BannerContainer.removeAllViews();
                        BannerContainer.addView(adView);
                    } catch (Exception ex) {
                        ex.printStackTrace();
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
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Same flow as the two-argument NativeAdd, but imageView is treated as a placeholder. It is
     * hidden whenever either network's ad is shown, and made visible again if the AdMob fallback
     * fails, so the image replaces the empty template.
     */
    public static void NativeAdd(final Context context, final ViewGroup BannerContainer, final ImageView imageView) {
        try {
            final NativeAd nativeAd = new NativeAd(context, AllAdsKeyPlace.FB_Native_KEY);
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    try {
                        View view = LayoutInflater.from(context).inflate(R.layout.am_activity_native_ads_temp, BannerContainer, false);
                        final TemplateView nativeAdLayout = view.findViewById(R.id.my_template_large);
                        final TemplateView templateView1 = view.findViewById(R.id.my_template_small);

                        templateView1.setVisibility(View.GONE);
                        nativeAdLayout.setVisibility(View.GONE);

                        BannerContainer.removeAllViews();
                        BannerContainer.addView(view);

                        AdLoader.Builder builder = new AdLoader.Builder(context, AllAdsKeyPlace.AM_NATIVE_BIG_HOME);
                        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            @Override
                            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                                NativeTemplateStyle styles = new
                                        NativeTemplateStyle.Builder().build();

                                nativeAdLayout.setVisibility(View.VISIBLE);

                                // The placeholder is hidden only after AdMob returns an ad, not
                                // when the fallback starts, so it stays visible while the request
                                // is pending.
                                imageView.setVisibility(View.GONE);

                                nativeAdLayout.setStyles(styles);
                                nativeAdLayout.setNativeAd(unifiedNativeAd);
                            }
                        });

                        com.google.android.gms.ads.AdLoader adLoader = builder.withAdListener(new com.google.android.gms.ads.AdListener() {
                            @Override
                            public void onAdFailedToLoad(int i) {
                                Log.e("NativeAds", "Error");
                                // Both networks have failed at this point, so the placeholder is
                                // shown again and the empty template stays hidden.
                                imageView.setVisibility(View.VISIBLE);
                                nativeAdLayout.setVisibility(View.GONE);
                            }
                        }).build();


                        adLoader.loadAd(new AdRequest.Builder()
                                .addTestDevice(AllAdsKeyPlace.TestDeviceID)
                                .build());


                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    try {
                        View adView = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_300);
                        Log.e("Native Ad", "Loaded");
                        // On a Facebook success the placeholder is hidden as well, so a loaded ad
                        // never appears beside the image.
                        imageView.setVisibility(View.GONE);
                        BannerContainer.removeAllViews();
                        BannerContainer.addView(adView);
                    } catch (Exception ex) {
                        ex.printStackTrace();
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
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Banner-sized variant that loads a Facebook native banner rendered at 120dp height. On error
     * it falls back to the small template, still using the same AdMob big-home unit as the
     * large-format methods.
     */
    public static void NativeBannerAdd120(final Context context, final ViewGroup BannerContainer) {
        try {
            final NativeBannerAd nativeAd = new NativeBannerAd(context, AllAdsKeyPlace.FB_Native_Banner);
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    try {
                        View view = LayoutInflater.from(context).inflate(R.layout.am_activity_native_ads_temp, BannerContainer, false);
                        // The template roles are the reverse of NativeAdd: the small one receives
                        // the ad and the large one stays hidden.
                        final TemplateView nativeAdLayout = view.findViewById(R.id.my_template_small);
                        TemplateView templateView1 = view.findViewById(R.id.my_template_large);

                        templateView1.setVisibility(View.GONE);
                        nativeAdLayout.setVisibility(View.GONE);

                        BannerContainer.removeAllViews();
                        BannerContainer.addView(view);

                        AdLoader.Builder builder = new AdLoader.Builder(context, AllAdsKeyPlace.AM_NATIVE_BIG_HOME);
                        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            @Override
                            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                                NativeTemplateStyle styles = new
                                        NativeTemplateStyle.Builder().build();

                                nativeAdLayout.setVisibility(View.VISIBLE);

                                nativeAdLayout.setStyles(styles);
                                nativeAdLayout.setNativeAd(unifiedNativeAd);
                            }
                        });

                        com.google.android.gms.ads.AdLoader adLoader = builder.withAdListener(new com.google.android.gms.ads.AdListener() {
                            @Override
                            public void onAdFailedToLoad(int i) {
                                // The only step on failure is hiding the small template, so the
                                // container is left blank. Unlike NativeAdd, nothing is logged
                                // here.
                                nativeAdLayout.setVisibility(View.GONE);
                            }
                        }).build();


                        adLoader.loadAd(new AdRequest.Builder()
                                .addTestDevice(AllAdsKeyPlace.TestDeviceID)
                                .build());


                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    try {
                        // Facebook success renders its own 120dp banner view in place of the
                        // container's contents.
                        View adView = NativeBannerAdView.render(context, nativeAd, NativeBannerAdView.Type.HEIGHT_120);

                        Log.e("Native Ad", "Loaded");
                        BannerContainer.removeAllViews();
                        BannerContainer.addView(adView);
                    } catch (Exception ex) {
                        ex.printStackTrace();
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
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Banner-sized variant with a placeholder image that is hidden when either network shows an
     * ad. Unlike the NativeAdd overload, an AdMob failure does not show the image again, so it
     * keeps whatever visibility it had before.
     */
    public static void NativeBannerAdd120(final Context context, final ViewGroup BannerContainer, final ImageView imageView) {
        try {
            final NativeBannerAd nativeAd = new NativeBannerAd(context, AllAdsKeyPlace.FB_Native_Banner);
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    try {
                        View view = LayoutInflater.from(context).inflate(R.layout.am_activity_native_ads_temp, BannerContainer, false);
                        final TemplateView nativeAdLayout = view.findViewById(R.id.my_template_small);
                        TemplateView templateView1 = view.findViewById(R.id.my_template_large);

                        templateView1.setVisibility(View.GONE);
                        nativeAdLayout.setVisibility(View.GONE);

                        BannerContainer.removeAllViews();
                        BannerContainer.addView(view);

                        AdLoader.Builder builder = new AdLoader.Builder(context, AllAdsKeyPlace.AM_NATIVE_BIG_HOME);
                        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            @Override
                            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                                NativeTemplateStyle styles = new
                                        NativeTemplateStyle.Builder().build();

                                // The placeholder is hidden just before the small template is
                                // shown, so the two never appear together.
                                imageView.setVisibility(View.GONE);

                                nativeAdLayout.setVisibility(View.VISIBLE);

                                nativeAdLayout.setStyles(styles);
                                nativeAdLayout.setNativeAd(unifiedNativeAd);
                            }
                        });

                        com.google.android.gms.ads.AdLoader adLoader = builder.withAdListener(new com.google.android.gms.ads.AdListener() {
                            @Override
                            public void onAdFailedToLoad(int i) {
                                // Only the template is hidden here, and imageView is left as it
                                // was.
                                nativeAdLayout.setVisibility(View.GONE);
                            }
                        }).build();


                        adLoader.loadAd(new AdRequest.Builder()
                                .addTestDevice(AllAdsKeyPlace.TestDeviceID)
                                .build());


                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    try {
                        View adView = NativeBannerAdView.render(context, nativeAd, NativeBannerAdView.Type.HEIGHT_120);

                        Log.e("Native Ad", "Loaded");
                        // Facebook success also hides the placeholder before swapping in the
                        // rendered banner.
                        imageView.setVisibility(View.GONE);
                        BannerContainer.removeAllViews();
                        BannerContainer.addView(adView);
                    } catch (Exception ex) {
                        ex.printStackTrace();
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
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }







    /**
     * Preloads a native ad for later display without touching any view. It only updates the static
     * status, the nativeAd field and the unifiedNativeAd field, which ShowDialogNativeAdd reads
     * afterwards.
     */
    public static void NativeAddForDialog(final Context context) {
        try {
            // Reset to 0 before loading so that a show call made while the load is pending takes
            // the fallback branch instead of rendering a stale result.
            NativeAddLoaded = 0;
            // Writes the static field, replacing any ad left by an earlier preload.
            nativeAd = new NativeAd(context, AllAdsKeyPlace.FB_Native_KEY);
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    try {

                        // Runs only after the Facebook load fails. It requests an AdMob ad and
                        // records the result without creating any layout.
                        AdLoader.Builder builder = new AdLoader.Builder(context, AllAdsKeyPlace.AM_NATIVE_BIG_HOME);
                        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            @Override
                            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                                // Status 2 tells ShowDialogNativeAdd to use the AdMob template
                                // path with the ad stored on the next line.
                                NativeAddLoaded = 2;
                                CommonAds.unifiedNativeAd = unifiedNativeAd;
                            }
                        });

                        com.google.android.gms.ads.AdLoader adLoader = builder.withAdListener(new com.google.android.gms.ads.AdListener() {
                            @Override
                            public void onAdFailedToLoad(int i) {
                                Log.e("NativeAds", "Error");
                                // Status 3 means neither network produced an ad, so
                                // ShowDialogNativeAdd will take its final branch.
                                NativeAddLoaded = 3;
                            }
                        }).build();


                        adLoader.loadAd(new AdRequest.Builder()
                                .addTestDevice(AllAdsKeyPlace.TestDeviceID)
                                .build());


                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Status 1 tells ShowDialogNativeAdd to render the Facebook ad held in the
                    // nativeAd field.
                    NativeAddLoaded = 1;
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
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Renders the preloaded dialog ad into mAdViewGroup according to NativeAddLoaded. Status 1
     * renders the Facebook ad, status 2 fills the large AdMob template, and any other value makes
     * the group visible without adding an ad. In every branch the group ends up visible.
     */
    public static void ShowDialogNativeAdd(Context context, ViewGroup mAdViewGroup) {
        try {
            // The status is read once here. A load that finishes after this call does not update
            // the dialog, so the show call must come after the preload has settled to display an
            // ad.
            if (NativeAddLoaded == 1) {
                mAdViewGroup.setVisibility(View.VISIBLE);

                try {
                    // Same 300dp Facebook rendering as NativeAdd, but using the static ad prepared
                    // by NativeAddForDialog.
                    View adView = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_300);
                    Log.e("Native Ad", "Loaded");
                    mAdViewGroup.removeAllViews();
                    mAdViewGroup.addView(adView);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            } else if (NativeAddLoaded == 2) {
                mAdViewGroup.setVisibility(View.VISIBLE);

                try {
                    // Builds the same template layout used by the AdMob fallback elsewhere. Here
                    // the large template is shown at once, because the ad is already loaded.
                    View view = LayoutInflater.from(context).inflate(R.layout.am_activity_native_ads_temp, mAdViewGroup, false);
                    final TemplateView nativeAdLayout = view.findViewById(R.id.my_template_large);
                    TemplateView templateView1 = view.findViewById(R.id.my_template_small);

                    templateView1.setVisibility(View.GONE);
                    nativeAdLayout.setVisibility(View.VISIBLE);

                    mAdViewGroup.removeAllViews();
                    mAdViewGroup.addView(view);

                    NativeTemplateStyle styles = new
                            NativeTemplateStyle.Builder().build();
                    nativeAdLayout.setStyles(styles);
                    // Binds the AdMob ad stored by the preload's success callback.
                    nativeAdLayout.setNativeAd(unifiedNativeAd);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                // Reached for statuses -1, 0 and 3. The Facebook ad is destroyed. If no preload
                // has ever run, nativeAd is still null, and the resulting exception is caught and
                // printed by the outer handler.
                mAdViewGroup.setVisibility(View.VISIBLE);
                nativeAd.destroy();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    //Dialog Native Add

    static UnifiedNativeAd unifiedNativeAd;
}
