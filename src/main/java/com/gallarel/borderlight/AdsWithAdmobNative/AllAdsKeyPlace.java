/*
 * Holds ad-network identifiers and counters as mutable static fields shared across the process,
 * and offers static entry points that start the StartApp SDK and pass interstitial loading,
 * showing, activity switching and back-press handling on to AllInterstitialAdPriority0.
 * StartAppSDKInit reads StartAppAds, so any change to that field must happen before the call.
 */
package com.gallarel.borderlight.AdsWithAdmobNative;

import android.app.Activity;
import android.content.Context;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class AllAdsKeyPlace {

    public static String TestDeviceFB = "YOUR_FB_TEST_DEVICE_ID" ;
    public static String TestDeviceID = "YOUR_ADMOB_TEST_DEVICE_ID" ;


    public static String AM_AppID = "YOUR_ADMOB_APP_ID" ;

    public static String AM_INTERTITIAL = "" ;
    public static String AM_BANNER_ON_HOME = "" ;

    public static String AM_NATIVE_BIG_HOME = "" ;

    // For All Other Ads
    public static String FB_AppID = "YOUR_FB_APP_ID";


    public static String FB_Intertitial_KEY1 = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static String FB_Intertitial_KEY2 = "";

    public static String  FB_BANNER_ON_HOME = "YOUR_FB_BANNER_PLACEMENT_ID";

    public static String  FB_Native_Banner = "YOUR_FB_NATIVE_BANNER_PLACEMENT_ID";
    public static String FB_Native_KEY = "YOUR_FB_NATIVE_PLACEMENT_ID" ;




    /**
     * Non-final and static, so every caller reads and writes one process-wide value.
     */
    public static  int AdsCounter = 0 ;

//    For Start App SDK

    public static String StartAppAds = "YOUR_STARTAPP_APP_ID";

    // For Counter

    public static int NativeAddLoaded = 0 ;
    public static  int NativeAddLoaded1 = 0 ;





    /**
     * Initializes with the StartAppAds identifier, then turns off StartApp's own splash and
     * automatic interstitials.
     */
    public static void StartAppSDKInit(Context context)
    {
        StartAppSDK.init(context ,StartAppAds , true) ;
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
    }

    public static void LoadInterstitialAds(Context context){
        AllInterstitialAdPriority0.LoadInterstitialAd(context , "Fail") ;
    }

    public static void ShowInterstitialAdsOnCreate(Context context){
        AllInterstitialAdPriority0.ShowAdsOnCreate(context);
    }

    /**
     * Unlike the Context overload, this one needs an Activity and forwards the Type string
     * unchanged.
     */
    public static void ShowInterstitialAdsOnCreate(Activity context, String Type){
        AllInterstitialAdPriority0.ShowAdsOnCreate(context , Type);
    }

    /**
     * Hands the target activity class and Type to ChangeActivityWithAds, which decides how the
     * switch and ad are combined.
     */
    public static  void  ShowInterstitialAds(Activity context, Class newActivity, String Type) {
        AllInterstitialAdPriority0.ChangeActivityWithAds(context, newActivity, Type);
    }

    public static void BackPressWithAlternate(Activity activity)
    {
        AllInterstitialAdPriority0.BackPressWithAlternate(activity);
    }



}
