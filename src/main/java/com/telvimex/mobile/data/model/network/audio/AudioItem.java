/*
 * Holds one audio album as a Parcelable model. It can be filled by the no-argument constructor or
 * from plain cached values, and it is rebuilt from a Parcel through CREATOR. The three nested
 * objects are written as Parcelables, so writeToParcel and the Parcel constructor must keep the
 * same order and use matching class loaders.
 */
package com.telvimex.mobile.data.model.network.audio;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvimex.mobile.data.model.network.khb.ImageUrl;
import com.telvimex.mobile.data.model.network.khb.KhbCategory;

import java.util.Collections;
import java.util.List;

/**
 * One audio album: its cover, category and the URLs of its tracks. It is also the item the audio
 * player plays, passed between components as the data extra.
 */
public class AudioItem implements Parcelable {

    private String id;
    private String title;
    private String description;
    private ImageUrl coverImage;
    private KhbCategory category;
    /**
     * Holds the track URLs, reusing the same ImageUrl wrapper type as the cover.
     */
    private ImageUrl audioItems;
    private boolean canDownload;

    /**
     * Leaves every field null and canDownload false, and the class offers no setters.
     */
    public AudioItem() {
    }

    /**
     * Builds an item from plain values: the cover becomes the single cover URL, the category the
     * single category, and audioUrls the track URLs.
     */
    public AudioItem(String id, String title, String description, String cover, String category, List<String> audioUrls, boolean canDownload) {
        this.id = id;
        this.title = title;
        this.description = description;
        // Each plain value is wrapped in a one-element list. A null cover or category therefore
        // gives a list holding one null, not an empty list.
        this.coverImage = new ImageUrl(Collections.singletonList(cover));
        this.category = new KhbCategory();
        this.category.setCategory(Collections.singletonList(category));
        // audioUrls is handed to ImageUrl as given and is not copied here.
        this.audioItems = new ImageUrl(audioUrls);
        this.canDownload = canDownload;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public ImageUrl getCoverImage() {
        return coverImage;
    }

    public KhbCategory getCategory() {
        return category;
    }

    public ImageUrl getAudioItems() {
        return audioItems;
    }

    public boolean isCanDownload() {
        return canDownload;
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
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.description);
        // writeParcelable records the class name before the object. A null field is written as
        // null and read back as null.
        dest.writeParcelable(this.coverImage, flags);
        dest.writeParcelable(this.category, flags);
        dest.writeParcelable(this.audioItems, flags);
        dest.writeByte(this.canDownload ? (byte) 1 : (byte) 0);
    }

    protected AudioItem(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        // Each nested object is read with its own class's loader, so the class named in the parcel
        // can be found when it is unmarshalled.
        this.coverImage = in.readParcelable(ImageUrl.class.getClassLoader());
        this.category = in.readParcelable(KhbCategory.class.getClassLoader());
        this.audioItems = in.readParcelable(ImageUrl.class.getClassLoader());
        this.canDownload = in.readByte() != 0;
    }

    public static final Parcelable.Creator<AudioItem> CREATOR = new Parcelable.Creator<AudioItem>() {
        @Override
        public AudioItem createFromParcel(Parcel source) {
            return new AudioItem(source);
        }

        @Override
        public AudioItem[] newArray(int size) {
            return new AudioItem[size];
        }
    };
}
