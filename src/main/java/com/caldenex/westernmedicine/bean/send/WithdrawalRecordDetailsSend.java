/*
 * Pairs a doctor id with a withdrawal record id so that one record's details can be requested.
 * Both are plain strings with no validation.
 */
package com.caldenex.westernmedicine.bean.send;

public class WithdrawalRecordDetailsSend {

    private String doctorId;
    private String withdrawalRecordId;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getWithdrawalRecordId() {
        return withdrawalRecordId;
    }

    public void setWithdrawalRecordId(String withdrawalRecordId) {
        this.withdrawalRecordId = withdrawalRecordId;
    }
}
