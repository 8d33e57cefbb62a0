/*
 * Wraps one link string so it can travel in JSON and in Parcels. writeToParcel writes url as a
 * single string, and CREATOR reads it back through the protected constructor.
 */
package com.telvimex.mobile.data.model.network.khb;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Link field: Gson fills url from the url key.
 */
public class KhbUrl implements Parcelable {

    private String url;

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
    }

    /**
     * Leaves url null, so getUrl returns null until Gson fills it.
     */
    public KhbUrl() {
    }

    protected KhbUrl(Parcel in) {
        this.url = in.readString();
    }

    public static final Parcelable.Creator<KhbUrl> CREATOR = new Parcelable.Creator<KhbUrl>() {
        @Override
        public KhbUrl createFromParcel(Parcel source) {
            return new KhbUrl(source);
        }

        @Override
        public KhbUrl[] newArray(int size) {
            return new KhbUrl[size];
        }
    };
}
