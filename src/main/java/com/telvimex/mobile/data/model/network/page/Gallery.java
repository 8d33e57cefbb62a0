/*
 * Holds a list of image URL strings, exposed through a getter.
 */
package com.telvimex.mobile.data.model.network.page;

import java.util.List;

public class Gallery {

    private List<String> urls;

    public List<String> getUrls() {
        return urls;
    }
}
