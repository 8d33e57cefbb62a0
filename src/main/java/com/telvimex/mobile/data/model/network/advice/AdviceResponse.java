/*
 * Top-level response whose data field holds the advice list wrapper.
 */
package com.telvimex.mobile.data.model.network.advice;

public class AdviceResponse {

    private AdviceResponseData data;

    public AdviceResponseData getData() {
        return data;
    }
}
