// Stand-in for Glide's RequestBuilder: shows the placeholder, then the image decoded with BitmapFactory and
// sampled down to the requested size. A web address is not fetched (no network here): it keeps the placeholder.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.io.InputStream;

public class RequestBuilder<T> {
    private final Context context;
    private final Object model;
    private RequestOptions options = new RequestOptions();

    RequestBuilder(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    /**
     * Replaces the stored options, whereas Glide's apply merges them into those already set.
     */
    public RequestBuilder<T> apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    /**
     * Decodes synchronously on the calling thread and returns nothing, whereas Glide loads in the
     * background and returns a target.
     */
    public void into(ImageView view) {
        if (options.placeholderId != 0) {
            view.setImageResource(options.placeholderId);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return;

        BitmapFactory.Options sampled = new BitmapFactory.Options();
        sampled.inSampleSize = 1;
        while (options.width > 0 && options.height > 0
                && bounds.outWidth / (sampled.inSampleSize * 2) >= options.width
                && bounds.outHeight / (sampled.inSampleSize * 2) >= options.height) {
            sampled.inSampleSize *= 2;
        }
        Bitmap bitmap = decode(sampled);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    private Bitmap decode(BitmapFactory.Options decodeOptions) {
        if (model instanceof Integer) {
            return BitmapFactory.decodeResource(context.getResources(), (Integer) model, decodeOptions);
        }
        String source = (String) model;
        if (source == null || source.startsWith("http")) return null;
        if (!source.contains(":")) {
            return BitmapFactory.decodeFile(source, decodeOptions);
        }
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(source))) {
            return BitmapFactory.decodeStream(in, null, decodeOptions);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
