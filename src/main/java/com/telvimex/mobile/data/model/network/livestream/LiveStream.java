/*
 * Models one live stream entry decoded from JSON and carried between screens as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order and the same write/read
 * pairs, or every later field is read from the wrong bytes. CREATOR is how Android reaches that
 * constructor.
 */
package com.telvimex.mobile.data.model.network.livestream;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvimex.mobile.data.model.network.khb.HtmlBody;
import com.telvimex.mobile.data.model.network.khb.KhbUrl;

/**
 * One live stream entry. It is passed to the player screen as the liveData extra. For a YouTube
 * live, videoURL holds the YouTube link.
 */
public class LiveStream implements Parcelable {

    private String liveID;
    private String title;
    private HtmlBody htmlBody;
    private boolean live;
    private boolean youtubeLive;
    private KhbUrl videoURL;
    private boolean canAsk;

    public String getLiveID() {
        return liveID;
    }

    public String getTitle() {
        return title;
    }

    public HtmlBody getHtmlBody() {
        return htmlBody;
    }

    public boolean isLive() {
        return live;
    }

    public boolean isYoutubeLive() {
        return youtubeLive;
    }

    public KhbUrl getVideoURL() {
        return videoURL;
    }

    public boolean isCanAsk() {
        return canAsk;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads the fields back in this same order. Each flag is one byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.liveID);
        dest.writeString(this.title);
        // writeParcelable records the object's class before its data, so the reader can find
        // HtmlBody's CREATOR; a null htmlBody is stored as a null marker and comes back as null.
        dest.writeParcelable(this.htmlBody, flags);
        dest.writeByte(this.live ? (byte) 1 : (byte) 0);
        dest.writeByte(this.youtubeLive ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.videoURL, flags);
        dest.writeByte(this.canAsk ? (byte) 1 : (byte) 0);
    }

    /**
     * No-arg constructor; without it, the only constructor would take a Parcel.
     */
    public LiveStream() {
    }

    protected LiveStream(Parcel in) {
        this.liveID = in.readString();
        this.title = in.readString();
        this.htmlBody = in.readParcelable(HtmlBody.class.getClassLoader());
        // Any nonzero byte reads as true, so the 1 written for live=true comes back as true and 0
        // comes back as false.
        this.live = in.readByte() != 0;
        this.youtubeLive = in.readByte() != 0;
        this.videoURL = in.readParcelable(KhbUrl.class.getClassLoader());
        this.canAsk = in.readByte() != 0;
    }

    public static final Parcelable.Creator<LiveStream> CREATOR = new Parcelable.Creator<LiveStream>() {
        @Override
        public LiveStream createFromParcel(Parcel source) {
            return new LiveStream(source);
        }

        @Override
        public LiveStream[] newArray(int size) {
            return new LiveStream[size];
        }
    };
}
