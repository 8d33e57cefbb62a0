/*
 * Models one detail entry of a practice item, read from JSON and carried in Parcels. Three strings
 * come first, then the body and audio objects, each written as a nested Parcelable. The Parcel
 * constructor reads them back in that order, and CREATOR hands Android that constructor.
 */
package com.telvimex.mobile.data.model.network.practicelist;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvimex.mobile.data.model.network.khb.ImageUrl;

/**
 * One detail entry of a practice item: its text and, when it has one, its audio URLs.
 */
public class PracticeItemDetailData implements Parcelable {

    private String contentItemId;
    private String title;
    private String subTitle;
    private PracticeBody body;
    private ImageUrl audio;

    public String getContentItemId() {
        return contentItemId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public PracticeBody getBody() {
        return body;
    }

    public ImageUrl getAudio() {
        return audio;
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
        // body and audio are each written with their class, so each can be null on its own and
        // still read back as null.
        dest.writeParcelable(this.body, flags);
        dest.writeParcelable(this.audio, flags);
    }

    /**
     * No-arg constructor; every field starts null.
     */
    public PracticeItemDetailData() {
    }

    protected PracticeItemDetailData(Parcel in) {
        this.contentItemId = in.readString();
        this.title = in.readString();
        this.subTitle = in.readString();
        this.body = in.readParcelable(PracticeBody.class.getClassLoader());
        // ImageUrl's class loader lets readParcelable find ImageUrl's CREATOR, which rebuilds the
        // URL list as a new ArrayList.
        this.audio = in.readParcelable(ImageUrl.class.getClassLoader());
    }

    public static final Creator<PracticeItemDetailData> CREATOR = new Creator<PracticeItemDetailData>() {
        @Override
        public PracticeItemDetailData createFromParcel(Parcel source) {
            return new PracticeItemDetailData(source);
        }

        @Override
        public PracticeItemDetailData[] newArray(int size) {
            return new PracticeItemDetailData[size];
        }
    };
}
