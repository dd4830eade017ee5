/*
 * Holds six numeric figures as double fields, each with a getter that returns the stored value and
 * a setter that replaces it with no checks.
 */
package com.caldenex.westernmedicine.bean.result;

/**
 * No figure is derived from another: balance is not computed from total, freeze or withdrawAmount,
 * and thisMonth is not tied to diagnosis. A caller must set each value it needs, and any field
 * left unset reads 0.0.
 */
public class DoctorFinanceInfoResult {
    private double total;
    private double freeze;
    private double withdrawAmount;
    private double balance;
    private double diagnosis;
    private double thisMonth;

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getFreeze() {
        return freeze;
    }

    public void setFreeze(double freeze) {
        this.freeze = freeze;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(double diagnosis) {
        this.diagnosis = diagnosis;
    }

    public double getThisMonth() {
        return thisMonth;
    }

    public void setThisMonth(double thisMonth) {
        this.thisMonth = thisMonth;
    }

    public double getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(double withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }
}
