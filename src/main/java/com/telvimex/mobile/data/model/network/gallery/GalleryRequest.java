/*
 * Request body with one enabled flag, which stays false until setEnabled is called.
 */
package com.telvimex.mobile.data.model.network.gallery;

public class GalleryRequest {
    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
