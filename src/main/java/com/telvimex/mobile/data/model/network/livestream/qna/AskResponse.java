/*
 * Read-only reply model; success stays false and message stays null when their keys are missing.
 */
package com.telvimex.mobile.data.model.network.livestream.qna;

/**
 * Reply to a submitted question: whether it was accepted, and the text to show.
 */
public class AskResponse {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
