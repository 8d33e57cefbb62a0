/*
 * Wraps a single YoutubeVideo under a data field, exposed read-only.
 */
package com.telvimex.mobile.data.model.network.khbyoutube;

public class YoutubeDetailResponse {

    private YoutubeVideo data;

    public YoutubeVideo getData() {
        return data;
    }
}
