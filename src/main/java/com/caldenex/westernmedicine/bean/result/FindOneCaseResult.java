/*
 * Holds one case record as the findOneCase call returns it. The snake_case fields match, key for
 * key, the JSON keys the visit-history test answers with, such as patient_name and dept_name.
 * There are getters and no setters, so the values can only come in through deserialization or
 * reflection.
 */
package com.caldenex.westernmedicine.bean.result;

/**
 * One medical case.
 */
public class FindOneCaseResult {
    private String patient_name;
    private String doctor_name;
    private String dept_name;
    private String sexStr;
    /**
     * The age is kept as text; the case detail screen shows "30" with a suffix appended.
     */
    private String age;
    private String create_time;
    private String disease_desc;
    /**
     * In the chat test this holds the diagnosis text itself ("感冒"), not ids, and the detail screen
     * shows it under diagnosis.
     */
    private String disease_ids;
    private String case_pic1_url;
    private String case_pic2_url;
    private String case_pic3_url;

    public String getPatient_name() {
        return patient_name;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public String getDept_name() {
        return dept_name;
    }

    public String getSexStr() {
        return sexStr;
    }

    public String getAge() {
        return age;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDisease_desc() {
        return disease_desc;
    }

    public String getDisease_ids() {
        return disease_ids;
    }

    public String getCase_pic1_url() {
        return case_pic1_url;
    }

    public String getCase_pic2_url() {
        return case_pic2_url;
    }

    public String getCase_pic3_url() {
        return case_pic3_url;
    }
}
