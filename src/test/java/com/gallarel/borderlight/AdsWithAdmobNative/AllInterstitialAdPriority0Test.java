/*
 * Tests the interstitial helper in AllAdsKeyPlace, which tries several ad objects in turn and then
 * opens the target activity. setUp resets the static flags and nulls the static ad objects by
 * reflection, so each test starts with nothing loaded.
 */
package com.gallarel.borderlight.AdsWithAdmobNative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AllInterstitialAdPriority0Test {

    private Activity source;

    @Before
    public void setUp() {
        AdFlags.reset();
        // Set by reflection, by field name.
        for (String ad : new String[]{"ANInterstitialAd2", "AMInterstitial", "startAppAd"}) {
            ReflectionHelpers.setStaticField(AllInterstitialAdPriority0.class, ad, null);
        }
        NativeAdsInterstitialAds.nativeAd = null;
        source = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private String nextStarted() {
        return shadowOf(source).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void everyFailedLoadFallsThroughToStartAppThenTheTargetOpens() {
        AllAdsKeyPlace.LoadInterstitialAds(source);
        // The request flag is raised at once, before any load has run.
        assertTrue(AllInterstitialAdPriority0.FBCreateRequestFlag);

        shadowOf(Looper.getMainLooper()).idle();
        // Once every load has failed, each fallback in the chain has created its ad object,
        // startAppAd included.
        for (String ad : new String[]{"ANInterstitialAd2", "AMInterstitial", "startAppAd"}) {
            assertNotNull(ad, ReflectionHelpers.getStaticField(AllInterstitialAdPriority0.class, ad));
        }
        assertNotNull(NativeAdsInterstitialAds.nativeAd);
        // The request flag drops once the chain ends.
        assertFalse(AllInterstitialAdPriority0.FBCreateRequestFlag);

        AllAdsKeyPlace.ShowInterstitialAds(source, Activity.class, "false");
        assertEquals(Activity.class.getName(), nextStarted());
        // "false" leaves the source open.
        assertFalse(source.isFinishing());
    }

    @Test
    public void whileTheAdsLoadTheTargetOpensAtOnceAndTrueFinishesTheSource() {
        AllAdsKeyPlace.LoadInterstitialAds(source);

        // There is no idle here, so the loads are still pending and the target opens without
        // waiting; "true" finishes the source.
        AllAdsKeyPlace.ShowInterstitialAds(source, Activity.class, "true");
        assertEquals(Activity.class.getName(), nextStarted());
        assertTrue(source.isFinishing());
    }
}
