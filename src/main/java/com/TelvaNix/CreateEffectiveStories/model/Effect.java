/*
 * Parcelable record of one item on a page: a string that is treated as an image or as text
 * depending on isImage, plus its own id and its page's id. The Parcel constructor and
 * writeToParcel keep the same field order, and the boolean travels as a byte, 1 for true.
 */
package com.TelvaNix.CreateEffectiveStories.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Effect implements Parcelable {
    public int imageTextId;
    public int pageId;
    public String imageOrText;
    public boolean isImage;

    /**
     * Both ids stay 0 here; they are set only by direct assignment or by reading a Parcel.
     */
    public Effect(String imageOrText, boolean isImage) {
        this.imageOrText = imageOrText;
        this.isImage = isImage;
    }

    protected Effect(Parcel in) {
        imageTextId = in.readInt();
        pageId = in.readInt();
        imageOrText = in.readString();
        isImage = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Effect> CREATOR = new Parcelable.Creator<Effect>() {
        @Override
        public Effect createFromParcel(Parcel in) {
            return new Effect(in);
        }

        @Override
        public Effect[] newArray(int size) {
            return new Effect[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(imageTextId);
        dest.writeInt(pageId);
        dest.writeString(imageOrText);
        dest.writeByte((byte) (isImage ? 1 : 0));
    }
}
