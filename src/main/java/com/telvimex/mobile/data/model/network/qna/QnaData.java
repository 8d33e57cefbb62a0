/*
 * Wraps the list of QnaSection objects carried in a QnaResponse's data field.
 */
package com.telvimex.mobile.data.model.network.qna;

import java.util.List;

public class QnaData {

    private List<QnaSection> section;

    public List<QnaSection> getSection() {
        return section;
    }
}
