/*
 * Holds three Strings, schedule_id, schedule_hour and status, behind plain accessors with no
 * parsing. Any reading of the hour or the status as a number or flag is left to the caller.
 */
package com.renvalix.RRXC.student.bean;

import java.io.Serializable;

public class PaiBanBean implements Serializable {


    private String schedule_id;
    private String schedule_hour;
    private String status;

    public void setSchedule_id(String schedule_id) {
        this.schedule_id = schedule_id;
    }

    public void setSchedule_hour(String schedule_hour) {
        this.schedule_hour = schedule_hour;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSchedule_id() {
        return schedule_id;
    }

    public String getSchedule_hour() {
        return schedule_hour;
    }

    public String getStatus() {
        return status;
    }
}
