/*
 * Copies a user-chosen image into app-private storage as the single background file and reads it
 * back. importFile reads the bounds, decodes with a power-of-two sample size, and scales and crops
 * the result to the screen size when it is larger. It then writes a PNG and sets
 * PREF_HAS_NEW_IMAGE, whose listener in the wallpaper engine reloads the file through getImage.
 */
package com.gallarel.borderlight;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageProvider {

    /**
     * The context must be an Activity, because it is cast to reach the window manager for the full
     * display size.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void importFile(Uri uri, Context context) throws IOException {

        File myExternalFile = new File(context.getFilesDir() + File.separator + AppConstants.BACKGROUND_IMAGE_FILENAME);

        Bitmap bitmap;

        Point size = new Point();
        WindowManager wm = ((Activity)context).getWindowManager();
        Display d = wm.getDefaultDisplay();
        d.getRealSize(size);

        int deviceWidth = size.x;
        int deviceHeight = size.y;

        Log.e("BL##", "Decode start: " + System.nanoTime());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(stream, null, options);
        }
        // decode at the largest power-of-two reduction that still covers the screen
        options.inSampleSize = 1;
        // For example, a 4320×9600 image on a 1080×2400 screen ends at sample size 4 (1080×2400),
        // because halving again would fall below the screen.
        while (options.outWidth / (options.inSampleSize * 2) >= deviceWidth && options.outHeight / (options.inSampleSize * 2) >= deviceHeight)
            options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        // The stream is reopened because the first pass consumed it.
        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(stream, null, options);
        }
        Log.e("BL##", "Decode End: " + System.nanoTime());
        if (bitmap == null)
            throw new IOException("Not an image: " + uri);

        Log.e("BL##", String.format("DW: %d, OW: %d, DH: %d, OH: %d", deviceWidth, bitmap.getWidth(), deviceHeight, bitmap.getHeight()));

        if(deviceWidth < bitmap.getWidth() || deviceHeight < bitmap.getHeight()){
            Log.e("BL##", "Image resized");
            // Scales and center-crops to exactly the screen size; images not larger in either
            // dimension are kept as decoded.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, deviceWidth, deviceHeight);
        } else {
            Log.e("BL##", "Image not resized");
        }

        try{
            FileOutputStream out = new FileOutputStream(myExternalFile);
            Log.e("BL##", "Compress start: " + System.nanoTime());
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            Log.e("BL##", "Compress end: " + System.nanoTime());
            SharedPreferences prefs = context.getSharedPreferences("com.gallarel.borderlight", Context.MODE_PRIVATE);
            // The flag is set only after the bitmap is written, so the engine's reload finds the
            // new file.
            prefs.edit().putBoolean(AppConstants.PREF_HAS_NEW_IMAGE, true).apply();
            out.close();
        }
        catch(IOException e){
            e.printStackTrace();
            // I/O errors are rethrown as they are, and any other failure is wrapped in an
            // IOException.
            throw e;
        }
        catch(Throwable e){
            // other failures while saving are reported to the caller too
            throw new IOException(e);
        }
    }

    /**
     * Returns null when no image has been imported.
     */
    public Bitmap getImage(Context context) {
        File f = new File(context.getFilesDir() + File.separator + AppConstants.BACKGROUND_IMAGE_FILENAME);
        if(!f.exists())
            return null;
        return BitmapFactory.decodeFile(context.getFilesDir() + File.separator + AppConstants.BACKGROUND_IMAGE_FILENAME);
    }

    public boolean hasImage(Context context) {
        File f = new File(context.getFilesDir() + File.separator + AppConstants.BACKGROUND_IMAGE_FILENAME);
        return f.exists();
    }
}
