/*
 * One scheduled event as Gson maps it from the network. It holds a title, thumbnail and large
 * images, a date, and start and finish times kept as plain strings. It also holds a location with
 * a map link, categories, related books, an HTML body, and the isTBA and disable flags. Only
 * getters are exposed, so Gson fills the fields directly by name except where SerializedName gives
 * a different JSON key.
 */
package com.telvimex.mobile.data.model.network.schedule;

import com.google.gson.annotations.SerializedName;
import com.telvimex.mobile.data.model.network.bookreview.BookReview;
import com.telvimex.mobile.data.model.network.khb.HtmlBody;
import com.telvimex.mobile.data.model.network.khb.ImageUrl;
import com.telvimex.mobile.data.model.network.khb.KhbUrl;
import com.telvimex.mobile.data.model.network.khb.SrbList;

public class Schedule {

    private String title;

    private ImageUrl imageThumbnail;

    private ImageUrl imageLarge;

    private String date;

    private Category categories;

    private String timeStart;

    private String timeFinish;

    private String location;

    /**
     * Gson matches this field to a JSON key named isTBA; the getter of the same name returns it.
     */
    private boolean isTBA;

    private boolean disable;

    /**
     * Filled from the JSON key gmapLocationURLLink. Renaming the field keeps the mapping, but
     * changing the annotation value breaks it.
     */
    @SerializedName("gmapLocationURLLink")
    private KhbUrl locationUrl;

    /**
     * Filled from the JSON key kitab, read as an SrbList of BookReview.
     */
    @SerializedName("kitab")
    private SrbList<BookReview> book;

    private HtmlBody htmlBody;

    public String getTitle() {
        return title;
    }

    public ImageUrl getImageThumbnail() {
        return imageThumbnail;
    }

    public ImageUrl getImageLarge() {
        return imageLarge;
    }

    public String getDate() {
        return date;
    }

    public Category getCategories() {
        return categories;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public String getTimeFinish() {
        return timeFinish;
    }

    public String getLocation() {
        return location;
    }

    public boolean isDisable() {
        return disable;
    }

    public boolean isTBA() {
        return isTBA;
    }

    public KhbUrl getLocationUrl() {
        return locationUrl;
    }

    public SrbList<BookReview> getBook() {
        return book;
    }

    public HtmlBody getHtmlBody() {
        return htmlBody;
    }
}
