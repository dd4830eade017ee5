/*
 * Carries one past consultation of a patient. It holds the consultation's id and creation time;
 * the treating doctor's name, position, hospital and department; and the main disease name plus a
 * description. All fields are strings with getters only, and nothing here parses createTime or
 * checks any value.
 */
package com.caldenex.westernmedicine.bean.result;

/**
 * One consultation record of a patient.
 */
public class QueryConsultationListResult {
    private String id;
    private String createTime;
    private String doctorName;
    private String doctorPosition;
    private String hospitalName;
    private String departmentName;
    private String diseaseNameMain;
    private String diseaseDesc;

    public String getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorPosition() {
        return doctorPosition;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDiseaseNameMain() {
        return diseaseNameMain;
    }

    public String getDiseaseDesc() {
        return diseaseDesc;
    }
}
