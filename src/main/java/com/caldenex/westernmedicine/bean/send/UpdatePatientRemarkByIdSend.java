/*
 * Pairs a patient id with remark text; updatePatientRemarkById in UserDataSource takes the same
 * two values in that order.
 */
package com.caldenex.westernmedicine.bean.send;

/**
 * Request body for a patient remark.
 */
public class UpdatePatientRemarkByIdSend {
    private String patientId;
    private String remark;

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
