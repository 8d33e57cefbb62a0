/*
 * Book review response that holds the data wrapper and a totalCount, which defaults to 0.
 */
package com.telvimex.mobile.data.model.network.bookreview;

public class BookReviewResponse {

    private int totalCount;
    private BookReviewData data;

    public BookReviewData getData() {
        return data;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
