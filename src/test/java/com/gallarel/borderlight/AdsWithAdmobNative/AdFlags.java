package com.gallarel.borderlight.AdsWithAdmobNative;

import org.robolectric.util.ReflectionHelpers;

/** The ads module keeps its state in static fields, which live on between tests: this puts it back. */
public final class AdFlags {

    private AdFlags() {
    }

    public static void reset() {
        AllInterstitialAdPriority0.FBCreateLoadedFlag = false;
        AllInterstitialAdPriority0.FBCreateRequestFlag = false;
        // These two fields are private, hence the reflection; the rest are reachable from this
        // package.
        ReflectionHelpers.setStaticField(AllInterstitialAdPriority0.class, "BackPressedLoadedFlag", false);
        ReflectionHelpers.setStaticField(AllInterstitialAdPriority0.class, "BackPressedRequestFlag", false);
        AllAdsKeyPlace.NativeAddLoaded = 0;
        AllAdsKeyPlace.NativeAddLoaded1 = 0;
    }
}
