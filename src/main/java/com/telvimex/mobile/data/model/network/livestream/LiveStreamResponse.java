/*
 * Wraps LiveStreamData together with an integer status code, both readable only through getters.
 */
package com.telvimex.mobile.data.model.network.livestream;

public class LiveStreamResponse {
    private LiveStreamData data;

    public LiveStreamData getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    private int status;
}
