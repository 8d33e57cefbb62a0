/*
 * Top-level response whose data field carries the GalleryData wrapper.
 */
package com.telvimex.mobile.data.model.network.gallery;

public class GalleryResponse {

    private GalleryData data;

    public GalleryData getData() {
        return data;
    }
}
