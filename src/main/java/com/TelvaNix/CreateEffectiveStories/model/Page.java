/*
 * Describes one page of a story, with its pixel size, padding, background image reference and the
 * stickers and text blocks laid over it, and can be flattened into a Parcel. Orientation is
 * derived from width and height and stored as an ordinal of the nested enum. It is then used to
 * size an ImageView before Glide loads the image into it. Decoded bitmaps, the drawable built from
 * them and the Glide options are cached on the instance and are not written to the parcel, so a
 * page rebuilt from a parcel decodes again on first use.
 */
package com.TelvaNix.CreateEffectiveStories.model;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.TelvaNix.CreateEffectiveStories.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class Page implements Parcelable {
    public int index;
    public String imagePath;
    public String imageUrl;
    public List<Sticker> images;
    public List<TextBlock> texts;
    public float height;
    public float width;
    public int padding;
    public boolean clickable;
    /**
     * Cached by decodeBitmap; it stays null while imagePath is empty or decoding fails, so each
     * later call tries again.
     */
    private transient Bitmap bitmapCache;
    private transient Drawable drawableCache;
    /**
     * Built once by loadInto and reused, so its override size is the limitSize of the first call.
     */
    private transient com.bumptech.glide.request.RequestOptions requestOptions;

    /**
     * Holds an Orientation ordinal, or -1 until one has been computed.
     */
    public int orientation = -1;

    private Page(int index, List<Sticker> images, List<TextBlock> texts, float width, float height, int padding) {
        this.index = index;
        this.images = images;
        this.texts = texts;
        this.width = width;
        this.height = height;
        this.padding = padding;

        // Orientation is derived here, so pages built through either public constructor start with
        // a computed value rather than -1.
        updateOrientation();
    }

    public enum Orientation {
        PORTRAIT, SQUARE, LANDSCAPE
    }

    public Page(int index, List<Sticker> images, List<TextBlock> texts, String imagePath, String imageUrl, float width, float height, int padding, boolean clickable) {
        this(index, images, texts, width, height, padding);
        this.imagePath = imagePath;
        this.imageUrl = imageUrl;
        this.clickable = clickable;
    }

    /**
     * Reads in exactly the order writeToParcel writes, including height before width; orientation
     * is restored as stored, not recomputed.
     */
    protected Page(Parcel in) {
        index = in.readInt();
        imagePath = in.readString();
        imageUrl = in.readString();
        images = in.createTypedArrayList(Sticker.CREATOR);
        texts = in.createTypedArrayList(TextBlock.CREATOR);
        height = in.readFloat();
        width = in.readFloat();
        padding = in.readInt();
        clickable = in.readByte() != 0;
        orientation = in.readInt();
    }

    public static final Parcelable.Creator<Page> CREATOR = new Parcelable.Creator<Page>() {
        @Override
        public Page createFromParcel(Parcel in) {
            return new Page(in);
        }

        @Override
        public Page[] newArray(int size) {
            return new Page[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(imagePath);
        dest.writeString(imageUrl);
        dest.writeTypedList(images);
        dest.writeTypedList(texts);
        dest.writeFloat(height);
        dest.writeFloat(width);
        dest.writeInt(padding);
        dest.writeByte((byte) (clickable ? 1 : 0));
        dest.writeInt(orientation);
    }

    /**
     * Copies every parcelled scalar of other but takes new sticker and text lists; the caches are
     * not copied, so the copy decodes its own image.
     */
    public Page(Page other, List<Sticker> images, List<TextBlock> texts) {
        this(other.index, images, texts, other.imagePath, other.imageUrl, other.width, other.height, other.padding, other.clickable);
    }

    /**
     * Wraps the result of decodeBitmap only once; when no bitmap can be produced it returns null
     * and tries again on the next call.
     */
    public Drawable loadDrawable(Resources resources) {
        if (drawableCache == null) {
            Bitmap bitmap = decodeBitmap(resources);
            if (bitmap != null) {
                drawableCache = new BitmapDrawable(resources, bitmap);
            }
        }
        return drawableCache;
    }

    public void updateOrientation() {
        // The ratio picks the case: 1080 by 1920 gives 0.5625, so PORTRAIT (ordinal 0); equal
        // sides give SQUARE (1); wider than tall gives LANDSCAPE (2).
        orientation = (width / height == 1 ? Orientation.SQUARE : width / height > 1 ? Orientation.LANDSCAPE : Orientation.PORTRAIT).ordinal();
    }

    // Largest size with the aspect ratio of size that fits into bounds
    private Point fitSize(Point size, Point bounds) {
        // Starts at the full bound width and drops to the full bound height if that is too tall.
        // Size 1080x1920 in bounds 1000x1000 gives ratio 0.5625 and y 1777.8, which exceeds 1000,
        // so y becomes 1000 and x 562.5, returned truncated as 562 by 1000.
        float sizeRatio = (float) size.x / size.y;
        float x = bounds.x,
            y = x/ sizeRatio;
        if (y > bounds.y) {
            y = bounds.y;
            x = y * sizeRatio;
        }
        return new Point((int) x, (int) y);
    }

    /**
     * Sets the view's layout params to the page's aspect ratio fitted inside bounds; a null view
     * is ignored, and the view must already have layout params.
     */
    public void resize(View view, Point bounds) {
        if (view == null) return;

        Point fitSize = fitSize(new Point((int) width, (int) height), bounds);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = fitSize.x;
        layoutParams.height = fitSize.y;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Pins one side to limitSize and derives the other from the ratio. A landscape 1920 by 1080
     * page with limit 600 gets 600 by 337, and a portrait 1080 by 1920 page gets 337 by 600.
     */
    private void applyLayout(Page page, int limitSize, ImageView imageView) {
        float ratio = page.width / page.height;
        if (page.orientation == -1) {
            updateOrientation();
        }
        if (page.orientation == Orientation.LANDSCAPE.ordinal()) {
            imageView.getLayoutParams().width = limitSize;
            imageView.getLayoutParams().height = (int) (imageView.getLayoutParams().width / ratio);
        } else if (page.orientation == Orientation.PORTRAIT.ordinal()) {
            imageView.getLayoutParams().height = limitSize;
            imageView.getLayoutParams().width = (int) (imageView.getLayoutParams().height * ratio);
        } else if (page.orientation == Orientation.SQUARE.ordinal()) {
            imageView.getLayoutParams().width = limitSize;
            imageView.getLayoutParams().height = limitSize;
        }
    }

    // imageUrl holds either a drawable resource id or a path/URL
    public void loadInto(ImageView image, Context context, int limitSize) {
        applyLayout(this, limitSize, image);
        // The override caps the decoded image at limitSize in both directions, and a transparent
        // placeholder shows until loading ends.
        if (requestOptions == null)
            requestOptions = new com.bumptech.glide.request.RequestOptions()
                .override(limitSize, limitSize)
                .placeholder(R.color.transparent);

        com.bumptech.glide.RequestBuilder<Drawable> pr;
        // A digits-only string is parsed as a resource id and loaded that way; any other value is
        // handed to Glide as a string model.
        if (TextUtils.isDigitsOnly(imageUrl)) {
            pr = Glide.with(context).load(Integer.parseInt(imageUrl));
        } else if (imageUrl.startsWith("http")) {
            pr = Glide.with(context).load(imageUrl);
        } else {

            pr = Glide.with(context).load(imageUrl);
        }
        pr.apply(requestOptions).into(image);
    }

    public Bitmap decodeBitmap(Resources resources) {
        // TextUtils.isEmpty also covers null, so an absent path returns null without touching the
        // cache.
        if (TextUtils.isEmpty(imagePath)) return null;

        Bitmap bitmap = null;
        if (bitmapCache == null) {
            // Digits-only paths are drawable resource ids and anything else is a file path. Both
            // decode with sample size 3, which the decoder rounds down to a power of two, so each
            // side comes out at half size.
            if (TextUtils.isDigitsOnly(imagePath)) {
                int resourceDrawable = Integer.parseInt(imagePath);
                BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                bitmapOptions.inScaled = true;
                bitmapOptions.inSampleSize = 3;
                bitmap = BitmapFactory.decodeResource(resources, resourceDrawable, bitmapOptions);
            } else {
                BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                bitmapOptions.inScaled = true;
                bitmapOptions.inSampleSize = 3;
                bitmap = BitmapFactory.decodeFile(imagePath, bitmapOptions);
            }
            bitmapCache = bitmap;
        }

        return bitmapCache;
    }
}
