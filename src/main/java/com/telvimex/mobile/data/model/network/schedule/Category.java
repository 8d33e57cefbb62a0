/*
 * Wraps the list of CategoryItem entries attached to a Schedule.
 */
package com.telvimex.mobile.data.model.network.schedule;

import java.util.List;

public class Category {

    private List<CategoryItem> items;

    public List<CategoryItem> getItems() {
        return items;
    }
}
