/*
 * Holds the QnaPageItem list of one QnaSection and can be passed through a Parcel. writeToParcel
 * writes the list with writeTypedList, and the Parcel constructor rebuilds it with
 * QnaPageItem.CREATOR, so the element type on both sides must match.
 */
package com.telvimex.mobile.data.model.network.qna;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QnaPage implements Parcelable {

    private List<QnaPageItem> items;

    public List<QnaPageItem> getItems() {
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

    public QnaPage() {
    }

    protected QnaPage(Parcel in) {
        // Returns null if a null list was written, so callers of getItems must allow for null.
        this.items = in.createTypedArrayList(QnaPageItem.CREATOR);
    }

    public static final Parcelable.Creator<QnaPage> CREATOR = new Parcelable.Creator<QnaPage>() {
        @Override
        public QnaPage createFromParcel(Parcel source) {
            return new QnaPage(source);
        }

        @Override
        public QnaPage[] newArray(int size) {
            return new QnaPage[size];
        }
    };
}
