/*
 * Robolectric tests for the wallpaper engine. A fake surface keeps each frame's canvas, show()
 * takes the engine through create, surface change and visibility, and frame() runs one queued
 * main-looper task and returns its canvas's shadow. They check the border width before and after
 * its delay and when locked, the name's font, and the saved image's place. They also check path
 * rebuilding after a radius change, reloading a new image, and that hiding stops the frames.
 */
package com.gallarel.borderlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowLegacyPath;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class EdgeWallpaperServiceTest {

    private static final String KEY = "com.gallarel.borderlight.";

    private EdgeWallpaperService service;
    private SharedPreferences prefs;
    private Canvas canvas;

    /** The wallpaper host's surface: each frame's canvas is kept for the test to read. */
    private final ShadowSurfaceView.FakeSurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
        private final Surface surface = new Surface() {
            @Override
            public Canvas lockHardwareCanvas() {
                // A new canvas per lock, so each frame's draw history starts empty and the field
                // always holds the latest frame.
                canvas = new Canvas();
                return canvas;
            }

            @Override
            public void unlockCanvasAndPost(Canvas canvas) {
            }
        };

        @Override
        public Surface getSurface() {
            return surface;
        }
    };

    @Before
    public void setUp() {
        service = Robolectric.setupService(EdgeWallpaperService.class);
        prefs = service.getSharedPreferences("com.gallarel.borderlight", Context.MODE_PRIVATE);
    }

    private WallpaperService.Engine show() {
        WallpaperService.Engine engine = service.onCreateEngine();
        engine.onCreate(holder);
        // A 320x470 surface, which the image position check below depends on.
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 320, 470);
        engine.onVisibilityChanged(true);
        return engine;
    }

    private ShadowLegacyCanvas frame() {
        // Running a single task draws a single frame; later calls draw the next ones.
        shadowOf(Looper.getMainLooper()).runOneTask();
        return Shadow.extract(canvas);
    }

    private void saveImage(int width, int height) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(service.getFilesDir(), "bg.png"))) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void borderGrowsAfterTheDelayToItsSizeLockedOrUnlocked() throws InterruptedException {
        prefs.edit().putInt(KEY + "bordersize", 30).putInt(KEY + "bordersizelockscreen", 12).commit();
        show();

        ShadowLegacyCanvas first = frame();
        // Before the delay only one path is drawn, filled, with no stroked border yet.
        assertEquals(1, first.getPathPaintHistoryCount());
        assertEquals(Paint.Style.FILL, first.getDrawnPathPaint(0).getStyle());

        // Real time passes here, beyond the delay after which the border is drawn.
        Thread.sleep(1400);
        ShadowLegacyCanvas shown = frame();
        assertEquals(2, shown.getPathPaintHistoryCount());
        // The first of the two paths is stroked at the saved bordersize of 30.
        assertEquals(30f, shown.getDrawnPathPaint(0).getStrokeWidth(), 0.01f);

        // Restricted input mode makes the engine treat the screen as locked, so the next frame
        // uses bordersizelockscreen, 12.
        shadowOf((KeyguardManager) service.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
        assertEquals(12f, frame().getDrawnPathPaint(0).getStrokeWidth(), 0.01f);
    }

    @Test
    public void drawsTheNameInItsFontAndTheSavedImage() throws IOException {
        saveImage(10, 20);
        // fonttype 11 selects the OldLondon font; with no name saved, "Edge" is drawn in it.
        prefs.edit().putBoolean(KEY + "enablename", true).putInt(KEY + "fonttype", 11)
                .putBoolean(KEY + "enableimage", true).commit();
        show();

        ShadowLegacyCanvas drawn = frame();
        assertEquals("Edge", drawn.getDrawnTextEvent(0).text);
        ShadowLegacyTypeface font = Shadow.extract(drawn.getDrawnTextEvent(0).paint.getTypeface());
        assertEquals("OldLondon.ttf", font.getFontDescription().getFamilyName());
        // The 10x20 image is centred on the 320x470 surface through a color matrix filter:
        // (320-10)/2 = 155 and (470-20)/2 = 225.
        assertTrue(drawn.getDescription(), drawn.getDescription().contains("bg.png with ColorMatrixColorFilter at (155,225)"));
    }

    @Test
    public void radiusChangeRebuildsThePath() {
        show();
        // The first point of the drawn path starts at y -1; after radiustop becomes 40 it starts
        // at 39.
        assertEquals(-1f, Shadow.<ShadowLegacyPath>extract(frame().getDrawnPath(0)).getPoints().get(0).getY(), 0.01f);

        // apply changes memory at once, and the next frame picks up the new radius without a new
        // engine.
        prefs.edit().putInt(KEY + "radiustop", 40).apply();
        assertEquals(39f, Shadow.<ShadowLegacyPath>extract(frame().getDrawnPath(0)).getPoints().get(0).getY(), 0.01f);
    }

    @Test
    public void newImageIsLoadedAndItsFlagReset() throws IOException {
        prefs.edit().putBoolean(KEY + "enableimage", true).commit();
        show();
        // enableimage alone draws nothing while bg.png does not exist.
        assertFalse(frame().getDescription().contains("bg.png"));

        saveImage(10, 20);
        prefs.edit().putBoolean(KEY + "hasnewimage", true).apply();
        assertTrue(frame().getDescription().contains("bg.png"));
        // With true as the default, this shows the flag was written as false, not removed.
        assertFalse(prefs.getBoolean(KEY + "hasnewimage", true));
    }

    @Test
    public void hidingStopsTheFrames() {
        WallpaperService.Engine engine = show();
        frame();

        engine.onVisibilityChanged(false);
        // An idle looper after hiding means no next frame is queued.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }
}
