/*
 * Filled only through setters with the doctor id, hospital, department, area code and address;
 * nothing here reads the fields back, and any field not set stays null.
 */
package com.caldenex.westernmedicine.bean.send;

/**
 * Request body for adding a practice point.
 */
public class AddCareerPointSend {
    private String doctorId;
    private String hospital;
    private String department;
    private String areaCode;
    private String address;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
