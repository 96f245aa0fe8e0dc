/*
 * Lazy singleton for loading, capturing and saving bitmaps. Every load goes through decode, which
 * treats a key without a colon as a file path and any other key as a uri for the content resolver.
 * The resolver comes from the context saved by StoriesCreatorApp, so the app must have started
 * first. A saved JPEG can then be passed to addToGallery so the media scanner indexes it.
 */
package com.TelvaNix.CreateEffectiveStories.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;

import com.TelvaNix.CreateEffectiveStories.StoriesCreatorApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapHelper {
    private static BitmapHelper instance;

    public static synchronized BitmapHelper getInstance() {
        if (instance == null) {
            instance = new BitmapHelper();
        }
        return instance;
    }

    public File getTempDir() {
        // Only names the folder; nothing here creates it.
        return new File(StoriesCreatorApp.appContext.getCacheDir(), "temp");
    }

    // key is a file path or a content uri
    public Bitmap getBitmap(String key) {
        return decode(key, null);
    }

    // Decodes the image sampled down to no less than width x height, keeping its aspect ratio.
    public Bitmap loadScaledBitmap(String key, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(key, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the sample size while the next halving still covers the target. E.g. a 4000x3000
        // image for 1000x700: 2000x1500 and 1000x750 both pass, but 500x375 does not, so
        // inSampleSize ends at 4.
        while (options.outWidth / (options.inSampleSize * 2) >= width && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        return decode(key, options);
    }

    private Bitmap decode(String key, BitmapFactory.Options options) {
        // A file path that contains a colon would be opened as a uri instead.
        if (!key.contains(":")) {
            return BitmapFactory.decodeFile(key, options);
        }
        try (InputStream in = StoriesCreatorApp.appContext.getContentResolver().openInputStream(Uri.parse(key))) {
            // An undecodable stream gives null, the same as a failure to open it.
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    public Bitmap captureView(View view) {
        // The view must already be laid out, since createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    // Saves the bitmap as a JPEG; returns its path, or null when it could not be written.
    public String saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        // getParentFile is null for a bare file name, so path must include a folder.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 95 of 100; a false from compress becomes null, the same as an IO failure.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out) ? path : null;
        } catch (IOException e) {
            return null;
        }
    }

    public void addToGallery(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"image/jpeg"}, null);
    }
}
