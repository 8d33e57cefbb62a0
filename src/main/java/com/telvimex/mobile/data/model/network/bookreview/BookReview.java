/*
 * Holds one book review as decoded from JSON. Gson sets the private fields by key, and callers
 * only read them through the getters, since there are no setters and only the default constructor.
 */
package com.telvimex.mobile.data.model.network.bookreview;

import com.telvimex.mobile.data.model.network.khb.HtmlBody;
import com.telvimex.mobile.data.model.network.khb.ImageUrl;
import com.telvimex.mobile.data.model.network.khb.KhbCategory;
import com.telvimex.mobile.data.model.network.khb.KhbUrl;

/**
 * One book review; link is the book's download URL. Any part may be null when its key is absent.
 */
public class BookReview {

    private String title;
    private String shortSummary;
    private KhbCategory category;
    private ImageUrl coverImage;
    /**
     * images has the same ImageUrl type as coverImage, so both come as a list of relative paths
     * rather than a single string.
     */
    private ImageUrl images;
    private HtmlBody htmlBody;
    private KhbUrl link;

    public String getTitle() {
        return title;
    }

    public String getShortSummary() {
        return shortSummary;
    }

    public KhbCategory getCategory() {
        return category;
    }

    public ImageUrl getCoverImage() {
        return coverImage;
    }

    public ImageUrl getImages() {
        return images;
    }

    public HtmlBody getHtmlBody() {
        return htmlBody;
    }

    public KhbUrl getLink() {
        return link;
    }
}
