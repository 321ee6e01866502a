/*
 * Robolectric tests for the image settings screen. Each seek bar saves its value under its own
 * key. A picked image is written to bg.png in the files directory and turns on enableimage and
 * hasnewimage, while a cancelled pick or bytes that are not an image leave both alone. The close
 * and back controls finish the activity.
 */
package com.gallarel.borderlight.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.gallarel.borderlight.AdsWithAdmobNative.AdFlags;
import com.gallarel.borderlight.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EdgeImageSettingsActivityTest {

    private static final String KEY = "com.gallarel.borderlight.";

    private EdgeImageSettingsActivity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // The ad state lives in static fields, so it is reset before each activity is built.
        AdFlags.reset();
        activity = Robolectric.buildActivity(EdgeImageSettingsActivity.class).setup().get();
        // Runs the tasks that setup queued on the main looper, such as the ad loads, before any
        // test step.
        shadowOf(Looper.getMainLooper()).idle();
        prefs = activity.getSharedPreferences("com.gallarel.borderlight", Context.MODE_PRIVATE);
    }

    /** The image picker's answer: a content uri that serves a PNG of the given size. */
    private Intent pickedImage(int width, int height) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The width goes into the uri, so each size gets its own address and supplier.
        Uri uri = Uri.parse("content://media/external/images/media/" + width);
        // The supplier makes a new stream per open, so the activity can open the uri more than
        // once and read from the start each time.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        return new Intent().setData(uri);
    }

    @Test
    public void eachSeekBarStoresItsValue() {
        int[] ids = {R.id.seekBarVisibilityLocked, R.id.seekBarVisibilityUnlocked,
                R.id.seekBarDesaturationLocked, R.id.seekBarDesaturationUnlocked};
        String[] keys = {"imagevisibilitylocked", "imagevisibilityunlocked",
                "imagedesaturationlocked", "imagedesaturationunlocked"};
        for (int i = 0; i < ids.length; i++) {
            ((SeekBar) activity.findViewById(ids[i])).setProgress(10 + i);
        }
        for (int i = 0; i < ids.length; i++) {
            // The default of -1 fails the check if the key was never written.
            assertEquals(10 + i, prefs.getInt(KEY + keys[i], -1));
        }
    }

    @Test
    public void pickedImageIsSavedScaledDownToTheScreenAndEnabled() {
        File saved = new File(activity.getFilesDir(), "bg.png");

        // A cancelled result is ignored even though the intent carries a valid image.
        activity.onActivityResult(EdgeImageSettingsActivity.PICK_IMAGE, Activity.RESULT_CANCELED, pickedImage(20, 30));
        assertFalse(saved.exists());
        assertFalse(prefs.contains(KEY + "enableimage"));

        activity.onActivityResult(EdgeImageSettingsActivity.PICK_IMAGE, Activity.RESULT_OK, pickedImage(20, 30));
        // A 20x30 image is smaller than the screen and keeps its width of 20.
        assertEquals(20, BitmapFactory.decodeFile(saved.getPath()).getWidth());
        assertTrue(prefs.getBoolean(KEY + "enableimage", false));
        // hasnewimage is the flag the wallpaper engine reads to reload the file.
        assertTrue(prefs.getBoolean(KEY + "hasnewimage", false));

        activity.onActivityResult(EdgeImageSettingsActivity.PICK_IMAGE, Activity.RESULT_OK, pickedImage(2000, 3000));
        Bitmap scaled = BitmapFactory.decodeFile(saved.getPath());
        // A 2000x3000 image is stored at exactly the screen's 320x470, so width and height are
        // scaled separately: 2000 to 320 and 3000 to 470.
        assertEquals("320x470", scaled.getWidth() + "x" + scaled.getHeight());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fileThatIsNoImageIsNotImported() {
        Uri uri = Uri.parse("content://media/external/file/1");
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream("not an image".getBytes()));

        activity.onActivityResult(EdgeImageSettingsActivity.PICK_IMAGE, Activity.RESULT_OK, new Intent().setData(uri));
        assertFalse(new File(activity.getFilesDir(), "bg.png").exists());
        assertFalse(prefs.contains(KEY + "enableimage"));
    }

    @Test
    public void closeFinishes() {
        activity.findViewById(R.id.closeImageSettings).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backArrowShowsTheInterstitialPathThenFinishes() {
        activity.findViewById(R.id.img_back).performClick();
        // With no interstitial loaded after the reset, the back arrow ends with the activity
        // finishing.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nativeBannerFallsBackToTheAdMobTemplateThatStaysHidden() {
        ViewGroup adLayout = activity.findViewById(R.id.ad_layout);
        // One child only: the AdMob template the native banner falls back to, with both its small
        // and large views hidden.
        assertEquals(1, adLayout.getChildCount());
        assertEquals(View.GONE, adLayout.findViewById(R.id.my_template_small).getVisibility());
        assertEquals(View.GONE, adLayout.findViewById(R.id.my_template_large).getVisibility());
    }
}
