/*
 * Room reads an album row together with all the audio rows that share its albumId into one object,
 * which can then be passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must keep the same order: the album first, then the audio list.
 */
package com.telvimex.mobile.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class AudioAlbumEntity implements Parcelable {

    @Embedded
    private AlbumEntity album;
    /**
     * Room fills this with every AudioEntity whose albumId equals the embedded album's albumId. An
     * album with no tracks yields an empty list.
     */
    @Relation(parentColumn = "albumId", entityColumn = "albumId")
    private List<AudioEntity> audio;

    public AlbumEntity getAlbum() {
        return album;
    }

    public void setAlbum(AlbumEntity album) {
        this.album = album;
    }

    public List<AudioEntity> getAudio() {
        return audio;
    }

    public void setAudio(List<AudioEntity> audio) {
        this.audio = audio;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.album, flags);
        dest.writeTypedList(this.audio);
    }

    public AudioAlbumEntity() {
    }

    protected AudioAlbumEntity(Parcel in) {
        this.album = in.readParcelable(AlbumEntity.class.getClassLoader());
        this.audio = in.createTypedArrayList(AudioEntity.CREATOR);
    }

    public static final Parcelable.Creator<AudioAlbumEntity> CREATOR = new Parcelable.Creator<AudioAlbumEntity>() {
        @Override
        public AudioAlbumEntity createFromParcel(Parcel source) {
            return new AudioAlbumEntity(source);
        }

        @Override
        public AudioAlbumEntity[] newArray(int size) {
            return new AudioAlbumEntity[size];
        }
    };
}
