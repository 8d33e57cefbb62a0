/*
 * Carries list filter fields in a request body. Callers set what they need through the setters,
 * and the rest keep their defaults: page 1, size 10, noPage true and null strings.
 */
package com.telvimex.mobile.data.model.network.khbyoutube;

/**
 * Paged list request with a keyword. Left as built, it asks for the whole list at once (noPage);
 * keyword, type and id are only sent when set. An empty id asks for the list, any other id for
 * that one item.
 */
public class WithKeywordRequest {
    private int page = 1;
    private int pageSize = 10;
    private boolean noPage = true;
    private String keyword;
    private String type;
    private String id;

    public WithKeywordRequest() {
    }

    /**
     * Sets only keyword. Paging keeps its defaults, so without setNoPage(false) the whole matching
     * list is asked for.
     */
    public WithKeywordRequest(String keyword) {
        this.keyword = keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setNoPage(boolean noPage) {
        this.noPage = noPage;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }
}
