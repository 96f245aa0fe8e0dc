/*
 * Parcelable page record tying a page to its story, layout template and position. Its four ints
 * are written and read in the same order, pageId first. The public constructor does not set
 * pageId, which stays 0 until assigned directly or read from a Parcel.
 */
package com.TelvaNix.CreateEffectiveStories.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Page2 implements Parcelable {
    public int pageId;
    public int storyId;
    public int layoutId;
    public int pagePosition;

    public Page2(int storyId, int layoutId, int pagePosition) {
        this.storyId = storyId;
        this.layoutId = layoutId;
        this.pagePosition = pagePosition;
    }

    protected Page2(Parcel in) {
        pageId = in.readInt();
        storyId = in.readInt();
        layoutId = in.readInt();
        pagePosition = in.readInt();
    }

    public static final Parcelable.Creator<Page2> CREATOR = new Parcelable.Creator<Page2>() {
        @Override
        public Page2 createFromParcel(Parcel in) {
            return new Page2(in);
        }

        @Override
        public Page2[] newArray(int size) {
            return new Page2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All four fields are ints, so reordering these writes without changing the Parcel
        // constructor would swap values without any error.
        dest.writeInt(pageId);
        dest.writeInt(storyId);
        dest.writeInt(layoutId);
        dest.writeInt(pagePosition);
    }
}
