/*
 * Read-only holder of one gallery entry, filled by Gson; getImage returns the decoded ImageUrl, or
 * null when the image key is absent.
 */
package com.telvimex.mobile.data.model.network.gallery;

import com.telvimex.mobile.data.model.network.khb.ImageUrl;

/**
 * One gallery picture: its title and image URLs.
 */
public class Gallery {

    private String title;
    private ImageUrl image;

    public String getTitle() {
        return title;
    }

    public ImageUrl getImage() {
        return image;
    }
}
