/*
 * Runs an ad waterfall for interstitials: LoadInterstitialAd initializes the SDKs and starts a
 * load chain that goes from the first Facebook placement to the second, then the Facebook native
 * dialog, the AdMob interstitial, the AdMob native dialog and finally StartApp, with each loader's
 * failure starting the next. A separate StartApp ad is loaded for the back button.
 * ShowInterstitialAd later picks the first ready ad in the same order. Each ad's close callback,
 * unless FinishTag is "Fail", reloads through LoadInterstitialAd and then calls the listener
 * registered by the latest show. All state is static and shared by every activity, and without a
 * prior LoadInterstitialAd the show methods do nothing.
 */
package com.gallarel.borderlight.AdsWithAdmobNative;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.gallarel.borderlight.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * Every member is static, so one set of ads, flags, dialog and listener serves the whole process.
 */
public class AllInterstitialAdPriority0 {
    /**
     * Tag of the most recent load or show. Every close callback compares it with "Fail", and only
     * another value lets the callback reload and call adsListener1. The callbacks also pass it
     * back into LoadInterstitialAd, so it carries over into the next cycle.
     */
    private static String FinishTag = "";


    /**
     * Context of the last load or show call. The loaders build their ads from it and the close
     * callbacks reload with it, so it must be an Activity whenever LoadInterstitialAd runs,
     * because that method casts it.
     */
    private static Context mContext;


    /*______________________Variables of facebook_______________*/
    private static com.facebook.ads.InterstitialAd ANInterstitialAd1;
    /**
     * Assigned only when the first Facebook placement fails to load, so it stays null until that
     * has happened once.
     */
    private static com.facebook.ads.InterstitialAd ANInterstitialAd2;
    /**
     * True from the start of a load cycle until an ad is picked for display. While it is true,
     * LoadInterstitialAd will not start a new chain; while it is false, ShowInterstitialAd does
     * nothing.
     */
    public static boolean FBCreateLoadedFlag;
    /**
     * True while the load chain is still working through its placements. The first successful
     * load, or the StartApp step with either outcome, clears it, and the navigation helpers skip
     * ads while it is set.
     */
    public static boolean FBCreateRequestFlag;

    /*______________________Variables of admob__________________*/
    private static InterstitialAd AMInterstitial;


    /*______________________Variables of StartApp__________________*/
    private static StartAppAd startAppAd;
    /*______________________This Listeners__________________*/
    private static onInterstitialAdsClose adsListener1;

    /**
     * Back-button counterpart of FBCreateLoadedFlag for the StartApp ad held in
     * startAppAdBackPressed.
     */
    private static boolean BackPressedLoadedFlag;

    private static StartAppAd startAppAdBackPressed;


    /**
     * True while the back-button StartApp ad is still loading; it is cleared whether that ad loads
     * or fails.
     */
    private static boolean BackPressedRequestFlag;

    /**
     * Shared loading dialog shown during the 3000 ms wait before a Facebook ad; the delayed
     * runnable dismisses whichever dialog was last stored here.
     */
    static ProgressDialog pd;


/* *************************************************************************************** */
/*_______________________First of all we load all the ads__________________________*/

    /**
     * @param context context of the activity from which we load all the ads
     * @param tag     finish tag kept for the ad callbacks
     */
    public static void LoadInterstitialAd(Context context, String tag) {
        /*---------Initialize Ads---------*/
        mContext = context;
        // Initialization runs on every load call, including the reloads started from close
        // callbacks, not only on the first call.
        MobileAds.initialize(mContext, AllAdsKeyPlace.AM_AppID);
        FacebookSdk.setApplicationId(AllAdsKeyPlace.FB_AppID);
        FacebookSdk.sdkInitialize(mContext);
        // The cast requires mContext to be an Activity; any other Context throws
        // ClassCastException here before anything loads.
        AppEventsLogger.activateApp(((Activity) mContext).getApplication());

        /*---------Add Device Id of Your Test Device---------*/
        AdSettings.addTestDevice(AllAdsKeyPlace.TestDeviceFB);

        /*_______________Load InterstitialAd_______________*/
        if (!FBCreateLoadedFlag) {
            // Entering here starts a new Facebook-first chain. It is skipped while a cycle is
            // loaded but not yet shown, so repeated calls do not stack requests.
            Log.e("Ads", "FB Req");
            FinishTag = tag;
            FBCreateLoadedFlag = true;
            // Both flags are set before loading so that the navigation helpers skip ads until some
            // placement answers.
            FBCreateRequestFlag = true;

            loadFBInterstitialAd();
        }
        // The back-button ad has its own flag and reloads independently. After a back-button show,
        // the next call refetches only this ad if the main cycle is still loaded.
        if (!BackPressedLoadedFlag) {
            Log.e("Ads", "St Back Req");
            FinishTag = tag;
            BackPressedLoadedFlag = true;
            BackPressedRequestFlag = true;

            StartAppLoadBackPressedAds();
        }

    }


