/*
 * Request body for reporting a video; only videoId has a setter, so reasonCode always stays 404.
 */
package com.telvimex.mobile.data.model.network.khbyoutube;

public class ReportRequest {
    private int reasonCode = 404;
    private String videoId;

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
