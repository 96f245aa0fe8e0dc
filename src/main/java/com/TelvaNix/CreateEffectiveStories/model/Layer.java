/*
 * Parcelable pairing of one Page2 with its Effect list. The frame is written as a nested
 * Parcelable carrying its class name, and the effects as a typed list without per-item class
 * names. Reading must therefore use Page2's class loader and Effect.CREATOR, in that order.
 */
package com.TelvaNix.CreateEffectiveStories.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Layer implements Parcelable {
    public Page2 frame;
    public List<Effect> effects;

    /**
     * Leaves both fields null; a null list is written as -1 and read back by createTypedArrayList
     * as null.
     */
    public Layer() {
    }

    public Layer(Page2 frame, List<Effect> effects) {
        this.frame = frame;
        this.effects = effects;
    }

    protected Layer(Parcel in) {
        frame = in.readParcelable(Page2.class.getClassLoader());
        effects = in.createTypedArrayList(Effect.CREATOR);
    }

    public static final Parcelable.Creator<Layer> CREATOR = new Parcelable.Creator<Layer>() {
        @Override
        public Layer createFromParcel(Parcel in) {
            return new Layer(in);
        }

        @Override
        public Layer[] newArray(int size) {
            return new Layer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(frame, flags);
        dest.writeTypedList(effects);
    }
}
