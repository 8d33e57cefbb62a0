/*
 * Wrapper that exposes the gallery item list from a response's data block.
 */
package com.telvimex.mobile.data.model.network.gallery;

import java.util.List;

public class GalleryData {

    List<Gallery> galleryItem;

    public List<Gallery> getGalleryItem() {
        return galleryItem;
    }
}
