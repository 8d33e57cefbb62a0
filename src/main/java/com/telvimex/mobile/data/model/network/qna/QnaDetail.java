/*
 * Holds a list of QnaItem objects and can be passed through an Android Parcel. writeToParcel
 * writes the list with writeTypedList, and the Parcel constructor reads it back using
 * QnaItem.CREATOR, so the write and the read must stay in step.
 */
package com.telvimex.mobile.data.model.network.qna;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QnaDetail implements Parcelable {

    private List<QnaItem> items;

    public List<QnaItem> getItems() {
        return items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.items);
    }

    public QnaDetail() {
    }

    protected QnaDetail(Parcel in) {
        // createTypedArrayList returns null when a null list was written, so items can be null
        // both before and after unparceling.
        this.items = in.createTypedArrayList(QnaItem.CREATOR);
    }

    public static final Parcelable.Creator<QnaDetail> CREATOR = new Parcelable.Creator<QnaDetail>() {
        @Override
        public QnaDetail createFromParcel(Parcel source) {
            return new QnaDetail(source);
        }

        @Override
        public QnaDetail[] newArray(int size) {
            return new QnaDetail[size];
        }
    };
}
