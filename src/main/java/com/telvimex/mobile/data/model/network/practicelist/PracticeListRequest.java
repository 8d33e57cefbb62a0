/*
 * Request parameters for a practice list: page, page size, a noPage flag and a type string, each
 * with a getter and a setter.
 */
package com.telvimex.mobile.data.model.network.practicelist;

public class PracticeListRequest {
    /**
     * Defaults are page 1, page size 30, noPage true and type "list.details". The no-arg
     * constructor keeps these defaults, while the four-argument constructor replaces all four.
     */
    private int page = 1;
    private int pageSize = 30;
    private boolean noPage = true;
    private String type = "list.details";

    public PracticeListRequest() {
    }

    public PracticeListRequest(int page, int pageSize, boolean noPage, String type) {
        this.page = page;
        this.pageSize = pageSize;
        this.noPage = noPage;
        this.type = type;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isNoPage() {
        return noPage;
    }

    public void setNoPage(boolean noPage) {
        this.noPage = noPage;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
