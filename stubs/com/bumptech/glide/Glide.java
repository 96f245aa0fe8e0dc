// Stand-in for Glide (not served here without support-fragment): Glide.with(context).load(..) starts a
// request for a drawable resource id, a file path or a content uri.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class Glide {
    private final Context context;

    private Glide(Context context) {
        this.context = context;
    }

    public static Glide with(Context context) {
        return new Glide(context);
    }

    public RequestBuilder<Drawable> load(Integer resourceId) {
        return new RequestBuilder<>(context, resourceId);
    }

    public RequestBuilder<Drawable> load(String pathOrUri) {
        return new RequestBuilder<>(context, pathOrUri);
    }
}
