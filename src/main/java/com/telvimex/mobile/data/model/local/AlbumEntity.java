/*
 * Holds one cached audio album, keyed by albumId, as a Room row and a Parcelable. Room fills it
 * through the public constructor. The same object can travel between components in a Parcel.
 * writeToParcel and the protected Parcel constructor must stay field for field in step, and
 * CREATOR is the entry point Android uses to rebuild the album.
 */
package com.telvimex.mobile.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Cached audio album. Its tracks are AudioEntity rows with the same albumId. cover is relative to
 * the media base URL; cover and category may be null.
 */
@Entity
public class AlbumEntity implements Parcelable {

    /**
     * AudioDao.updateAlbum matches albums on this key, and AudioEntity rows point to it. An insert
     * with the same albumId replaces the stored album.
     */
    @PrimaryKey
    @NonNull
    private String albumId;
    private String title;
    private String description;
    private String cover;
    private String category;
    /**
     * Room stores the boolean as an integer column holding 0 or 1.
     */
    private boolean canDownload;

    public AlbumEntity(@NonNull String albumId, String title, String description, String cover, String category, boolean canDownload) {
        this.albumId = albumId;
        this.title = title;
        this.description = description;
        this.cover = cover;
        this.category = category;
        this.canDownload = canDownload;
    }

    @NonNull
    public String getAlbumId() {
        return albumId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCover() {
        return cover;
    }

    public String getCategory() {
        return category;
    }

    public boolean isCanDownload() {
        return canDownload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads the fields back in this same order; the flag is one byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.albumId);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.cover);
        dest.writeString(this.category);
        dest.writeByte(this.canDownload ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read in exactly the order writeToParcel wrote. Reading out of order would put one
     * string into another field without raising any error. Any non-zero byte reads as true.
     */
    protected AlbumEntity(Parcel in) {
        this.albumId = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.cover = in.readString();
        this.category = in.readString();
        this.canDownload = in.readByte() != 0;
    }

    /**
     * Android rebuilds albums from a Parcel through this field. newArray only allocates the array
     * and leaves every slot null.
     */
    public static final Parcelable.Creator<AlbumEntity> CREATOR = new Parcelable.Creator<AlbumEntity>() {
        @Override
        public AlbumEntity createFromParcel(Parcel source) {
            return new AlbumEntity(source);
        }

        @Override
        public AlbumEntity[] newArray(int size) {
            return new AlbumEntity[size];
        }
    };
}
