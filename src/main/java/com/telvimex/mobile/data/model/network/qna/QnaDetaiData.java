/*
 * Wraps the list of QnaPageDetail objects that QnaDetailResponse exposes through its data field.
 */
package com.telvimex.mobile.data.model.network.qna;

import java.util.List;

public class QnaDetaiData {

    private List<QnaPageDetail> pages;

    public List<QnaPageDetail> getPages() {
        return pages;
    }
}
