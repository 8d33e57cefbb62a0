/*
 * Holds a device name with its detail text; it has only getters, so nothing in it sets them.
 */
package com.telvimex.mobile.data.model.local;

public class AutoStartDetail {

    private String deviceName;
    private String detail;

    public String getDeviceName() {
        return deviceName;
    }

    public String getDetail() {
        return detail;
    }
}
