/*
 * Wraps PaperData under a data field with a getter only.
 */
package com.telvimex.mobile.data.model.network.paper;

public class PaperResponse {
    private PaperData data;

    public PaperData getData() {
        return data;
    }
}
