/*
 * One row of the sent follow-up list, joining the follow-up's id, type, title and creation time
 * with the patient it was sent to. Every field, age included, is a String, so sorting by time or
 * age means the caller must parse first.
 */
package com.caldenex.westernmedicine.bean.result;

/**
 * Sent follow-up row.
 */
public class FindIssuedResult {
    private String id;
    private String type;
    private String title;
    private String traceCreateTime;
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

    public String getTraceCreateTime() {
        return traceCreateTime;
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
