/*
 * Holds the list of LiveStream entries under a livestream field, read-only.
 */
package com.telvimex.mobile.data.model.network.livestream;

import java.util.List;

public class LiveStreamData {
    public List<LiveStream> getLivestream() {
        return livestream;
    }

    private List<LiveStream> livestream;
}
