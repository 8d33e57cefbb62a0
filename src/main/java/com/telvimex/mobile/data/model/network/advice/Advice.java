/*
 * One advice item parsed from JSON, with its HTML body and category taken from the keys htmlBody
 * and adviceCategory.
 */
package com.telvimex.mobile.data.model.network.advice;

import com.google.gson.annotations.SerializedName;
import com.telvimex.mobile.data.model.network.khb.HtmlBody;
import com.telvimex.mobile.data.model.network.khb.KhbCategory;

public class Advice {
    private String title;

    @SerializedName("htmlBody")
    private HtmlBody body;

    @SerializedName("adviceCategory")
    private KhbCategory category;

    public String getTitle() {
        return title;
    }

    public KhbCategory getCategory() {
        return category;
    }

    public HtmlBody getBody() {
        return body;
    }
}
