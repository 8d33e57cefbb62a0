/*
 * Both values are fixed at construction and only read back through the two getters.
 */
package com.telvimex.mobile.data.model.network;

/**
 * The code and message an ErrorCallback reported; the code is read back as the status.
 */
public class ErrorModel {
    private int status;
    private String message;

    public ErrorModel(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
