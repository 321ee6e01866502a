/*
 * Robolectric tests for the home screen: the apply button's intent, opening image settings through
 * the interstitial helper on repeated visits, back press, and the clipboard round trip of the
 * settings.
 */
package com.gallarel.borderlight.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.gallarel.borderlight.AdsWithAdmobNative.AdFlags;
import com.gallarel.borderlight.EdgeWallpaperService;
import com.gallarel.borderlight.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private ActivityController<StartActivity> controller;
    private StartActivity activity;

    @Before
    public void setUp() {
        // Clears the static ad flags an earlier test may have left. It then builds the activity
        // through create, start and resume, so onResume's interstitial load has been requested.
        AdFlags.reset();
        controller = Robolectric.buildActivity(StartActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void applySendsTheLiveWallpaperIntent() {
        activity.findViewById(R.id.apply_wallpaper).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        // The extra must name this app's service exactly, both package and class.
        assertEquals(new ComponentName(activity, EdgeWallpaperService.class),
                intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void imageSettingsOpensOnceTheInterstitialsSettleAndAgainAfterComingBack() {
        // Two visits, so opening is checked after the first load and again after onResume requests
        // loads anew.
        for (int visit = 0; visit < 2; visit++) {
            // Lets the queued ad loads finish before the click.
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(R.id.image_settings).performClick();
            assertEquals(EdgeImageSettingsActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // Pause then resume runs onResume again, as coming back from image settings would.
            controller.pause().resume();
        }
    }

    @Test
    public void backFinishes() {
        // Runs the helper's back handling; no ad is ready, so the activity finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void copiedSettingsComeBackWhenPastedAndAnEmptyClipboardFails() {
        SharedPreferences prefs = activity.getSharedPreferences("com.gallarel.borderlight", Context.MODE_PRIVATE);
        // commit writes at once, so the value is there before the first click.
        prefs.edit().putInt("com.gallarel.borderlight.cyclespeed", 15).commit();

        // Nothing has been copied yet: the empty clipboard fails the import and leaves 15
        // unchanged.
        activity.findViewById(R.id.paste_settings).performClick();
        assertEquals(activity.getString(R.string.settings_not_imported), ShadowToast.getTextOfLatestToast());
        assertEquals(15, prefs.getInt("com.gallarel.borderlight.cyclespeed", 0));

        activity.findViewById(R.id.copy_settings).performClick();
        // Changed after the copy, so only a real import can bring 15 back.
        prefs.edit().putInt("com.gallarel.borderlight.cyclespeed", 3).commit();
        activity.findViewById(R.id.paste_settings).performClick();
        assertEquals(activity.getString(R.string.settings_imported), ShadowToast.getTextOfLatestToast());
        assertEquals(15, prefs.getInt("com.gallarel.borderlight.cyclespeed", 0));
    }
}
