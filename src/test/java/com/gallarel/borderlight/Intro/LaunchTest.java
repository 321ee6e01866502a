/*
 * Checks that the splash screen, with no interstitial loaded, opens StartActivity after 2000 ms of
 * looper time but not by 1900 ms, and that StartActivity then sets up from that intent.
 */
package com.gallarel.borderlight.Intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.gallarel.borderlight.Activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensTheHomeScreenWhenNoInterstitialLoads() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // 100 ms more makes 2000 in total.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), started.getComponent().getClassName());

        // Fails by exception if the home screen cannot start from the splash intent.
        Robolectric.buildActivity(StartActivity.class, started).setup();
    }
}
