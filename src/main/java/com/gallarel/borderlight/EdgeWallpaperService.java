/*
 * Draws a live wallpaper: a rounded border, optionally notched at the top in portrait, stroked
 * with a rotating sweep gradient, over an optional background image and optional multi-line text,
 * with everything outside the border filled black. The engine takes all settings from one
 * SharedPreferences file. onSurfaceChanged builds the paints, gradient and path, then registers a
 * listener that rebuilds the path, reloads the image or reapplies text settings when matching keys
 * change. Frames come from a runnable that reposts itself; onVisibilityChanged starts it and
 * hiding or destruction removes it. Keyguard state is polled every frame, so border width, image
 * saturation and brightness ease from their locked to their unlocked values after an unlock.
 */
package com.gallarel.borderlight;

import android.app.KeyguardManager;
import android.app.WallpaperColors;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class EdgeWallpaperService extends WallpaperService {
    /**
     * Holds all per-wallpaper state; onSurfaceChanged must run before the first draw because it
     * creates the paints, prefs, gradient and path that draw uses.
     */
    private class LightWallpaperEngine extends Engine {
        /**
         * Length of the overshoot grow-in of the border width, which starts ANIMATION_DELAY_MILLIS
         * after the wallpaper is shown.
         */
        private static final int ANIMATION_MILLIS = 1000;
        private static final int ANIMATION_DELAY_MILLIS = 300;
        /**
         * Unlock easing lasts 500 ms normally, or 120 ms when the unlock came within 200 ms of the
         * wallpaper being shown.
         */
        private static final int UNLOCK_ANIMATION_MILLIS = 500;
        private static final int UNLOCK_ANIMATION_FAST_MILLIS = 120;
        private SharedPreferences prefs;
        private boolean visible;
        private Paint borderPaint, blackFillPaint, imagePaint;
        private Paint namepaint;
        private int size;
        private String nameStr;
        /**
         * path is the border outline; invPath is a copy filled with inverse even-odd, covering
         * everything outside the border.
         */
        private Path path, invPath;
        private int surfaceHeight, surfaceWidth;
        /**
         * True in landscape, where surfaceWidth and surfaceHeight hold the swapped sizes so the
         * path is built in portrait coordinates and the canvas is rotated in draw.
         */
        private boolean rotated;
        private SweepGradient grad;
        /**
         * System.nanoTime stamps of the last show and the last locked-to-unlocked transition.
         */
        private long showTime = 0, unlockTime = 0;
        /**
         * draw posts this runnable again after each frame, which makes a continuous render loop
         * until draw returns early.
         */
        private Runnable drawWallpaper = new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void run() {
                draw();
            }
        };
        private Handler handler = new Handler();
        private SharedPreferences.OnSharedPreferenceChangeListener listener;
        /**
         * Gradient stops are read only in onSurfaceChanged, and the listener ignores their keys,
         * so a color change shows after the next surface change.
         */
        private int Color1, Color2, Color3, Color4, Color5, Color6, name_color;
        private Bitmap backgroundImage;
        /**
         * True when the wallpaper became visible already unlocked, so unlockProgress returns 1 at
         * once.
         */
        private boolean unlockedInstantly;
        private boolean locked;
        private SurfaceHolder holder;
        private int font;
        /**
         * cm carries the image saturation and darken the brightness scale, both set per frame in
         * draw.
         */
        private ColorMatrix cm;
        private ColorMatrix darken;
        private ColorMatrixColorFilter colorFilter;

        /**
         * Colors are derived from the bundled logo resource, not from what is currently drawn.
         */
        @Nullable
        @Override
        @RequiresApi(api = Build.VERSION_CODES.O_MR1)
        public WallpaperColors onComputeColors() {
            return WallpaperColors.fromBitmap(
                    BitmapFactory.decodeResource(getResources(), R.drawable.logo)
            );
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);

            // Kept so draw can lock and post the surface's canvas.
            holder = surfaceHolder;
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);

            // Swaps the dimensions in landscape so the border geometry is always built
            // portrait-shaped.
            if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                surfaceWidth = height;
                surfaceHeight = width;
                rotated = true;
            } else {
                surfaceWidth = width;
                surfaceHeight = height;
                rotated = false;
            }

            blackFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            namepaint = new Paint();
            blackFillPaint.setStyle(Paint.Style.FILL);
            blackFillPaint.setColor(Color.BLACK);
            borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(Color.WHITE);
            imagePaint = new Paint();
            imagePaint.setColor(Color.WHITE);
            cm = new ColorMatrix();
            darken = new ColorMatrix();
            cm.postConcat(darken);
            colorFilter = new ColorMatrixColorFilter(cm);
            imagePaint.setColorFilter(colorFilter);
            prefs = getSharedPreferences("com.gallarel.borderlight", MODE_PRIVATE);
            // Removes the listener from an earlier surface change before a new one replaces it, so
            // listeners do not pile up.
            prefs.unregisterOnSharedPreferenceChangeListener(listener);

            listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                    // Any geometry key rebuilds the path; the gradient and paints are unaffected.
                    if(    key.equals(AppConstants.PREF_ENABLE_NOTCH)
                            || key.equals(AppConstants.PREF_RADIUS_TOP)
                            || key.equals(AppConstants.PREF_RADIUS_BOTTOM)
                            || key.equals(AppConstants.PREF_NOTCH_WIDTH)
                            || key.equals(AppConstants.PREF_NOTCH_HEIGHT)
                            || key.equals(AppConstants.PREF_NOTCH_RADIUS_TOP)
                            || key.equals(AppConstants.PREF_NOTCH_RADIUS_BOTTOM)
                            || key.equals(AppConstants.PREF_NOTCH_FULLNESS_BOTTOM)) {
                        synchronized (this) {
                            makePath();
                        }
                    } else if(key.equals(AppConstants.PREF_HAS_NEW_IMAGE)) {
                        // Clearing the flag triggers this listener again for the same key, but the
                        // flag then reads false, so the image is not reloaded twice.
                        if(prefs.getBoolean(AppConstants.PREF_HAS_NEW_IMAGE, false)) {
                            prefs.edit().putBoolean(AppConstants.PREF_HAS_NEW_IMAGE, false).apply();
                            updateBackgroundImage();
                        }
                    } else if(key.equals(AppConstants.PREF_ENABLE_NAME)) { makename(); }
                }
            };

            Color1 = prefs.getInt(AppConstants.PREF_BORDER_COLOR1, Color.BLUE);
            Color2 = prefs.getInt(AppConstants.PREF_BORDER_COLOR2, Color.RED);
            Color3 = prefs.getInt(AppConstants.PREF_BORDER_COLOR3, Color.GREEN);
            Color4 = prefs.getInt(AppConstants.PREF_BORDER_COLOR4, Color.parseColor("#FF00FF"));
            Color5 = prefs.getInt(AppConstants.PREF_BORDER_COLOR5, Color.parseColor("#000080"));
            Color6 = prefs.getInt(AppConstants.PREF_BORDER_COLOR6, Color.parseColor("#FFFF00"));
            // A null positions array spreads the six colors evenly around the surface center.
            grad = new SweepGradient(surfaceWidth / 2, surfaceHeight / 2, new int[]{Color1, Color2, Color3, Color4, Color5, Color6}, null);
            borderPaint.setShader(grad);
            namepaint.setTextAlign(Paint.Align.CENTER);
            namepaint.setShader(grad);
            namepaint.setColor(Color.WHITE);
            // Registered only after the paints and gradient exist, because the handlers use them.
            prefs.registerOnSharedPreferenceChangeListener(listener);

            makePath();
            updateBackgroundImage();
            makename();
        }

        /**
         * Reads size, text and font index. Each branch loads an asset typeface and sets the text
         * size to 0.6 × size dp in pixels, e.g. size 80 gives 48 dp, which is 96 px at density 2.
         * Indexes outside 1–12 get the same font as 12.
         */
        private void makename() {
            size = prefs.getInt(AppConstants.PREF_NAME_SIZE, 80);
            nameStr = prefs.getString(AppConstants.PREF_NAME_STRING, "Edge");
            font = prefs.getInt(AppConstants.PREF_NAME_TYPE, 1);
            if (font == 1) {
                namepaint.setTypeface(Typeface.createFromAsset(getAssets(), "A HandMade Font.otf"));
                namepaint.setTextSize(namesize((float) (0.6 * size)));
            } else if (font == 2) {
                namepaint.setTypeface(Typeface.createFromAsset(getAssets(), "A Sweet Melody My Lady.ttf"));
                namepaint.setTextSize(namesize((float) (0.6 * size)));
            } else if (font == 3) {

                namepaint.setTypeface(Typeface.createFromAsset(getAssets(), "abaddon.TTF"));
                namepaint.setTextSize(namesize((float) (0.6 * size)));
            } else if (font == 4) {

                namepaint.setTypeface(Typeface.createFromAsset(getAssets(), "adam_gorry_inline.otf"));
                namepaint.setTextSize(namesize((float) (0.6 * size)));
            } else if (font == 5) {

                namepaint.setTypeface(Typeface.createFromAsset(getAssets(), "adam_gorry_lights.otf"));
                namepaint.setTextSize(namesize((float) (0.6 * size)));
            } else if (font == 6) {

                namepaint.setTypeface(Typeface.createFromAsset(getAssets(), "Adore You.ttf"));
                namepaint.setTextSize(namesize((float) (0.6 * size)));
            } else if (font == 7) {

                namepaint.setTypeface(Typeface.createFromAsset(getAssets(), "Adventure Hollow.otf"));
                namepaint.setTextSize(namesize((float) (0.6 * size)));
            } else if (font == 8) {

                namepaint.setTypeface(Typeface.createFromAsset(getAssets(), "AfterWork.ttf"));
                namepaint.setTextSize(namesize((float) (0.6 * size)));
            } else if (font == 9) {

                namepaint.setTypeface(Typeface.createFromAsset(getAssets(), "Akodia.ttf"));
                namepaint.setTextSize(namesize((float) (0.6 * size)));
            } else if (font == 10) {

                namepaint.setTypeface(Typeface.createFromAsset(getAssets(), "SAMARN_.TTF"));
                namepaint.setTextSize(namesize((float) (0.6 * size)));
            } else if (font == 11) {

                namepaint.setTypeface(Typeface.createFromAsset(getAssets(), "OldLondon.ttf"));
                namepaint.setTextSize(namesize((float) (0.6 * size)));
            } else if (font == 12) {

                namepaint.setTypeface(Typeface.createFromAsset(getAssets(), "Sketch 3D.otf"));
                namepaint.setTextSize(namesize((float) (0.6 * size)));
            } else {
                namepaint.setTypeface(Typeface.createFromAsset(getAssets(), "Sketch 3D.otf"));
                namepaint.setTextSize(namesize((float) (0.6 * size)));
            }
        }

        /**
         * Traces the border counterclockwise from the right edge. The surface is enlarged by 2 and
         * offset by −1 so the straight edges sit one pixel outside the visible area. Only the
         * inner half of the stroke, the rounded corners and the notch show inward.
         */
        private void makePath() {

            float top_rad = prefs.getInt(AppConstants.PREF_RADIUS_TOP, 0);
            float bottom_rad = prefs.getInt(AppConstants.PREF_RADIUS_BOTTOM, 0);
            float notch_height = prefs.getInt(AppConstants.PREF_NOTCH_HEIGHT, 0);
            // The preference holds half the notch width.
            float notch_width = 2 * prefs.getInt(AppConstants.PREF_NOTCH_WIDTH, 0);
            float notch_radius_top = prefs.getInt(AppConstants.PREF_NOTCH_RADIUS_TOP, 0);
            float notch_radius_bottom = prefs.getInt(AppConstants.PREF_NOTCH_RADIUS_BOTTOM, 0);
            float sw = surfaceWidth + 2, sh = surfaceHeight + 2;
            // Length of each straight top segment beside the notch, e.g. sw 1082, top_rad 40,
            // notch_width 200 gives (1082 − 80 − 200) / 2 = 401.
            float notch_center = sw - top_rad - top_rad - notch_width;
            notch_center /= 2;
            // Fullness 0–100 moves the control point of each bottom notch corner. At 0 it lies at
            // (−r, 0) relative to the corner start, and at 100 at (0, r), which changes how the
            // corner bends.
            float real_notch_radius_bottom = notch_radius_bottom * (1 - (prefs.getInt(AppConstants.PREF_NOTCH_FULLNESS_BOTTOM, 0)/100f));
            path = new Path();
            path.moveTo(sw - 1, -1 + top_rad);
            path.rQuadTo(0, -top_rad, -top_rad, -top_rad);

            // The notch is cut only in portrait and only when enabled; otherwise the top edge is
            // straight.
            if(!rotated && prefs.getBoolean(AppConstants.PREF_ENABLE_NOTCH, false)) {
                path.rLineTo(-notch_center + notch_radius_top, 0);
                path.rQuadTo(-notch_radius_top, 0, -notch_radius_top, notch_radius_top);
                path.rLineTo(0, notch_height - notch_radius_top - notch_radius_bottom);
                path.rQuadTo(0 - real_notch_radius_bottom, notch_radius_bottom-real_notch_radius_bottom, -notch_radius_bottom, notch_radius_bottom);
                path.rLineTo(-(notch_width - notch_radius_bottom - notch_radius_bottom), 0);
                path.rQuadTo(real_notch_radius_bottom - notch_radius_bottom, - real_notch_radius_bottom, -notch_radius_bottom, -notch_radius_bottom);
                path.rLineTo(0, -notch_height + notch_radius_top + notch_radius_bottom);
                path.rQuadTo(0, -notch_radius_top, -notch_radius_top, -notch_radius_top);
                path.rLineTo(-notch_center + notch_radius_top, 0);
            } else {
                // The straight top spans the full width minus both top corners.
                path.rLineTo(-(sw - 0 - top_rad - top_rad), 0);
            }
            path.rQuadTo(-top_rad, 0, -top_rad, top_rad);
            // Left edge downward, length sh − top_rad − bottom_rad.
            path.rLineTo(0, -(top_rad + bottom_rad - sh - 0));
            path.rQuadTo(0, bottom_rad, bottom_rad, bottom_rad);
            path.rLineTo(-(bottom_rad + bottom_rad - sw - 0), 0);
            path.rQuadTo(bottom_rad, 0, bottom_rad, -bottom_rad);
            // Right edge back up to the start; close joins the first corner.
            path.rLineTo(0, -(sh - top_rad - bottom_rad));
            path.close();
            invPath = new Path(path);
            // Filling this with black masks everything outside the border, including any image or
            // text drawn there.
            invPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        private void draw() {
            if(!visible)
                return;
            updateLockState();
            Canvas canvas = holder.getSurface().lockHardwareCanvas();

            if(rotated) {
                // Rotating by −90° and shifting down by surfaceWidth maps the portrait-shaped
                // geometry onto the landscape surface.
                Matrix m = new Matrix();
                m.preRotate(-90);
                m.postTranslate(0, surfaceWidth);
                canvas.setMatrix(m);
            }

            // Milliseconds since show minus the 300 ms delay; negative during the delay, e.g. 800
            // ms after show gives 500.
            int animationTime = (int) ((System.nanoTime() - (showTime + ANIMATION_DELAY_MILLIS * 1000000)) / 1000000);
            // Blends the lockscreen width into the unlocked width as the unlock progresses.
            float borderWidth = lerp(prefs.getInt(AppConstants.PREF_BORDER_SIZE_LOCKSCREEN, 20),
                    prefs.getInt(AppConstants.PREF_BORDER_SIZE, 20),
                    unlockProgress());
            OvershootInterpolator interpolator = new OvershootInterpolator();
            // Clamping to 0–1000 ms keeps the overshoot input in 0–1. Scale is 0 during the delay,
            // rises past 1, then settles at 1.
            int clampedTime = Math.min(animationTime, ANIMATION_MILLIS);
            clampedTime = Math.max(clampedTime, 0);
            float scale = interpolator.getInterpolation(clampedTime / ((float) (ANIMATION_MILLIS)));
            borderWidth *= scale;

            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            if(backgroundImage != null && prefs.getBoolean(AppConstants.PREF_ENABLE_IMAGE, false)) {
                // Centers the image on the surface.
                float x = (surfaceWidth - backgroundImage.getWidth()) / 2;
                float y = (surfaceHeight - backgroundImage.getHeight()) / 2;
                // Percent settings become factors, e.g. desaturation 50 gives saturation 0.5 and
                // visibility 50 gives brightness scale 0.5.
                float sLocked = 1 - (prefs.getInt(AppConstants.PREF_IMAGE_DESATURATION_LOCKED, 50) / 100f);
                float sUnlocked = 1 - (prefs.getInt(AppConstants.PREF_IMAGE_DESATURATION_UNLOCKED, 50) / 100f);
                float vLocked = prefs.getInt(AppConstants.PREF_IMAGE_VISIBILITY_LOCKED, 50) / 100f;
                float vUnlocked = prefs.getInt(AppConstants.PREF_IMAGE_VISIBILITY_UNLOCKED, 50) / 100f;
                float v = lerp(vLocked, vUnlocked, unlockProgress());
                cm.setSaturation(lerp(sLocked, sUnlocked, unlockProgress()));
                darken.setScale(v, v, v, 1f);
                // The filter applies saturation, then the brightness scale, to the image.
                cm.postConcat(new ColorMatrix(darken));
                imagePaint.setColorFilter(new ColorMatrixColorFilter(cm));
                canvas.drawBitmap(backgroundImage, x, y, imagePaint);
            }

            // Gradient angle in degrees: elapsed ms divided by (21 − speed)^1.3. Speed 10 gives
            // about 22.6, roughly 44° per second; speed 20 gives 1, 1000° per second.
            float cycleTime = (float) (animationTime / Math.pow(21.0f - prefs.getInt(AppConstants.PREF_CYCLE_SPEED, 10), 1.3));
            Matrix matrix = new Matrix();
            matrix.preRotate(cycleTime, surfaceWidth / 2, surfaceHeight / 2);
            // namepaint shares this gradient, so the text colors rotate with the border.
            grad.setLocalMatrix(matrix);
            borderPaint.setStrokeWidth(borderWidth);
            int x = canvas.getWidth() / 2;
            // Moving the baseline by half of ascent plus descent centers the first text line
            // vertically.
            int y = (int) (canvas.getHeight() / 2 - ((namepaint.descent() + namepaint.ascent()) / 2));

            // Skips the stroke while the width is effectively zero, as during the show delay.
            if(borderWidth > 0.001f)
            canvas.drawPath(path, borderPaint);
            // Rereading text settings each frame picks up size, string and font changes that the
            // listener does not watch.
            makename();
            namepaint.setStrokeWidth(borderWidth);

            if(prefs.getBoolean(AppConstants.PREF_ENABLE_NAME, false)) {
                canvas.translate(0,0);
                // Each line after the first is placed one line height (−ascent + descent) below
                // the previous one.
                String [] values = nameStr.split("\n");
                for(String s: values){

                    canvas.drawText(s, x, y, namepaint);
                    y += -namepaint.ascent() + namepaint.descent();

                }
            }

            // Drawn last so the outside mask covers the image and text.
            canvas.drawPath(invPath, blackFillPaint);
            holder.getSurface().unlockCanvasAndPost(canvas);
            // Queues the next frame on the engine's handler.
            handler.post(drawWallpaper);
        }

        private void updateBackgroundImage() {
            // Yields null when no image file is stored, which draw treats as no image.
            backgroundImage = new ImageProvider().getImage(getApplicationContext());
        }

        public int namesize(float size) {
            // Converts dp to pixels, truncating the fraction.
            return (int) (size * getResources().getDisplayMetrics().density);
        }

        /**
         * Returns 0 while locked and 1 if shown already unlocked. Otherwise returns the time since
         * unlock over the easing length, capped at 1, e.g. 250 ms into a normal unlock gives 0.5.
         */
        private float unlockProgress() {
            if(locked)
                return 0;
            if(unlockedInstantly)
                return 1;

            if(unlockTime - showTime < 200000000)
                return Math.min(1, ((System.nanoTime() - unlockTime) / 1000000 / ((float) UNLOCK_ANIMATION_FAST_MILLIS)));
            else
                return Math.min(1, ((System.nanoTime() - unlockTime) / 1000000 / ((float) UNLOCK_ANIMATION_MILLIS)));
        }

        private float lerp(float a, float b, float t) {
            // t = 0 gives a and t = 1 gives b.
            return a + (b - a) * t;
        }

        private void updateLockState() {
            boolean curLocked;
            if(((KeyguardManager) getApplicationContext().getSystemService(KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode())
                curLocked = true;
            else
                curLocked = false;

            // unlockTime is stamped only on the locked-to-unlocked transition, so progress is
            // measured from that moment.
            if(curLocked) {
                locked = true;
            } else if(locked) {
                locked = false;
                unlockTime = System.nanoTime();
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if(visible) {
                // Resetting showTime restarts the border grow-in and the gradient rotation each
                // time the wallpaper is shown.
                showTime = System.nanoTime();
                updateLockState();
                unlockedInstantly = !locked;
                if(unlockedInstantly)
                    unlockTime = 0;
                handler.post(drawWallpaper);
            } else {
                // Dropping the pending frame stops rendering while hidden.
                handler.removeCallbacks(drawWallpaper);
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            handler.removeCallbacks(drawWallpaper);
            // prefs is null if the surface was never set up.
            if(prefs != null)
                prefs.unregisterOnSharedPreferenceChangeListener(listener);
        }
    }

    /**
     * Each request from the system gets a new engine with its own state.
     */
    @Override
    public Engine onCreateEngine() {
        return new LightWallpaperEngine();
    }
}