    /**
     * First step of the chain: loads the first Facebook placement. A failure moves on to the
     * second placement, and a dismissal reloads and notifies.
     */
    private static void loadFBInterstitialAd() {
        ANInterstitialAd1 = new com.facebook.ads.InterstitialAd(mContext, AllAdsKeyPlace.FB_Intertitial_KEY1);
        ANInterstitialAd1.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                if (!FinishTag.equals("Fail")) {
                    // The reload comes before the notification, so a new chain has already started
                    // when the caller navigates. FBCreateLoadedFlag was cleared when this ad was
                    // shown, which lets the main chain restart.
                    LoadInterstitialAd(mContext, FinishTag);
                    adsListener1.onAdsClose();
                }
            }

            // A failure moves to the second placement without clearing FBCreateRequestFlag, so the
            // helpers keep skipping ads while the chain continues.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Fall back to the second Facebook placement
                loadFBInterstitialAd2();
            }

            // Success clears only the request flag. FBCreateLoadedFlag stays true, so
            // ShowInterstitialAd can pick this ad.
            @Override
            public void onAdLoaded(Ad ad) {

                // Interstitial ad is loaded and ready to be displayed

                FBCreateRequestFlag = false;

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        ANInterstitialAd1.loadAd();
    }

    /**
     * Second step, reached only through the first placement's onError. It behaves like the first
     * step, except that a failure moves on to the Facebook native dialog.
     */
    private static void loadFBInterstitialAd2() {
        ANInterstitialAd2 = new com.facebook.ads.InterstitialAd(mContext, AllAdsKeyPlace.FB_Intertitial_KEY2);
        ANInterstitialAd2.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                if (!FinishTag.equals("Fail")) {
                    LoadInterstitialAd(mContext, FinishTag);
                    adsListener1.onAdsClose();
                }
            }

            // On failure the chain continues with LoadNativeInterstitialAd.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Fall back to the Facebook native interstitial
                LoadNativeInterstitialAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Interstitial ad is loaded and ready to be displayed
                FBCreateRequestFlag = false;
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        ANInterstitialAd2.loadAd();
    }


    /**
     * Fourth step: builds and loads the AdMob interstitial, and on failure continues with the
     * AdMob native dialog. An exception caught in either try block is only printed, and no further
     * loader is started from it.
     */
    private static void loadAdMobInterstitialAd() {

        try {
            AMInterstitial = new InterstitialAd(mContext);
            AMInterstitial.setAdUnitId(AllAdsKeyPlace.AM_INTERTITIAL);

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request registers AllAdsKeyPlace.TestDeviceID as a test device.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AllAdsKeyPlace.TestDeviceID)
                .build();
        try {
            AMInterstitial.loadAd(adRequest);
            AMInterstitial.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if (!FinishTag.equals("Fail")) {
                        LoadInterstitialAd(mContext, FinishTag);
                        adsListener1.onAdsClose();
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    // A failed load continues the chain with the AdMob native dialog.
                    LoadAdMobNativeInterstitialAd();
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    // Success clears the same request flag the Facebook steps use, because every
                    // step belongs to one chain.
                    FBCreateRequestFlag = false;
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Last step of the chain. Both outcomes clear FBCreateRequestFlag, so once the chain reaches
     * this step the helpers stop skipping ads even when nothing loaded.
     */
    private static void StartAppLoadAds() {

        startAppAd = new StartAppAd(mContext);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                FBCreateRequestFlag = false;
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                FBCreateRequestFlag = false;
            }
        });
    }

    /**
     * Shows the StartApp ad. The hidden and not-displayed callbacks run the same reload and notify
     * steps, so the caller proceeds even if display fails.
     */
    private static void StartAppShowAds() {
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                if (!FinishTag.equals("Fail")) {
                    LoadInterstitialAd(mContext, FinishTag);
                    adsListener1.onAdsClose();
                }
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {

            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {

            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                if (!FinishTag.equals("Fail")) {
                    LoadInterstitialAd(mContext, FinishTag);
                    adsListener1.onAdsClose();
                }
            }
        });
    }

    /**
     * Final fallback when nothing is ready: it notifies the caller at once and ignores its context
     * parameter. Nothing reloads here, so FBCreateLoadedFlag stays false until LoadInterstitialAd
     * is called again.
     */
    private static void OurThemeAd(Context mContext) {
        adsListener1.onAdsClose();
    }


