/*
 * One patient of a group with id, name, avatar, sex, age, disease description and treatment time,
 * all Strings and read-only here. It matches the edit-list row except for that row's check flag.
 */
package com.caldenex.westernmedicine.bean.result;

/**
 * Patient of a group.
 */
public class FindPatientByGroupIdResult {
    private String patientId;
    private String patientName;
    private String avatar;
    private String sex;
    private String age;
    private String diseaseDesc;
    private String treatmentTime;

    public String getPatientId() {
        return patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getDiseaseDesc() {
        return diseaseDesc;
    }

    public String getTreatmentTime() {
        return treatmentTime;
    }
}
