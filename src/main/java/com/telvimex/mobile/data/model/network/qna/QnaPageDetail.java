/*
 * A titled entry whose QnaDetail holds the QnaItem list; lists of these fill QnaDetaiData and
 * QnaFilterData. It is parcelable by writing the title and then the nested QnaDetail. The Parcel
 * constructor must read them back in that order.
 */
package com.telvimex.mobile.data.model.network.qna;

import android.os.Parcel;
import android.os.Parcelable;

public class QnaPageDetail implements Parcelable {

    private String title;

    private QnaDetail details;

    public String getTitle() {
        return title;
    }

    public QnaDetail getDetails() {
        return details;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeParcelable(this.details, flags);
    }

    public QnaPageDetail() {
    }

    protected QnaPageDetail(Parcel in) {
        this.title = in.readString();
        // Passing QnaDetail's class loader lets readParcelable locate QnaDetail.CREATOR; a details
        // value written as null comes back as null.
        this.details = in.readParcelable(QnaDetail.class.getClassLoader());
    }

    public static final Parcelable.Creator<QnaPageDetail> CREATOR = new Parcelable.Creator<QnaPageDetail>() {
        @Override
        public QnaPageDetail createFromParcel(Parcel source) {
            return new QnaPageDetail(source);
        }

        @Override
        public QnaPageDetail[] newArray(int size) {
            return new QnaPageDetail[size];
        }
    };
}
