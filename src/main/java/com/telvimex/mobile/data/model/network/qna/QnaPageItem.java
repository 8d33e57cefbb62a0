/*
 * A title paired with a content item id, held in QnaPage's list. It is parceled as two strings
 * written in a fixed order.
 */
package com.telvimex.mobile.data.model.network.qna;

import android.os.Parcel;
import android.os.Parcelable;

public class QnaPageItem implements Parcelable {

    private String contentItemId;

    private String title;

    public String getContentItemId() {
        return contentItemId;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contentItemId);
        dest.writeString(this.title);
    }

    public QnaPageItem() {
    }

    /**
     * Both fields are strings, so swapping the two reads would not fail but would silently
     * exchange the id and the title; keep this order identical to writeToParcel.
     */
    protected QnaPageItem(Parcel in) {
        this.contentItemId = in.readString();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<QnaPageItem> CREATOR = new Parcelable.Creator<QnaPageItem>() {
        @Override
        public QnaPageItem createFromParcel(Parcel source) {
            return new QnaPageItem(source);
        }

        @Override
        public QnaPageItem[] newArray(int size) {
            return new QnaPageItem[size];
        }
    };
}
