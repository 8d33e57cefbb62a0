/*
 * Holds one cached track as a Room row keyed by a string id. TrackDao's REPLACE insert uses that
 * id to overwrite repeats, and all fields are set only through the constructor.
 */
package com.telvimex.mobile.data.model.local;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Cached track of the track table; duration is in milliseconds.
 */
@Entity(tableName = "track")
public class TrackEntity {

    @PrimaryKey
    @NonNull
    private String id;
    private String title;
    private String stream;
    /**
     * An int of milliseconds, the unit WDate.getDuration takes, so 3 725 000 becomes "1:02:05".
     */
    private int duration;

    public TrackEntity(@NonNull String id, String title, String stream, int duration) {
        this.id = id;
        this.title = title;
        this.stream = stream;
        this.duration = duration;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getStream() {
        return stream;
    }

    public int getDuration() {
        return duration;
    }
}
