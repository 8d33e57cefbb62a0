/*
 * Wrapper that exposes the list of book reviews under the key book.
 */
package com.telvimex.mobile.data.model.network.bookreview;

import java.util.List;

public class BookReviewData {
    private List<BookReview> book;

    public List<BookReview> getBook() {
        return book;
    }
}
