/*
 * Wraps the list of positions where an ad may be placed and carries that list through a Parcel.
 * writeToParcel writes the list element by element. The Parcel constructor reads it back into a
 * new ArrayList using the AdsPosition class loader, so each element is rebuilt by that class's
 * CREATOR.
 */
package com.telvimex.mobile.data.model.network.ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AdsPlacement implements Parcelable {

    private List<AdsPosition> position;

    public List<AdsPosition> getPosition() {
        return position;
    }

    public static final Parcelable.Creator<AdsPlacement> CREATOR = new Parcelable.Creator<AdsPlacement>() {
        @Override
        public AdsPlacement createFromParcel(Parcel source) {
            return new AdsPlacement(source);
        }

        @Override
        public AdsPlacement[] newArray(int size) {
            return new AdsPlacement[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.position);
    }

    public AdsPlacement() {
    }

    protected AdsPlacement(Parcel in) {
        // readList appends into an existing list, so the list must be created before reading.
        this.position = new ArrayList<AdsPosition>();
        in.readList(this.position, AdsPosition.class.getClassLoader());
    }
}
