package com.telvimex.mobile.data.model.local;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Cached book; body is HTML and link the download URL.
 */
@Entity
public class BookEntity {

    /**
     * Stays 0 on construction. Room assigns the id on insert and sets it through setId when it
     * reads rows back.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String body;
    private String image;
    private String category;
    private String cover;
    private String title;
    private String shortSummary;
    private String link;

    /**
     * Room matches the parameters to columns by name, so the argument order does not need to
     * follow the field order.
     */
    public BookEntity(String body, String image, String category, String cover, String title, String shortSummary, String link) {
        this.body = body;
        this.image = image;
        this.category = category;
        this.cover = cover;
        this.title = title;
        this.shortSummary = shortSummary;
        this.link = link;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBody() {
        return body;
    }

    public String getImage() {
        return image;
    }

    public String getCategory() {
        return category;
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getShortSummary() {
        return shortSummary;
    }

    public String getLink() {
        return link;
    }
}