/* *************************************************************************************** */
/*#######__________METHODS FOR CALL ADS WITHOUT CHANGE ACTIVITY__________######*/

    /**
     * @param context   context of current activity we have to pass.
     * @param tag       finish tag kept for the ad callbacks
     * @param listener1 called when the ad is closed
     */

    public static void ShowInterstitialAd(Context context, String tag, onInterstitialAdsClose listener1) {

        // Picks the first ready ad in this order: first Facebook placement, second placement,
        // Facebook native, AdMob interstitial, AdMob native, StartApp, then the no-ad fallback.
        // Unless a load cycle is active, it does nothing and never calls listener1.
        mContext = context;
        if (FBCreateLoadedFlag) {
            try {
                // The listener is stored in the shared field, so a later show replaces it and the
                // close callbacks notify only the latest caller.
                adsListener1 = listener1;
                if (ANInterstitialAd1.isAdLoaded()) {
                    try {

                        // The dialog covers a fixed 3000 ms wait. After the wait, the runnable
                        // dismisses pd, records the tag and shows the ad.
                        showLoadingDialog(mContext);
                        (new Handler()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    pd.dismiss();
                                    // FinishTag is set only when the delayed show runs, so the
                                    // close callbacks read this call's tag.
                                    FinishTag = tag;

                                    ANInterstitialAd1.show();
                                    // The flag stays true during the 3000 ms wait and is cleared
                                    // after show, so the reload in the close callback can start a
                                    // fresh chain.
                                    FBCreateLoadedFlag = false;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 3000);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (ANInterstitialAd2.isAdLoaded()) {

                    try {

                        showLoadingDialog(mContext);
                        (new Handler()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    pd.dismiss();
                                    FinishTag = tag;

                                    ANInterstitialAd2.show();
                                    FBCreateLoadedFlag = false;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 3000);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (AllAdsKeyPlace.NativeAddLoaded == 1) {
                    // A value of 1 in AllAdsKeyPlace.NativeAddLoaded selects the Facebook native
                    // dialog; the dialog's close handlers set it back to 0.
                    FBCreateLoadedFlag = false;
                    FinishTag = tag;
                    ShowNativeInterstitialAd();
                } else if (AMInterstitial.isLoaded()) {
                    FinishTag = tag;
                    AMInterstitial.show();
                    FBCreateLoadedFlag = false;
                } else if (AllAdsKeyPlace.NativeAddLoaded1 == 1) {
                    // Same selection for the AdMob native dialog, using NativeAddLoaded1.
                    FBCreateLoadedFlag = false;
                    FinishTag = tag;
                    ShowAdMobNativeInterstitialAd();
                } else if (startAppAd.isReady()) {
                    FBCreateLoadedFlag = false;
                    FinishTag = tag;
                    StartAppShowAds();
                } else {
                    // No ad is ready, so the listener runs at once through OurThemeAd.
                    FBCreateLoadedFlag = false;
                    FinishTag = tag;
                    OurThemeAd(mContext);
                }
            } catch (Exception e) {
                // Any exception while choosing or showing still calls listener1 directly, so a
                // caller that navigates still proceeds. An exception inside the delayed runnable
                // is not caught here; it is only printed there.
                e.printStackTrace();
                listener1.onAdsClose();
            }
        }
    }

    /*___Method For showing laoding Window....__*/
    private static void showLoadingDialog(Context c) {
        // Each call replaces pd with a new dialog. Neither touch nor back can cancel it, so only
        // the delayed runnable in ShowInterstitialAd closes it.
        pd = new ProgressDialog(c);
        pd.setMessage("Loading Ads....");
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        pd.show();
    }
/*######___METHOD FOR SHOW ADS AND THEN OPEN ANOTHER ACTIVITY___########*/

    /**
     * @param SourceActivity   In this you have to pass current activity from which the next activity is to open
     * @param DestinationClass In this you have to pass class of activity to open
     * @param finisTag         In this you have to pass "true" if u want to finish current activity and "false" if u want to keep current activity on back stack
     */
    public static void ChangeActivityWithAds(final Activity SourceActivity, final Class DestinationClass, final String finisTag) {
        // While the chain is still requesting, navigation happens at once without an ad; otherwise
        // the ad is shown and navigation waits for the close callback. The tag also becomes
        // FinishTag, so passing "Fail" would stop the close callbacks from ever navigating.
        if (!FBCreateRequestFlag) {
            ShowInterstitialAd(SourceActivity, finisTag, new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                    Intent A = new Intent(SourceActivity, DestinationClass);
                    SourceActivity.startActivity(A);
                    // Only the exact spellings true, True and TRUE finish the source; for example
                    // "tRue" or "yes" keeps it on the back stack.
                    if (finisTag.equals("true") || finisTag.equals("True") || finisTag.equals("TRUE")) {
                        SourceActivity.finish();
                    }
                }
            });
        } else {
            Intent A = new Intent(SourceActivity, DestinationClass);
            SourceActivity.startActivity(A);
            if (finisTag.equals("true") || finisTag.equals("True") || finisTag.equals("TRUE")) {
                SourceActivity.finish();
            }


        }

    }
/*#####___________________METHOD FOR CHANGE ACTIVITY WITHOUT ADS _______________######*/

    /**
     * @param SourceActivity     In this you have to pass current activity from which the next activity is to open
     * @param DestinationClass   In this you have to pass class of activity to open
     * @param finishCurrentClass In this you have to pass "true" if u want to finish current activity and "false" if u want to keep current activity on back stack
     */
    public static void ChangeActivityWithoutAds(final Activity SourceActivity, Class DestinationClass, String finishCurrentClass) {

        // Starts the destination directly, using the same three accepted spellings to decide
        // whether to finish the source.
        Intent A = new Intent(SourceActivity, DestinationClass);
        SourceActivity.startActivity(A);
        if (finishCurrentClass.equals("true") || finishCurrentClass.equals("True") || finishCurrentClass.equals("TRUE")) {
            SourceActivity.finish();
        }
    }

    //show StartApp ad on back pressed
    private static void ShowStartAppWithAlternate(Context context, String tag, onInterstitialAdsClose listener1) {

        // Shows the back-button StartApp ad if it is ready, otherwise calls the listener at once;
        // both paths clear BackPressedLoadedFlag. If no back-button load is active, it does
        // nothing and the listener is not called.
        mContext = context;
        if (BackPressedLoadedFlag) {
            try {
                adsListener1 = listener1;
                if (startAppAdBackPressed.isReady()) {
                    FinishTag = tag;
                    BackPressedLoadedFlag = false;
                    StartAppBackPressedShowAds();
                } else {
                    FinishTag = tag;
                    BackPressedLoadedFlag = false;
                    adsListener1.onAdsClose();
                }
            } catch (Exception e) {
                // Exceptions are only printed; unlike ShowInterstitialAd, this method does not
                // call the listener on failure.
                e.printStackTrace();
            }
        }
    }

    //Call on Back Pressed
    public static void BackPressWithAlternate(final Activity SourceActivity) {

        // If the back-button ad is still loading, the activity finishes immediately; otherwise
        // finishing waits for the ad to close. The tag "false" becomes FinishTag, so the close
        // callbacks reload and notify.
        if (!BackPressedRequestFlag) {
            ShowStartAppWithAlternate(SourceActivity, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                    SourceActivity.finish();
                }
            });
        } else {
            SourceActivity.finish();
        }
    }

    //Call On Create of Activity
    public static void ShowAdsOnCreate(Context mContext) {
        // Shows an ad with a no-op listener; while the chain is still requesting, nothing happens.
        if (!FBCreateRequestFlag) {
            ShowInterstitialAd(mContext, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                }
            });
        }
    }

    public static void ShowAdsOnCreate(final Activity SourceActivity, String FinishCurrentClass) {

        // Finishes the given activity after the ad closes, or at once if the chain is still
        // requesting. The second argument only becomes FinishTag and does not decide whether the
        // activity finishes.
        if (!FBCreateRequestFlag) {
            ShowInterstitialAd(SourceActivity, FinishCurrentClass, new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                    SourceActivity.finish();
                }
            });
        } else {
            SourceActivity.finish();
        }

    }

    private static void StartAppLoadBackPressedAds() {
        // Each call replaces the back-button ad. Success and failure both clear
        // BackPressedRequestFlag, after which BackPressWithAlternate stops finishing immediately.
        startAppAdBackPressed = new StartAppAd(mContext);
        startAppAdBackPressed.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                BackPressedRequestFlag = false;
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                BackPressedRequestFlag = false;
            }
        });
    }

    private static void StartAppBackPressedShowAds() {
        // Close handling calls LoadInterstitialAd. That call reloads the back-button ad, because
        // BackPressedLoadedFlag was cleared before showing, and restarts the main chain only if
        // FBCreateLoadedFlag is false.
        startAppAdBackPressed.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                if (!FinishTag.equals("Fail")) {
                    LoadInterstitialAd(mContext, FinishTag);
                    adsListener1.onAdsClose();
                }
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {

            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {

            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                if (!FinishTag.equals("Fail")) {
                    LoadInterstitialAd(mContext, FinishTag);
                    adsListener1.onAdsClose();
                }
            }
        });
    }

    /**
     * Third step: builds the Facebook native dialog without showing it. A load clears the request
     * flag, and an error continues with the AdMob interstitial. ShowInterstitialAd later judges
     * readiness by AllAdsKeyPlace.NativeAddLoaded, not by this dialog.
     */
    private static void LoadNativeInterstitialAd() {
        try {
            final NativeAdsInterstitialAds interstitialAds = new NativeAdsInterstitialAds(mContext, R.style.interstitial_full_screen_theme);
            interstitialAds.setCanceledOnTouchOutside(false);
            interstitialAds.setAnimationEnable(true);
            interstitialAds.setOnAdsListener(new NativeAdsInterstitialAds.OnAdsListener() {
                @Override
                public void onAddLoadedListener() {
                    FBCreateRequestFlag = false;
                }

                @Override
                public void onAddErrorListener() {
                    loadAdMobInterstitialAd();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private static void ShowNativeInterstitialAd() {
        try {

            // Showing builds a fresh dialog rather than reusing the one from
            // LoadNativeInterstitialAd; both outcomes of its listener only clear the request flag.
            final NativeAdsInterstitialAds interstitialAds = new NativeAdsInterstitialAds(mContext, R.style.interstitial_full_screen_theme);
            interstitialAds.setCanceledOnTouchOutside(false);
            interstitialAds.setAnimationEnable(true);
            interstitialAds.setOnAdsListener(new NativeAdsInterstitialAds.OnAdsListener() {
                @Override
                public void onAddLoadedListener() {
                    FBCreateRequestFlag = false;
                }

                @Override
                public void onAddErrorListener() {
                    FBCreateRequestFlag = false;
                }
            });

            interstitialAds.setOnCloseListener(new NativeAdsInterstitialAds.OnCloseListener() {
                @Override
                public void onAdsCloseClick() {

                    interstitialAds.dismiss();
                    // Resetting the value to 0 keeps ShowInterstitialAd from picking this ad
                    // again. The shared static native ad is destroyed only if it reports loaded.
                    AllAdsKeyPlace.NativeAddLoaded = 0;
                    if (NativeAdsInterstitialAds.nativeAd.isAdLoaded()) {
                        NativeAdsInterstitialAds.nativeAd.destroy();
                    }
                    if (!FinishTag.equals("Fail")) {
                        LoadInterstitialAd(mContext, FinishTag);
                        adsListener1.onAdsClose();
                    }

                }
            });
            interstitialAds.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Back is handled on key up only, so one press runs the close path once, with
                    // the same steps as the close button.
                    if (keyCode == KeyEvent.KEYCODE_BACK
                            && event.getAction() == KeyEvent.ACTION_UP) {
                        interstitialAds.dismiss();
                        AllAdsKeyPlace.NativeAddLoaded = 0;
                        if (NativeAdsInterstitialAds.nativeAd.isAdLoaded()) {
                            NativeAdsInterstitialAds.nativeAd.destroy();
                        }
                        if (!FinishTag.equals("Fail")) {
                            LoadInterstitialAd(mContext, FinishTag);
                            adsListener1.onAdsClose();
                        }
                    }
                    // Returning false leaves the key event unconsumed, so the dialog's default
                    // handling still sees it.
                    return false;
                }
            });
            interstitialAds.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void LoadAdMobNativeInterstitialAd() {
        try {
            // Fifth step: builds the AdMob native dialog without showing it. A load clears the
            // request flag, and an error continues with StartAppLoadAds.
            final AdmobInterstitalNativeAdsInterstitialAds interstitialAds = new AdmobInterstitalNativeAdsInterstitialAds(mContext, R.style.interstitial_full_screen_theme);

            interstitialAds.setCanceledOnTouchOutside(false);
            interstitialAds.setAnimationEnable(true);
            interstitialAds.setOnAdsListener(new AdmobInterstitalNativeAdsInterstitialAds.OnAdsListener() {
                @Override
                public void onAddLoadedListener() {
                    FBCreateRequestFlag = false;
                }

                @Override
                public void onAddErrorListener() {
                    StartAppLoadAds();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private static void ShowAdMobNativeInterstitialAd() {
        try {
            // Builds a fresh dialog for display. The close button and the back key both dismiss
            // it, reset NativeAddLoaded1 to 0 and destroy the shared unified ad, then reload and
            // notify.
            final AdmobInterstitalNativeAdsInterstitialAds interstitialAds = new AdmobInterstitalNativeAdsInterstitialAds(mContext, R.style.interstitial_full_screen_theme);
            interstitialAds.setCanceledOnTouchOutside(false);
            interstitialAds.setAnimationEnable(true);
            interstitialAds.setOnAdsListener(new AdmobInterstitalNativeAdsInterstitialAds.OnAdsListener() {
                @Override
                public void onAddLoadedListener() {
                    FBCreateRequestFlag = false;
                }

                @Override
                public void onAddErrorListener() {
                    FBCreateRequestFlag = false;
                }
            });

            interstitialAds.setOnCloseListener(new AdmobInterstitalNativeAdsInterstitialAds.OnCloseListener() {
                @Override
                public void onAdsCloseClick() {

                    interstitialAds.dismiss();
                    AllAdsKeyPlace.NativeAddLoaded1 = 0;
                    // Destroy runs inside its own try, so a failure there is printed and the
                    // reload and listener still run.
                    try {
                        AdmobInterstitalNativeAdsInterstitialAds.unifiedNativeAd.destroy();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    if (!FinishTag.equals("Fail")) {
                        LoadInterstitialAd(mContext, FinishTag);
                        adsListener1.onAdsClose();
                    }

                }
            });
            interstitialAds.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK
                            && event.getAction() == KeyEvent.ACTION_UP) {
                        interstitialAds.dismiss();
                        AllAdsKeyPlace.NativeAddLoaded1 = 0;
                        try {
                            AdmobInterstitalNativeAdsInterstitialAds.unifiedNativeAd.destroy();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        if (!FinishTag.equals("Fail")) {
                            LoadInterstitialAd(mContext, FinishTag);
                            adsListener1.onAdsClose();
                        }
                    }
                    return false;
                }
            });
            interstitialAds.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
