/*
 * Holds one page of YoutubeVideo results with its page number, page size, filtered count and total
 * count, all read-only through getters.
 */
package com.telvimex.mobile.data.model.network.khbyoutube;

import java.util.List;

public class YoutubeResponse {

    private int page;
    private int pageSize;
    private int filteredCount;
    private int totalCount;
    /**
     * getData hands out this list itself rather than a copy, so a caller that modifies it also
     * changes this response.
     */
    private List<YoutubeVideo> data;

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getFilteredCount() {
        return filteredCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<YoutubeVideo> getData() {
        return data;
    }
}
