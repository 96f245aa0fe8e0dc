/*
 * Pairs a Page and a Page2 with a title and subtitle as one pager entry and flattens all four into
 * a Parcel. The title doubles as the fragment tag the pager uses to find this scene's fragment.
 */
package com.TelvaNix.CreateEffectiveStories.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.commonsware.cwac.pager.PageDescriptor;

public class Scene implements PageDescriptor {
    private String title, subtitle;

    public Page page;
    public Page2 frame;

    public Scene(String title, String subtitle, Page page, Page2 frame) {
        this.title = title;
        this.subtitle = subtitle;
        this.page = page;
        this.frame = frame;
    }

    /**
     * Reads title, subtitle, page and frame in the same order writeToParcel writes them.
     */
    private Scene(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        page = in.readParcelable(Page.class.getClassLoader());
        frame = in.readParcelable(Page2.class.getClassLoader());
    }

    public static final Parcelable.Creator<Scene> CREATOR = new Parcelable.Creator<Scene>() {
        @Override
        public Scene createFromParcel(Parcel in) {
            return new Scene(in);
        }

        @Override
        public Scene[] newArray(int size) {
            return new Scene[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeParcelable(page, flags);
        dest.writeParcelable(frame, flags);
    }

    /**
     * Scenes with equal titles share a tag, so titles must differ for the pager to tell their
     * fragments apart.
     */
    @Override
    public String getFragmentTag() {
        return title;
    }
}
