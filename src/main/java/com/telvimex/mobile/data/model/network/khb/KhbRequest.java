/*
 * Holds the paging fields of a list request. It has setters only, so its values are read when the
 * object is serialized into the request body.
 */
package com.telvimex.mobile.data.model.network.khb;

/**
 * Paged request body. Left as built, it asks for the whole list at once (noPage); date is only
 * sent when set.
 */
public class KhbRequest {
    private int page = 1;
    private int pageSize = 10;
    private boolean noPage = true;
    private String date;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setNoPage(boolean noPage) {
        this.noPage = noPage;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
