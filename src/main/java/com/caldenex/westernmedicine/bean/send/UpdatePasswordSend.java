/*
 * Holds the values for a password change request as plain strings, with no logic beyond getters
 * and setters. It carries two parallel sets of original, new and confirmation values (the RealPwd
 * trio and the Password trio), plus a doctor id and a phone number. The class does not compare the
 * new and confirmation values with each other.
 */
package com.caldenex.westernmedicine.bean.send;

public class UpdatePasswordSend {

    /**
     * The RealPwd fields form one original/new/confirm trio, separate from the Password trio
     * below; setting one trio leaves the other null.
     */
    private String confirmRealPwd;
    private String originRealPwd;
    private String newRealPwd;
    private String doctorId;
    private String confirmPassword;
    private String newPassword;
    private String originPassword;
    private String phone;

    /**
     * Each accessor returns or stores the reference as given, with no copying, trimming or null
     * check.
     */
    public String getConfirmRealPwd() {
        return confirmRealPwd;
    }

    public void setConfirmRealPwd(String confirmRealPwd) {
        this.confirmRealPwd = confirmRealPwd;
    }

    public String getOriginRealPwd() {
        return originRealPwd;
    }

    public void setOriginRealPwd(String originRealPwd) {
        this.originRealPwd = originRealPwd;
    }

    public String getNewRealPwd() {
        return newRealPwd;
    }

    public void setNewRealPwd(String newRealPwd) {
        this.newRealPwd = newRealPwd;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getOriginPassword() {
        return originPassword;
    }

    public void setOriginPassword(String originPassword) {
        this.originPassword = originPassword;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
