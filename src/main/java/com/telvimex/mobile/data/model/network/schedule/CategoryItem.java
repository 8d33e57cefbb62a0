/*
 * One schedule category, carrying only its title string.
 */
package com.telvimex.mobile.data.model.network.schedule;

public class CategoryItem {

    private String title;

    public String getTitle() {
        return title;
    }
}
