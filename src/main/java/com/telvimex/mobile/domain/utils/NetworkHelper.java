/*
 * Checks connectivity in two steps and reports the result through an optional callback. First the
 * ConnectivityManager's active network must be connected. If it is, a ping goes through the app's
 * Retrofit service to the URL in the telvimex.pingUrl system property, or to a public default. Any
 * HTTP response counts as online and any call failure counts as offline. The singleton uses
 * double-checked locking on a volatile field.
 */
package com.telvimex.mobile.domain.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.telvimex.mobile.domain.App;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetworkHelper {
    public static final int NO_INTERNET_STATUS = 509;
    private static volatile NetworkHelper mInstance;

    private NetworkHelper() {

    }

    public static NetworkHelper getInstance() {
        if (mInstance == null) {
            synchronized (NetworkHelper.class) {
                // The second check inside the lock stops a thread that waited on the lock from
                // creating a second instance.
                if (mInstance == null) {
                    mInstance = new NetworkHelper();
                }
            }
        }
        return mInstance;
    }

    public void isConnected(NetworkCallback networkCallback) {
        if (isNetworkConnected()) {
            // Retrofit calls onResponse for any HTTP status, 4xx and 5xx included, so only
            // transport failures report false. On Android these callbacks arrive on the main
            // thread.
            App.getInstance().getKhbService().ping(System.getProperty("telvimex.pingUrl", "https://google.com")).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    if (networkCallback != null) {
                        networkCallback.onNetworkChecked(true);
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    if (networkCallback != null) {
                        networkCallback.onNetworkChecked(false);
                    }
                }

            });
        } else {
            // With no connected network, no request is sent and the callback runs at once on the
            // caller's thread.
            if (networkCallback != null) {
                networkCallback.onNetworkChecked(false);
            }
        }
    }

    private boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        // Null when there is no default network, which counts as offline.
        NetworkInfo networkinfo = connectivityManager.getActiveNetworkInfo();
        if (networkinfo == null) {
            return false;
        }

        return networkinfo.isConnected();
    }

    public interface NetworkCallback {
        void onNetworkChecked(boolean status);
    }
}
