/*
 * One patient the doctor is serving, with id, name, avatar, sex, age, remark and creation time as
 * read-only Strings; it has the same fields and getters as the patient search row.
 */
package com.caldenex.westernmedicine.bean.result;

/**
 * Patient currently served.
 */
public class FindServingPatientsListResult {
    private String patientId;
    private String patientName;
    private String avatar;
    private String sex;
    private String age;
    private String remark;
    private String createTime;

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

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }
}
