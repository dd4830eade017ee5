/*
 * Mutable holder for the signed-in doctor's profile: every field is a String with a plain getter
 * and setter, and the class does no parsing, checking or defaults, so any field that is never set
 * stays null.
 */
package com.caldenex.westernmedicine.bean;

/**
 * The signed-in doctor, stored by UserInfoBean_Preference.
 */
public class UserInfoBean {
    /**
     * deptName and deptId are separate fields, and setting one does not set the other.
     */
    private String deptName;
    private String idCard;
    private String goodAt;
    private String hospitalName;
    private String hospitalId;
    private String phone;
    /**
     * pushMode, like isTrial and verifyStatus below, is kept as a String, so any test of its value
     * is a string comparison made by callers.
     */
    private String pushMode;
    /**
     * imPwd is stored and returned as given; nothing here alters it.
     */
    private String imPwd;
    private String deptId;
    private String position;
    private String openId;
    private String isTrial;
    private String headUrl;
    /**
     * userid and userId are two separate fields that differ only in case, each with its own getter
     * and setter; setting one leaves the other null, so callers must use the one they mean.
     */
    private String userid;
    private String userId;
    private String verifyStatus;
    private String name;
    /**
     * accountType is a String like the rest, and no set of allowed values is checked here.
     */
    private String accountType;

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getGoodAt() {
        return goodAt;
    }

    public void setGoodAt(String goodAt) {
        this.goodAt = goodAt;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPushMode() {
        return pushMode;
    }

    public void setPushMode(String pushMode) {
        this.pushMode = pushMode;
    }

    public String getImPwd() {
        return imPwd;
    }

    public void setImPwd(String imPwd) {
        this.imPwd = imPwd;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getIsTrial() {
        return isTrial;
    }

    public void setIsTrial(String isTrial) {
        this.isTrial = isTrial;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    /**
     * Returns the lower-case field userid, not userId.
     */
    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Returns userId, which is independent of getUserid.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }
}
