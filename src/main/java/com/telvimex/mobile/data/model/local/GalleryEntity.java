/*
 * Holds one cached gallery picture as a Room row. The constructor leaves id at 0, so Room assigns
 * it on insert, and setId lets Room put the stored value back when it reads rows.
 */
package com.telvimex.mobile.data.model.local;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Cached gallery picture; url is relative to the media base URL.
 */
@Entity
public class GalleryEntity {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private String title;
    private String url;

    public GalleryEntity(String title, String url) {
        this.title = title;
        this.url = url;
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

    public String getUrl() {
        return url;
    }
}
