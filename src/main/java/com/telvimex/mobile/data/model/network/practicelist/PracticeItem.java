/*
 * Models one practice item that comes from JSON and is passed between Android components as a
 * Parcelable. Its text fields are plain strings, while details is a nested Parcelable written with
 * writeParcelable and read with readParcelable in matching order.
 */
package com.telvimex.mobile.data.model.network.practicelist;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One item of a practice page, with its detail entries.
 */
public class PracticeItem implements Parcelable {

    private String contentItemId;
    private String title;
    private String subTitle;
    private PracticeItemDetail details;

    public String getContentItemId() {
        return contentItemId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public PracticeItemDetail getDetails() {
        return details;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads the fields back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contentItemId);
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeParcelable(this.details, flags);
    }

    public PracticeItem() {
    }

    protected PracticeItem(Parcel in) {
        this.contentItemId = in.readString();
        this.title = in.readString();
        this.subTitle = in.readString();
        // The class loader lets readParcelable find PracticeItemDetail's CREATOR; a details field
        // that was null when written comes back null.
        this.details = in.readParcelable(PracticeItemDetail.class.getClassLoader());
    }

    /**
     * Creator here is Parcelable.Creator, visible without a prefix because the class implements
     * Parcelable.
     */
    public static final Creator<PracticeItem> CREATOR = new Creator<PracticeItem>() {
        @Override
        public PracticeItem createFromParcel(Parcel source) {
            return new PracticeItem(source);
        }

        @Override
        public PracticeItem[] newArray(int size) {
            return new PracticeItem[size];
        }
    };
}
