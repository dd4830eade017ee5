/*
 * Holds a doctor's wallet figures as plain values, with one getter and setter per field and no
 * parceling or derived logic.
 */
package com.caldenex.westernmedicine.bean.result;

public class MyWalletResult {
    /**
     * The five amounts are doubles that default to 0.0; the class checks no relation between them,
     * and each is stored exactly as set, with binary floating-point rounding.
     */
    private double balance;
    private String doctorId;
    private double freeze;
    private String id;
    private double remainCash;
    private double totalSave;
    private double withdrewCash;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public double getFreeze() {
        return freeze;
    }

    public void setFreeze(double freeze) {
        this.freeze = freeze;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getRemainCash() {
        return remainCash;
    }

    public void setRemainCash(double remainCash) {
        this.remainCash = remainCash;
    }

    public double getTotalSave() {
        return totalSave;
    }

    public void setTotalSave(double totalSave) {
        this.totalSave = totalSave;
    }

    public double getWithdrewCash() {
        return withdrewCash;
    }

    public void setWithdrewCash(double withdrewCash) {
        this.withdrewCash = withdrewCash;
    }
}
