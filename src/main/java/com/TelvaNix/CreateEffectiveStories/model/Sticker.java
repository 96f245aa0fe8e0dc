/*
 * Models an image placed on a page, with position, size, rotation, alpha, stacking order, flags,
 * an image source and an optional Effect. Its persistent fields travel through a Parcel, while
 * bitmaps and bound views are held only in memory. loadBitmap decodes the source once and keeps
 * the bitmap. bindViews attaches the on-screen views and the key of the scene that shows the
 * sticker.
 */
package com.TelvaNix.CreateEffectiveStories.model;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.TelvaNix.CreateEffectiveStories.util.BitmapHelper;

public class Sticker implements Parcelable {
    public float width, height;
    public float x;
    public float y;
    public float rotation;
    public float alpha;
    public int zOrder;
    public boolean visible;
    public String source;
    public String key;
    public boolean locked;
    public int targetWidth;
    public int targetHeight;
    public boolean flipped;
    /**
     * Filled by loadBitmap and returned on later calls. Like the other transient bitmap and view
     * fields it is never written to the parcel, so a sticker rebuilt from a parcel decodes again.
     */
    public transient Bitmap decodedBitmap;

    public transient Bitmap bitmap;
    public transient ImageView imageView;
    public transient View view;
    public Effect effect;
    public String caption;
    public boolean enabled;

    public Sticker() { }

    /**
     * Chains down to the nine-argument constructor with no caption, rotation 0 and alpha 1; zOrder
     * stays 0 and enabled stays false.
     */
    public Sticker(float x, float y, float width, float height, boolean visible, String source) {
        this(x, y, width, height, visible, source, null);
    }

    public Sticker(float x, float y, float width, float height, boolean visible, String source, String caption) {
        this(x, y, width, height, 0f, 1f, visible, source, caption);
    }

    public Sticker(float x, float y, float width, float height, float rotation, float alpha, boolean visible, String source, String caption) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.alpha = alpha;
        this.visible = visible;
        this.source = source;
        this.caption = caption;
    }

    /**
     * Uses the same defaults as the six-argument form and also sets enabled.
     */
    public Sticker(float x, float y, float width, float height, boolean visible, String source, boolean enabled) {
        this(x, y, width, height, visible, source, null);
        this.enabled = enabled;
    }

    /**
     * Field order here must mirror writeToParcel exactly. It differs from declaration order, with
     * caption read before rotation, alpha and zOrder.
     */
    protected Sticker(Parcel in) {
        x = in.readFloat();
        y = in.readFloat();
        width = in.readFloat();
        height = in.readFloat();
        visible = in.readByte() != 0;
        source = in.readString();
        key = in.readString();
        locked = in.readByte() != 0;
        targetWidth = in.readInt();
        targetHeight = in.readInt();
        flipped = in.readByte() != 0;
        caption = in.readString();
        rotation = in.readFloat();
        alpha = in.readFloat();
        zOrder = in.readInt();
        effect = in.readParcelable(Effect.class.getClassLoader());
        enabled = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Sticker> CREATOR = new Parcelable.Creator<Sticker>() {
        @Override
        public Sticker createFromParcel(Parcel in) {
            return new Sticker(in);
        }

        @Override
        public Sticker[] newArray(int size) {
            return new Sticker[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(x);
        dest.writeFloat(y);
        dest.writeFloat(width);
        dest.writeFloat(height);
        dest.writeByte((byte) (visible ? 1 : 0));
        dest.writeString(source);
        dest.writeString(key);
        dest.writeByte((byte) (locked ? 1 : 0));
        dest.writeInt(targetWidth);
        dest.writeInt(targetHeight);
        dest.writeByte((byte) (flipped ? 1 : 0));
        dest.writeString(caption);
        dest.writeFloat(rotation);
        dest.writeFloat(alpha);
        dest.writeInt(zOrder);
        dest.writeParcelable(effect, flags);
        dest.writeByte((byte) (enabled ? 1 : 0));
    }

    /**
     * Copies geometry, look, source, caption and enabled, but not key, locked, target size or the
     * transient fields, which take their defaults; the given effect replaces other's.
     */
    public Sticker(Sticker other, Effect applyEffect) {
        x = other.x;
        y = other.y;
        width = other.width;
        height = other.height;
        rotation = other.rotation;
        alpha = other.alpha;
        zOrder = other.zOrder;
        visible = other.visible;
        source = other.source;
        caption = other.caption;
        flipped = other.flipped;

        enabled = other.enabled;
        effect = applyEffect;
    }

    // source is either a drawable resource id or a path handled by BitmapHelper; the result is cached
    public Bitmap loadBitmap(Resources resources) {
        // A failed decode leaves the cache null, so the next call tries again.
        if (decodedBitmap != null) return decodedBitmap;
        Bitmap bitmap;
        // Resource ids are decoded by BitmapFactory with default options; any other string is
        // looked up through the shared BitmapHelper instance.
        if (TextUtils.isDigitsOnly(source)) {
            int resourceDrawable = Integer.parseInt(source);
            bitmap = BitmapFactory.decodeResource(resources, resourceDrawable);
        } else {
            BitmapHelper h = BitmapHelper.getInstance();
            bitmap = h.getBitmap(source);
        }
        decodedBitmap = bitmap;
        return bitmap;
    }

    /**
     * Records which scene shows this sticker and which views display it. key is parcelled and
     * survives a round trip, but the views do not.
     */
    public void bindViews(String sceneKey, ImageView iv, View v) {
        key = sceneKey;
        imageView = iv;
        view = v;
    }
}
