/*
 * Read-only holder of one track, filled by Gson; id and duration default to 0 when their keys are
 * absent.
 */
package com.telvimex.mobile.data.model.network.soundcloud;

import com.google.gson.annotations.SerializedName;

/**
 * One track of a TracksResponse collection. duration is in milliseconds.
 */
public class TrackItem {

    private long id;
    private String title;
    /**
     * Gson fills this field from the snake_case key stream_url.
     */
    @SerializedName("stream_url")
    private String stream;
    /**
     * Held as int milliseconds; for example, 215000 is 3 minutes 35 seconds.
     */
    private int duration;

    public long getId() {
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
