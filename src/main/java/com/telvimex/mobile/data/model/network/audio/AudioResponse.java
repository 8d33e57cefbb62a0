/*
 * Top-level response whose data field carries the AudioData wrapper.
 */
package com.telvimex.mobile.data.model.network.audio;

public class AudioResponse {

    private AudioData data;

    public AudioData getData() {
        return data;
    }
}
