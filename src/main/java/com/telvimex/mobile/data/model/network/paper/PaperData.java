/*
 * Holds the list of Paper entries under the field paper, read-only.
 */
package com.telvimex.mobile.data.model.network.paper;

import java.util.List;

public class PaperData {
    private List<Paper> paper;

    public List<Paper> getPaper() {
        return paper;
    }
}
