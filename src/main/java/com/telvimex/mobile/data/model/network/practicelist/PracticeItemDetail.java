/*
 * Wraps a list of PracticeItemDetailData and makes it Parcelable. writeToParcel writes the list
 * with writeList, and the Parcel constructor reads it back into a fresh ArrayList.
 */
package com.telvimex.mobile.data.model.network.practicelist;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PracticeItemDetail implements Parcelable {
    private List<PracticeItemDetailData> data;

    public List<PracticeItemDetailData> getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element through writeValue, so every element must be a type Parcel
        // can write, such as a Parcelable.
        dest.writeList(this.data);
    }

    public PracticeItemDetail() {
    }

    protected PracticeItemDetail(Parcel in) {
        // The list is always created before reading, so data is never null after unparcelling, and
        // a list written as null comes back empty. The element class loader lets readList resolve
        // PracticeItemDetailData entries.
        this.data = new ArrayList<>();
        in.readList(this.data, PracticeItemDetailData.class.getClassLoader());
    }

    public static final Creator<PracticeItemDetail> CREATOR = new Creator<PracticeItemDetail>() {
        @Override
        public PracticeItemDetail createFromParcel(Parcel source) {
            return new PracticeItemDetail(source);
        }

        @Override
        public PracticeItemDetail[] newArray(int size) {
            return new PracticeItemDetail[size];
        }
    };
}
