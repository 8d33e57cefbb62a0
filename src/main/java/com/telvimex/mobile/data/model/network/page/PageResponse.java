/*
 * Wraps PageData under a data field with a getter only.
 */
package com.telvimex.mobile.data.model.network.page;

public class PageResponse {

    private PageData data;

    public PageData getData() {
        return data;
    }
}
