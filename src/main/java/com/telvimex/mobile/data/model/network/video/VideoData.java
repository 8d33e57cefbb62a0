/*
 * Wraps the list of VideoItem entries.
 */
package com.telvimex.mobile.data.model.network.video;

import java.util.List;

public class VideoData {

    private List<VideoItem> video;

    public List<VideoItem> getVideo() {
        return video;
    }
}
