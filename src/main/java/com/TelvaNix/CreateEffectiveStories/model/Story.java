/*
 * Parcelable story record of an id and a name; a null name is carried through by writeString and
 * readString.
 */
package com.TelvaNix.CreateEffectiveStories.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Story implements Parcelable {
    public int storyId;
    public String storyName;

    /**
     * storyId stays 0 until assigned directly or read from a Parcel.
     */
    public Story(String storyName) {
        this.storyName = storyName;
    }

    protected Story(Parcel in) {
        storyId = in.readInt();
        storyName = in.readString();
    }

    public static final Parcelable.Creator<Story> CREATOR = new Parcelable.Creator<Story>() {
        @Override
        public Story createFromParcel(Parcel in) {
            return new Story(in);
        }

        @Override
        public Story[] newArray(int size) {
            return new Story[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the Parcel constructor's read order: id, then name.
        dest.writeInt(storyId);
        dest.writeString(storyName);
    }
}
