/*
 * Top-level wrapper whose data field holds a ScheduleData list.
 */
package com.telvimex.mobile.data.model.network.schedule;

public class ScheduleResponse {

    private ScheduleData data;

    public ScheduleData getData() {
        return data;
    }
}
