/*
 * Wraps the list of Schedule events inside a ScheduleResponse.
 */
package com.telvimex.mobile.data.model.network.schedule;

import java.util.List;

public class ScheduleData {

    private List<Schedule> schedule;

    public List<Schedule> getSchedule() {
        return schedule;
    }
}
