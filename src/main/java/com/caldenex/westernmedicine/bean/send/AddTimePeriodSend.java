/*
 * Describes one schedule period for a doctor as five Strings. Nothing here parses the times or the
 * week, or checks that startTime comes before endTime; those values pass on exactly as set.
 */
package com.caldenex.westernmedicine.bean.send;

/**
 * Request body for adding a video consultation period.
 */
public class AddTimePeriodSend {
    private String doctorId;
    private String startTime;
    private String endTime;
    private String type;
    private String week;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
