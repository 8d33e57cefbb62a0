/*
 * Read-only result of a report request: the video ID, a status flag and a message, each exposed
 * only through a getter.
 */
package com.telvimex.mobile.data.model.network.khbyoutube;

public class ReportResponse {
    String videoId;
    boolean status;
    String message;

    public String getVideoId() {
        return videoId;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
