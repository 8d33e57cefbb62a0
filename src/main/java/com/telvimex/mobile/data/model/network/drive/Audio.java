/*
 * Read-only holder of one drive audio entry, filled by Gson; both fields are null when their keys
 * are missing.
 */
package com.telvimex.mobile.data.model.network.drive;

/**
 * One audio file of a drive listing: its file title and stream URL.
 */
public class Audio {

    private String title;
    private String streamURL;

    public String getTitle() {
        return title;
    }

    public String getStreamURL() {
        return streamURL;
    }
}
