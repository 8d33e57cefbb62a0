/*
 * Receives data of type T once a request has produced it.
 */
package com.telvimex.mobile.data.repository.callback;

public interface ResponseCallback<T> {
    void onDataResponse(T data);
}
