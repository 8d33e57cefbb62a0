/*
 * Article response that holds the data wrapper and a totalCount, which stays 0 if the JSON leaves
 * it out.
 */
package com.telvimex.mobile.data.model.network.article;

public class ArticleResponse {

    private ArticleData data;
    private int totalCount;

    public ArticleData getData() {
        return data;
    }

    public int getTotalCount() {
        return totalCount;
    }

}
