/*
 * Holds one video's metadata plus four thumbnail variants (default, medium, high and max
 * resolution), each stored as a URL with a width and height. It also lets the object pass between
 * Android components as a Parcelable. writeToParcel writes all twenty-four fields in a fixed
 * order, and the Parcel constructor, called through CREATOR, reads them back in that same order.
 * No field has a setter, so an instance built with the no-arg constructor keeps strings null, ints
 * 0 and the flag false.
 */
package com.telvimex.mobile.data.model.network.khbyoutube;

import android.os.Parcel;
import android.os.Parcelable;

public class YoutubeVideo implements Parcelable {

    private String videoId;
    private String title;
    private String snippet;
    private String description;
    private String datePublished;
    private String dateSyncDate;
    private String channelId;
    private String channelTitle;
    private String playlistId;
    /**
     * Written with writeInt, so unlike the string fields it can never be null and reads back as 0
     * when unset.
     */
    private int position;

    private String privacyStatus;
    /**
     * Travels through the Parcel as a single byte, 1 for true and 0 for false.
     */
    private boolean isHideFromService;

    /**
     * Each thumbnail size is three flat fields (URL, width, height) rather than a nested object,
     * so adding a size means extending both writeToParcel and the Parcel constructor.
     */
    private String defaultUrl;
    private int defaultWidth;
    private int defaultHeight;

    private String mediumUrl;
    private int mediumWidth;
    private int mediumHeight;

    private String highUrl;
    private int highWidth;
    private int highHeight;

    private String maxResUrl;
    private int maxResWidth;
    private int maxResHeight;

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getDescription() {
        return description;
    }

    public String getDatePublished() {
        return datePublished;
    }

    public String getDateSyncDate() {
        return dateSyncDate;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public String getPlaylistId() {
        return playlistId;
    }

    public int getPosition() {
        return position;
    }

    public String getPrivacyStatus() {
        return privacyStatus;
    }

    public boolean isHideFromService() {
        return isHideFromService;
    }

    public String getDefaultUrl() {
        return defaultUrl;
    }

    public int getDefaultWidth() {
        return defaultWidth;
    }

    public int getDefaultHeight() {
        return defaultHeight;
    }

    public String getMediumUrl() {
        return mediumUrl;
    }

    public int getMediumWidth() {
        return mediumWidth;
    }

    public int getMediumHeight() {
        return mediumHeight;
    }

    public String getHighUrl() {
        return highUrl;
    }

    public int getHighWidth() {
        return highWidth;
    }

    public int getHighHeight() {
        return highHeight;
    }

    public String getMaxResUrl() {
        return maxResUrl;
    }

    public int getMaxResWidth() {
        return maxResWidth;
    }

    public int getMaxResHeight() {
        return maxResHeight;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout. The Parcel constructor must read the same fields in
        // exactly this order; adding, removing or reordering one here without the matching change
        // there shifts every later value into the wrong field.
        dest.writeString(this.videoId);
        dest.writeString(this.title);
        dest.writeString(this.snippet);
        dest.writeString(this.description);
        dest.writeString(this.datePublished);
        dest.writeString(this.dateSyncDate);
        dest.writeString(this.channelId);
        dest.writeString(this.channelTitle);
        dest.writeString(this.playlistId);
        dest.writeInt(this.position);
        dest.writeString(this.privacyStatus);
        // The flag is encoded as byte 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.isHideFromService ? (byte) 1 : (byte) 0);
        dest.writeString(this.defaultUrl);
        dest.writeInt(this.defaultWidth);
        dest.writeInt(this.defaultHeight);
        dest.writeString(this.mediumUrl);
        dest.writeInt(this.mediumWidth);
        dest.writeInt(this.mediumHeight);
        dest.writeString(this.highUrl);
        dest.writeInt(this.highWidth);
        dest.writeInt(this.highHeight);
        dest.writeString(this.maxResUrl);
        dest.writeInt(this.maxResWidth);
        dest.writeInt(this.maxResHeight);
    }

    /**
     * Public no-arg constructor; every field keeps its Java default.
     */
    public YoutubeVideo() {
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them, and a string that was written
     * as null comes back as null.
     */
    protected YoutubeVideo(Parcel in) {
        this.videoId = in.readString();
        this.title = in.readString();
        this.snippet = in.readString();
        this.description = in.readString();
        this.datePublished = in.readString();
        this.dateSyncDate = in.readString();
        this.channelId = in.readString();
        this.channelTitle = in.readString();
        this.playlistId = in.readString();
        this.position = in.readInt();
        this.privacyStatus = in.readString();
        this.isHideFromService = in.readByte() != 0;
        this.defaultUrl = in.readString();
        this.defaultWidth = in.readInt();
        this.defaultHeight = in.readInt();
        this.mediumUrl = in.readString();
        this.mediumWidth = in.readInt();
        this.mediumHeight = in.readInt();
        this.highUrl = in.readString();
        this.highWidth = in.readInt();
        this.highHeight = in.readInt();
        this.maxResUrl = in.readString();
        this.maxResWidth = in.readInt();
        this.maxResHeight = in.readInt();
    }

    /**
     * Parcelable requires this static CREATOR. createFromParcel delegates to the protected Parcel
     * constructor, and newArray returns an empty typed array of the requested size.
     */
    public static final Creator<YoutubeVideo> CREATOR = new Creator<YoutubeVideo>() {
        @Override
        public YoutubeVideo createFromParcel(Parcel source) {
            return new YoutubeVideo(source);
        }

        @Override
        public YoutubeVideo[] newArray(int size) {
            return new YoutubeVideo[size];
        }
    };
}
