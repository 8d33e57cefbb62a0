package com.telvimex.mobile.data.model.network.practicelist;

/**
 * Outer wrapper; getData is null until the field is filled.
 */
public class PracticeListResponse {
    private PracticeData data;

    public PracticeData getData() {
        return data;
    }
}
