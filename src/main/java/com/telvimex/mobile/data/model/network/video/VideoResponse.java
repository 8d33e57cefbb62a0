/*
 * Read-only page model. With 35 matches and pages of 10, filteredCount stays 35 on every page
 * while data changes.
 */
package com.telvimex.mobile.data.model.network.video;

/**
 * One page of videos; filteredCount is the number of all videos that match the request.
 */
public class VideoResponse {

    private int filteredCount;
    private VideoData data;

    public int getFilteredCount() {
        return filteredCount;
    }

    public VideoData getData() {
        return data;
    }
}
