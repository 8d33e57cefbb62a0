/*
 * Notified when a request is met with no internet connection.
 */
package com.telvimex.mobile.data.repository.callback;

public interface NoInternetCallback {
    void onNoInternetConnection();
}
