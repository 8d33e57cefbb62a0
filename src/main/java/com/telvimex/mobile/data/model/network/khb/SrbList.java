/*
 * Generic wrapper that exposes a list of items of type T under contentItems.
 */
package com.telvimex.mobile.data.model.network.khb;

import java.util.List;

public class SrbList<T> {

    private List<T> contentItems;

    public List<T> getContentItems() {
        return contentItems;
    }
}
