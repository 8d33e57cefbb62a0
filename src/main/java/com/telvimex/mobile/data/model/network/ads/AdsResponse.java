/*
 * Top-level response whose data field carries the AdsData payload.
 */
package com.telvimex.mobile.data.model.network.ads;

public class AdsResponse {

    private AdsData data;

    public AdsData getData() {
        return data;
    }
}
