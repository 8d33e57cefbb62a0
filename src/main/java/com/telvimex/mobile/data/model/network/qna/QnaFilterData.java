/*
 * Wraps a QnaPageDetail list, the same shape that QnaDetaiData holds.
 */
package com.telvimex.mobile.data.model.network.qna;

import java.util.List;

public class QnaFilterData {

    private List<QnaPageDetail> pages;

    public List<QnaPageDetail> getPages() {
        return pages;
    }
}
