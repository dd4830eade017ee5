/*
 * Asks to withdraw an amount to one bank card. The amount is a String, so "100.50" passes on as
 * text with no parsing, rounding or range check.
 */
package com.caldenex.westernmedicine.bean.send;

/**
 * Request body for a withdrawal application.
 */
public class WithdrawalApplicationSend {
    private String doctorId;
    private String bankCarId;
    private String amount;
    private String status;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setBankCarId(String bankCarId) {
        this.bankCarId = bankCarId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
