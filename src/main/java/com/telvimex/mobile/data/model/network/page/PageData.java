/*
 * Holds the page object nested in a PageResponse; there is no setter.
 */
package com.telvimex.mobile.data.model.network.page;

/**
 * Data envelope of PageResponse; Gson fills page from the page key, null when absent.
 */
public class PageData {

    private Page page;

    public Page getPage() {
        return page;
    }
}
