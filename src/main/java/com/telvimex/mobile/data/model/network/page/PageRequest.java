/*
 * Request body with one field; item stays null until setItem is called.
 */
package com.telvimex.mobile.data.model.network.page;

/**
 * Asks for one page by its alias, sent under the item key.
 */
public class PageRequest {
    private String item;

    public void setItem(String item) {
        this.item = item;
    }
}
