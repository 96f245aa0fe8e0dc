/*
 * Holds a story's cover and its list of layers, and flattens both into a Parcel so a whole book
 * can move between Android components; reading back depends on the same order, cover first and
 * then layers.
 */
package com.TelvaNix.CreateEffectiveStories.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Book implements Parcelable {
    public Story cover;
    public List<Layer> layers;

    public Book() {
    }

    /**
     * Reads must follow the order writeToParcel writes in, because swapping the two reads would
     * misparse the parcel.
     */
    protected Book(Parcel in) {
        cover = in.readParcelable(Story.class.getClassLoader());
        layers = in.createTypedArrayList(Layer.CREATOR);
    }

    public static final Parcelable.Creator<Book> CREATOR = new Parcelable.Creator<Book>() {
        @Override
        public Book createFromParcel(Parcel in) {
            return new Book(in);
        }

        @Override
        public Book[] newArray(int size) {
            return new Book[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(cover, flags);
        dest.writeTypedList(layers);
    }
}
