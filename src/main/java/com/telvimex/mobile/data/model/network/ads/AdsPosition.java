/*
 * Holds the single location string of an ad position and is Parcelable so it can travel inside the
 * AdsPlacement list. The string written in writeToParcel is the only value the Parcel constructor
 * reads back. Any field added later must be written and read at the same place in both.
 */
package com.telvimex.mobile.data.model.network.ads;

import android.os.Parcel;
import android.os.Parcelable;

public class AdsPosition implements Parcelable {

    private String location;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.location);
    }

    public AdsPosition() {
    }

    protected AdsPosition(Parcel in) {
        this.location = in.readString();
    }

    public static final Parcelable.Creator<AdsPosition> CREATOR = new Parcelable.Creator<AdsPosition>() {
        @Override
        public AdsPosition createFromParcel(Parcel source) {
            return new AdsPosition(source);
        }

        @Override
        public AdsPosition[] newArray(int size) {
            return new AdsPosition[size];
        }
    };

    public String getLocation() {
        return location;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
