package com.telvimex.mobile.data.model.local;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Cached schedule of the Schedule table. date is "yyyy-MM-dd" and the times "HH:mm:ss";
 * timeFinish, bookUrl and htmlBody may be null. thumbnail and image are relative to the media
 * base URL.
 */
@Entity(tableName = "Schedule")
public class ScheduleEntity {

    /**
     * Stays 0 after construction, so each insert gets a fresh id. ScheduleDao.insertNew therefore
     * clears the table before inserting.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String title;
    private String thumbnail;
    private String image;
    private String date;
    private String timeStart;
    private String timeFinish;
    private String location;
    private String category;
    private boolean disable;
    private boolean tba;
    private String locationUrl;
    private String bookUrl;
    private String htmlBody;

    /**
     * Room reads rows through this constructor, mapping each parameter to the column with the same
     * name. The id is filled in afterwards through setId.
     */
    public ScheduleEntity(String title, String thumbnail, String image, String date, String timeStart, String timeFinish, String location, String category, boolean disable, boolean tba, String locationUrl, String bookUrl, String htmlBody) {
        this.title = title;
        this.thumbnail = thumbnail;
        this.image = image;
        this.date = date;
        this.timeStart = timeStart;
        this.timeFinish = timeFinish;
        this.location = location;
        this.category = category;
        this.disable = disable;
        this.tba = tba;
        this.locationUrl = locationUrl;
        this.bookUrl = bookUrl;
        this.htmlBody = htmlBody;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getImage() {
        return image;
    }

    public String getDate() {
        return date;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public String getTimeFinish() {
        return timeFinish;
    }

    /**
     * A changed value reaches the table only when the row is written again, for example through
     * ScheduleDao.insertNew.
     */
    public void setTimeFinish(String timeFinish) {
        this.timeFinish = timeFinish;
    }

    public String getLocation() {
        return location;
    }

    public String getCategory() {
        return category;
    }

    public boolean isDisable() {
        return disable;
    }

    public boolean isTba() {
        return tba;
    }

    public String getLocationUrl() {
        return locationUrl;
    }

    public String getBookUrl() {
        return bookUrl;
    }

    public String getHtmlBody() {
        return htmlBody;
    }
}
