/*
 * Patient and visit details behind a report view, with getters only.
 */
package com.caldenex.westernmedicine.bean.result;

/**
 * Report details: the patient and the visit the report is about.
 */
public class FindReporDetailsDResult {
    private String avatar;
    private String patientName;
    private String sex;
    /**
     * Unlike the other rows here, age is an int and treatmentTime a long, so both read as 0 rather
     * than null when never set.
     */
    private int age;
    private String diseaseDesc;
    private long treatmentTime;
    private String remark;

    public String getAvatar() {
        return avatar;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getDiseaseDesc() {
        return diseaseDesc;
    }

    public long getTreatmentTime() {
        return treatmentTime;
    }

    public String getRemark() {
        return remark;
    }
}
