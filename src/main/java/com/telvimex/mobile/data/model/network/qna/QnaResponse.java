/*
 * Top-level wrapper whose data field holds a QnaData section list.
 */
package com.telvimex.mobile.data.model.network.qna;

public class QnaResponse {

    private QnaData data;

    public QnaData getData() {
        return data;
    }
}
