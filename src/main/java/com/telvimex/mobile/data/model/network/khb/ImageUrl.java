/*
 * Wraps the list of media paths that several models share and lets it cross Android components.
 * writeToParcel stores the list as strings, and CREATOR rebuilds it through the Parcel
 * constructor.
 */
package com.telvimex.mobile.data.model.network.khb;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Media field: Gson fills urls from the urls key. The paths are relative to the media base URL.
 */
public class ImageUrl implements Parcelable {

    private List<String> urls;

    /**
     * Leaves urls null, so getUrls then returns null, not an empty list.
     */
    public ImageUrl() {
    }

    public ImageUrl(List<String> urls) {
        this.urls = urls;
    }

    public List<String> getUrls() {
        // Returns the held list itself, so changes made through it show in this object.
        return urls;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a null marker and read back as null.
        dest.writeStringList(this.urls);
    }

    protected ImageUrl(Parcel in) {
        this.urls = in.createStringArrayList();
    }

    public static final Parcelable.Creator<ImageUrl> CREATOR = new Parcelable.Creator<ImageUrl>() {
        @Override
        public ImageUrl createFromParcel(Parcel source) {
            return new ImageUrl(source);
        }

        @Override
        public ImageUrl[] newArray(int size) {
            return new ImageUrl[size];
        }
    };
}
