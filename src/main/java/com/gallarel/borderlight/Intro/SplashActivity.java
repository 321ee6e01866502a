/*
 * Shows the splash layout, sets up the ad SDKs, and then waits on a full-screen AdMob ad before
 * moving on to StartActivity. onCreate runs the StartApp, AdMob and Facebook setup, stores a
 * preference value, then calls LoadAMobInAd. The ad listener drives navigation. A loaded ad is
 * shown at once and StartActivity opens when the ad closes. A failed load opens StartActivity
 * after a two-second delay.
 */
package com.gallarel.borderlight.Intro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.gallarel.borderlight.Activity.StartActivity;
import com.gallarel.borderlight.AdsWithAdmobNative.AllAdsKeyPlace;
import com.gallarel.borderlight.AdsWithAdmobNative.AppPrefs;
import com.gallarel.borderlight.R;

public class SplashActivity extends AppCompatActivity {

    /**
     * Held statically so onAdLoaded can call show on the same instance that was loaded.
     */
    private static InterstitialAd AMInterstitial;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        AllAdsKeyPlace.StartAppSDKInit(SplashActivity.this);

        //Admob init
        MobileAds.initialize(SplashActivity.this, AllAdsKeyPlace.AM_AppID);


        //Facebook Audience Network
        FacebookSdk.setApplicationId(AllAdsKeyPlace.FB_AppID);
        FacebookSdk.sdkInitialize(SplashActivity.this);
        AppEventsLogger.activateApp(getApplication());
        // Registers this test device id so Audience Network serves test ads to it.
        AdSettings.addTestDevice(AllAdsKeyPlace.TestDeviceFB);


        AppPrefs appPrefs = new AppPrefs(SplashActivity.this);
        // Stores "Alternate" through AppPrefs before any ad is requested.
        appPrefs.setAlterNetInter("Alternate");


        LoadAMobInAd(this);



    }



    private void LoadAMobInAd(final Context context) {

        AMInterstitial = new InterstitialAd(context);
        AMInterstitial.setAdUnitId(AllAdsKeyPlace.AM_INTERTITIAL);
        // A default request with no targeting extras.
        AdRequest adRequest = new AdRequest.Builder().build();

        try {
            AMInterstitial.loadAd(adRequest);
            AMInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Reached only after the ad was shown and then dismissed by the user.
                    startActivity(new Intent(SplashActivity.this, StartActivity.class));

                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    Log.e("AM", "AM Add Error");
                    final Handler errorHandler = new Handler();
                    // Posts to a Handler on the current thread and waits 2000 ms before opening
                    // StartActivity, so the splash stays on screen briefly.
                    errorHandler.postDelayed(new Runnable() {
                        public void run() { startActivity(new Intent(SplashActivity.this, StartActivity.class));
                        }
                    }, 2000);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("AM", "Add Loaded");
                    // Shows the ad as soon as it arrives; navigation then waits for onAdClosed.
                    AMInterstitial.show();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });
        } catch (Exception e) {
        }
    }

}
