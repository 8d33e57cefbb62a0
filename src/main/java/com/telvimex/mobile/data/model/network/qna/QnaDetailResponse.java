/*
 * Top-level wrapper whose data field holds a QnaDetaiData page list.
 */
package com.telvimex.mobile.data.model.network.qna;

public class QnaDetailResponse {

    private QnaDetaiData data;

    public QnaDetaiData getData() {
        return data;
    }
}
