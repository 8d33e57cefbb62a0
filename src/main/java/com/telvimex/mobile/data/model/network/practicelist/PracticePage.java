/*
 * Holds the PracticeItem list of one page and makes it Parcelable. The list is written with
 * writeList and read back using PracticeItem's class loader.
 */
package com.telvimex.mobile.data.model.network.practicelist;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PracticePage implements Parcelable {
    private List<PracticeItem> items;

    public List<PracticeItem> getItems() {
        return items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.items);
    }

    public PracticePage() {
    }

    protected PracticePage(Parcel in) {
        // A fresh ArrayList is always created before readList fills it. So items is never null
        // after unparcelling, and a list that was written as null comes back empty.
        this.items = new ArrayList<>();
        in.readList(this.items, PracticeItem.class.getClassLoader());
    }

    public static final Creator<PracticePage> CREATOR = new Creator<PracticePage>() {
        @Override
        public PracticePage createFromParcel(Parcel source) {
            return new PracticePage(source);
        }

        @Override
        public PracticePage[] newArray(int size) {
            return new PracticePage[size];
        }
    };
}
