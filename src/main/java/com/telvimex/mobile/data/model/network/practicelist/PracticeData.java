/*
 * Holds the list of PracticeSection entries under the field section, read-only.
 */
package com.telvimex.mobile.data.model.network.practicelist;

import java.util.List;

public class PracticeData {

    private List<PracticeSection> section;

    public List<PracticeSection> getSection() {
        return section;
    }
}
