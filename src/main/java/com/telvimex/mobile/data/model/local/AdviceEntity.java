/*
 * Holds one cached advice row. Room builds it through the three-argument constructor and then puts
 * the stored key back through setId.
 */
package com.telvimex.mobile.data.model.local;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Cached advice: title, the display text of its first category ("" when none) and the HTML
 * body.
 */
@Entity
public class AdviceEntity {

    /**
     * Stays 0 after construction, so Room assigns a fresh id on each insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String title;
    private String category;
    private String body;

    public AdviceEntity(String title, String category, String body) {
        this.title = title;
        this.category = category;
        this.body = body;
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

    public String getCategory() {
        return category;
    }

    public String getBody() {
        return body;
    }
}
