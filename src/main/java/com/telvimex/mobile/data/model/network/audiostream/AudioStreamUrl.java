/*
 * Holds a single stream URL string read from a response.
 */
package com.telvimex.mobile.data.model.network.audiostream;

public class AudioStreamUrl {

    private String url;

    public String getUrl() {
        return url;
    }
}
