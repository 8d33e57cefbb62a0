/*
 * Wrapper that exposes the audio item list from a response's data block.
 */
package com.telvimex.mobile.data.model.network.audio;

import java.util.List;

public class AudioData {

    private List<AudioItem> audio;

    public List<AudioItem> getAudio() {
        return audio;
    }
}
