/*
 * Checks, under Robolectric, how the singleton from b.a() answers d() as screen-off, user-present
 * and screen-on broadcasts reach the application, and that c() leaves no receiver registered.
 * Before each test, launch() clears field c, calls c(), then builds and sets up SplashActivity.
 * Every broadcast goes through broadcast(), which drains the main looper.
 */
package com.iab.omid.library.startapp.b;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.gallarel.borderlight.Intro.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScreenStateTrackerTest {

    private Application app;

    @Before
    public void launch() {
        // an earlier test's launch left the tracker registered with its own, gone, application
        ReflectionHelpers.setField(b.a(), "c", null);
        b.a().c();
        Robolectric.buildActivity(SplashActivity.class).setup();
        app = RuntimeEnvironment.getApplication();
    }

    private void broadcast(String action) {
        app.sendBroadcast(new Intent(action));
        // sendBroadcast only queues delivery on the main looper, so idling it runs the receivers
        // now; without it the asserts would still read the state from before the broadcast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void screenOffAndUserPresentSwitchTheScreenState() {
        // d() must already be true straight after launch, before any broadcast.
        assertTrue(b.a().d());
        broadcast(Intent.ACTION_SCREEN_OFF);
        assertFalse(b.a().d());
        broadcast(Intent.ACTION_USER_PRESENT);
        assertTrue(b.a().d());
    }

    @Test
    public void screenOnCountsOnlyOnceUnlocked() {
        broadcast(Intent.ACTION_SCREEN_OFF);
        KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        // While restricted input mode is on, the keyguard reports the device as locked, so
        // screen-on alone must leave d() false.
        shadowOf(keyguard).setinRestrictedInputMode(true);
        broadcast(Intent.ACTION_SCREEN_ON);
        assertFalse(b.a().d());

        shadowOf(keyguard).setinRestrictedInputMode(false);
        broadcast(Intent.ACTION_SCREEN_ON);
        assertTrue(b.a().d());
    }

    @Test
    public void stopUnregistersTheReceiver() {
        // After c(), a screen-off broadcast must leave d() true, and the application must list no
        // registered receivers.
        b.a().c();
        broadcast(Intent.ACTION_SCREEN_OFF);
        assertTrue(b.a().d());
        assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());
    }
}
