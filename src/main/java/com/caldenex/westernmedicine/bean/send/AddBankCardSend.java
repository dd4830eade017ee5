/*
 * Request body for adding a bank card. It holds seven String fields, each with a plain getter and
 * setter, and performs no validation, so null or empty values pass through as set.
 */
package com.caldenex.westernmedicine.bean.send;

public class AddBankCardSend {

    /**
     * bankCarCode : 111111
     * bankName : dfasdfasdf
     * bankUserName :
     * doctorId : 35
     * identityCardCode : 111111111111111111
     * phoneCode : 611623
     * userPhone :
     */

    private String bankCarCode;
    private String bankName;
    private String bankUserName;
    /**
     * A String although the sample value is 35, matching how doctorId is typed in the other
     * request beans.
     */
    private String doctorId;
    /**
     * No length or digit check. The sample shows an 18-character all-digit value, but any String,
     * including null, is accepted.
     */
    private String identityCardCode;
    /**
     * Kept apart from userPhone: the sample pairs a six-digit phoneCode with an empty userPhone,
     * so each must be set on its own.
     */
    private String phoneCode;
    private String userPhone;

    public String getBankCarCode() {
        return bankCarCode;
    }

    public void setBankCarCode(String bankCarCode) {
        this.bankCarCode = bankCarCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankUserName() {
        return bankUserName;
    }

    public void setBankUserName(String bankUserName) {
        this.bankUserName = bankUserName;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getIdentityCardCode() {
        return identityCardCode;
    }

    public void setIdentityCardCode(String identityCardCode) {
        this.identityCardCode = identityCardCode;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
