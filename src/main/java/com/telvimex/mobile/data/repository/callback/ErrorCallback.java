/*
 * Receives a data-loading failure as a numeric code plus a message.
 */
package com.telvimex.mobile.data.repository.callback;

public interface ErrorCallback {
    void onDataError(int errorCode, String errorMessage);
}
