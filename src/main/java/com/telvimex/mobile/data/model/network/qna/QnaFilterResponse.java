/*
 * Top-level wrapper whose data field holds a QnaFilterData page list.
 */
package com.telvimex.mobile.data.model.network.qna;

public class QnaFilterResponse {

    private QnaFilterData data;

    public QnaFilterData getData() {
        return data;
    }
}
