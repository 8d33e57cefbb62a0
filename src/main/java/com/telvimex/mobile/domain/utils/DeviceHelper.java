/*
 * Lazily creates one shared instance using double-checked locking on a volatile field. It reads
 * the device's ANDROID_ID from secure settings through the given context's content resolver.
 */
package com.telvimex.mobile.domain.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceHelper {
    private static volatile DeviceHelper mInstance = null;

    private DeviceHelper() {
    }

    public static DeviceHelper getInstance() {
        if (mInstance == null) {
            synchronized (DeviceHelper.class) {
                if (mInstance == null) {
                    mInstance = new DeviceHelper();
                }
            }
        }
        return mInstance;
    }

    public String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
