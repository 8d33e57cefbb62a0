/*
 * Read-only holder of one video as decoded by Gson, with no setters. The media fields are ImageUrl
 * lists, and publishedUtc is left as text for the caller to parse.
 */
package com.telvimex.mobile.data.model.network.video;

import com.telvimex.mobile.data.model.network.khb.ImageUrl;
import com.telvimex.mobile.data.model.network.khb.KhbCategory;

/**
 * One self-hosted video. thumbnail and videoItem hold paths relative to the media base URL;
 * publishedUtc is the raw ISO-8601 string.
 */
public class VideoItem {

    private String id;
    private String title;
    private String description;
    private ImageUrl thumbnail;
    private KhbCategory category;
    private ImageUrl videoItem;
    /**
     * Kept as a string; no date parsing happens in this class.
     */
    private String publishedUtc;
    /**
     * False when the key is absent, since Gson leaves an unset boolean at its default.
     */
    private boolean portraitVideo;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public ImageUrl getThumbnail() {
        return thumbnail;
    }

    public KhbCategory getCategory() {
        return category;
    }

    public ImageUrl getVideoItem() {
        return videoItem;
    }

    public String getPublishedUtc() {
        return publishedUtc;
    }

    public boolean isPortraitVideo() {
        return portraitVideo;
    }
}
