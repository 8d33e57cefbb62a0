/*
 * Page content made of an HtmlBody plus a Gallery of URLs, both read-only through getters.
 */
package com.telvimex.mobile.data.model.network.page;

import com.telvimex.mobile.data.model.network.khb.HtmlBody;

public class Page {

    private HtmlBody htmlBody;
    private Gallery gallery;

    public HtmlBody getHtmlBody() {
        return htmlBody;
    }

    public Gallery getGallery() {
        return gallery;
    }
}
