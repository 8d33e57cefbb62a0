/*
 * Wrapper around the list of articles in the data block of a response.
 */
package com.telvimex.mobile.data.model.network.article;

import java.util.List;

public class ArticleData {

    List<Article> article;

    public List<Article> getArticle() {
        return article;
    }
}
