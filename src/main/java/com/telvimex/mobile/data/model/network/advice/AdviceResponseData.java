/*
 * Wrapper that holds the list of Advice items parsed from the response.
 */
package com.telvimex.mobile.data.model.network.advice;

import java.util.List;

public class AdviceResponseData {

    private List<Advice> advice;

    public List<Advice> getAdvice() {
        return advice;
    }
}
