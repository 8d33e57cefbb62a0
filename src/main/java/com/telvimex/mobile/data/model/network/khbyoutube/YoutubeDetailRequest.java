/*
 * Request body naming one video by videoId; videoId stays null until set.
 */
package com.telvimex.mobile.data.model.network.khbyoutube;

public class YoutubeDetailRequest {
    private String videoId;

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
