/*
 * One row of the received follow-ups: the follow-up's id, type, title and update time with the
 * answering patient's details. It mirrors the sent-follow-up row, except that it carries
 * updateTime where that row has traceCreateTime.
 */
package com.caldenex.westernmedicine.bean.result;

/**
 * Follow-up a patient has answered.
 */
public class FindReceivedResult {
    private String id;
    private String type;
    private String title;
    private String updateTime;
    private String patientId;
    private String patientName;
    private String patientHead;
    private String patientGender;
    private String patientAge;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientHead() {
        return patientHead;
    }

    public String getPatientGender() {
        return patientGender;
    }

    public String getPatientAge() {
        return patientAge;
    }
}
