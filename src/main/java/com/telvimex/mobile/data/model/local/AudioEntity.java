package com.telvimex.mobile.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One track URL (path) of the album with the same albumId.
 */
@Entity
public class AudioEntity implements Parcelable {

    /**
     * Stays 0 until the row is inserted, and then Room assigns a new id. The same track loaded
     * twice therefore becomes two rows.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String albumId;
    private String path;

    public AudioEntity(String albumId, String path) {
        this.albumId = albumId;
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getPath() {
        return path;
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
        // The id travels too, so a row sent in a Parcel keeps the key Room gave it.
        dest.writeInt(this.id);
        dest.writeString(this.albumId);
        dest.writeString(this.path);
    }

    /**
     * Reads the int first and then the two strings, mirroring writeToParcel.
     */
    protected AudioEntity(Parcel in) {
        this.id = in.readInt();
        this.albumId = in.readString();
        this.path = in.readString();
    }

    public static final Parcelable.Creator<AudioEntity> CREATOR = new Parcelable.Creator<AudioEntity>() {
        @Override
        public AudioEntity createFromParcel(Parcel source) {
            return new AudioEntity(source);
        }

        @Override
        public AudioEntity[] newArray(int size) {
            return new AudioEntity[size];
        }
    };
}
