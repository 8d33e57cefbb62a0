/*
 * Holds one cached self-hosted video as a Room row keyed by videoId. Every field is set only
 * through the constructor. A changed video is therefore written by building a new object and
 * passing it to VideoDao.update or insertNew.
 */
package com.telvimex.mobile.data.model.local;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Cached self-hosted video of the localVideo table. thumbnail and path are relative to the media
 * base URL; date is the raw publishing date.
 */
@Entity(tableName = "localVideo")
public class VideoEntity {

    /**
     * VideoDao.update matches on this key, and the insert's REPLACE overwrites by it. Room rejects
     * a null primary key.
     */
    @PrimaryKey
    @NonNull
    private String videoId;
    private String title;
    private String description;
    private String thumbnail;
    private String category;
    private String path;
    private String date;

    public VideoEntity(@NonNull String videoId, String title, String description, String thumbnail, String category, String path, String date) {
        this.videoId = videoId;
        this.title = title;
        this.description = description;
        this.thumbnail = thumbnail;
        this.category = category;
        this.path = path;
        this.date = date;
    }

    @NonNull
    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getCategory() {
        return category;
    }

    public String getPath() {
        return path;
    }

    public String getDate() {
        return date;
    }
}
