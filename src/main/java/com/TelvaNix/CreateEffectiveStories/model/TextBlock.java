/*
 * Models a positioned block of styled text on a page and renders it into a TextView. Its layout
 * and style fields are flattened into a Parcel, with an optional Effect written first. bind scales
 * geometry and font size by a single factor, loads the typeface, and applies gravity and the line
 * limit. It then picks the displayed string from an override, a formatted current time, the user's
 * name or the stored text.
 */
package com.TelvaNix.CreateEffectiveStories.model;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.TelvaNix.CreateEffectiveStories.util.DateHelper;
import com.TelvaNix.CreateEffectiveStories.util.ImageLoader;

public class TextBlock implements Parcelable {
    public float width, height;
    public float x;
    public float y;

    public int gravity;

    public int textSize;
    public String fontPath;
    public String color;
    public String text;
    public boolean bold;
    public boolean italic;
    public int maxLines;
    /**
     * When set, this is shown instead of every other text source.
     */
    public String overrideText;
    /**
     * When set, bind shows the current time formatted through DateHelper with this key instead of
     * text.
     */
    public String dynamicKey;
    /**
     * Used only when dynamicKey is null, and falls back to text if no name is found.
     */
    public boolean useUserName;

    public transient TextView textView;
    public Effect effect;

    public TextBlock(float x, float y, float width, float height, int gravity, int textSize, String fontPath, boolean bold, boolean italic, String color, String text, int maxLines) {
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
        this.gravity = gravity;
        this.textSize = textSize;
        this.fontPath = fontPath;
        this.bold = bold;
        this.italic = italic;
        this.color = color;
        this.text = text;
        this.maxLines = maxLines;
    }

    /**
     * Reads in writeToParcel's order, starting with the effect.
     */
    protected TextBlock(Parcel in) {
        effect = in.readParcelable(Effect.class.getClassLoader());
        x = in.readFloat();
        y = in.readFloat();
        width = in.readFloat();
        height = in.readFloat();
        text = in.readString();
        gravity = in.readInt();
        textSize = in.readInt();
        fontPath = in.readString();
        bold = in.readByte() != 0;
        italic = in.readByte() != 0;
        maxLines = in.readInt();
        color = in.readString();
        overrideText = in.readString();
        dynamicKey = in.readString();
        useUserName = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TextBlock> CREATOR = new Parcelable.Creator<TextBlock>() {
        @Override
        public TextBlock createFromParcel(Parcel in) {
            return new TextBlock(in);
        }

        @Override
        public TextBlock[] newArray(int size) {
            return new TextBlock[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(effect, flags);
        dest.writeFloat(x);
        dest.writeFloat(y);
        dest.writeFloat(width);
        dest.writeFloat(height);
        dest.writeString(text);
        dest.writeInt(gravity);
        dest.writeInt(textSize);
        dest.writeString(fontPath);
        dest.writeByte((byte) (bold ? 1 : 0));
        dest.writeByte((byte) (italic ? 1 : 0));
        dest.writeInt(maxLines);
        dest.writeString(color);
        dest.writeString(overrideText);
        dest.writeString(dynamicKey);
        dest.writeByte((byte) (useUserName ? 1 : 0));
    }

    /**
     * Copies layout, style and text but not overrideText, dynamicKey or useUserName, which reset
     * to null and false; the given effect replaces other's.
     */
    public TextBlock(TextBlock other, Effect applyEffect) {
        width = other.width;
        height = other.height;
        x = other.x;
        y = other.y;
        gravity = other.gravity;
        textSize = other.textSize;
        fontPath = other.fontPath;
        bold = other.bold;
        italic = other.italic;
        color = other.color;
        text = other.text;
        maxLines = other.maxLines;

        effect = applyEffect;
    }

    public void bind(TextView textView, Resources resources, float scale, View.OnClickListener clickListener) {
        this.textView = textView;

        // Width, height and position are all multiplied by scale, so scale 1.5 turns a 200 by 80
        // block at 10,20 into 300 by 120 at 15,30.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams((int) (width * scale), (int) (height * scale));
        // color must be a string Color.parseColor accepts, such as a #RRGGBB value, or the call
        // throws.
        this.textView.setTextColor(Color.parseColor(color));

        float textSize = this.textSize * scale;
        // Text is set 2 percent smaller than the scaled size, so textSize 40 at scale 1.5 gives 60
        // and then 58.8 pixels.
        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize - textSize * 0.02f);

        Typeface font;
        // Paths under fonts/ are loaded from the app's assets, and any other path is loaded from
        // the file system.
        if (fontPath.startsWith("fonts/")) {
            font = Typeface.createFromAsset(
                    resources.getAssets(),
                    fontPath);
        } else {
            font = Typeface.createFromFile(fontPath);
        }

        if (font != null) {
            this.textView.setTypeface(font);
            // Each later call replaces the style: bold alone gives BOLD, italic alone gives
            // ITALIC, and both end on BOLD_ITALIC.
            if (bold) this.textView.setTypeface(font, Typeface.BOLD);
            if (italic) this.textView.setTypeface(font, bold ? Typeface.BOLD_ITALIC : Typeface.ITALIC);
        }

        // gravity code: 1 = left, 3 = right, anything else centered
        if (this.gravity == 1) {
            this.textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        } else if (this.gravity == 3) {
            this.textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        } else {
            this.textView.setGravity(Gravity.CENTER);
        }
        this.textView.setX(x * scale);
        this.textView.setY(y * scale);
        this.textView.setLayoutParams(lp);
        this.textView.setMaxLines(maxLines);
        // Text longer than maxLines is cut with an ellipsis at the end.
        this.textView.setEllipsize(TextUtils.TruncateAt.END);
        this.textView.setOnClickListener(clickListener);

        // Priority runs from overrideText, to the formatted time when dynamicKey is set, to the
        // user name when useUserName is true and a name is found, and otherwise to text.
        String t = text;

        if (dynamicKey != null) {
            t = DateHelper.getInstance().format(System.currentTimeMillis(), dynamicKey);
        } else if (useUserName) {
            String name = ImageLoader.getInstance().getUserName(textView.getContext());
            if (name != null) t = name;
        }

        this.textView.setText(overrideText != null ? overrideText : t);
    }
}
