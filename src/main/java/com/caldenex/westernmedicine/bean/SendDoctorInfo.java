/*
 * Write-only doctor card: callers fill the six fields through setters, and nothing here reads them
 * back.
 */
package com.caldenex.westernmedicine.bean;

/**
 * Doctor card sent as IM message data; keys match com.hyphenate.easeui.model.SendDoctorInfo.
 */
public class SendDoctorInfo {
    private String doctorId;
    private String name;
    private String avatar;
    /**
     * The field postion keeps that spelling; renaming it would change the key that the class
     * comment says must match.
     */
    private String postion;
    private String hospital;
    private String goodAt;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setPostion(String postion) {
        this.postion = postion;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public void setGoodAt(String goodAt) {
        this.goodAt = goodAt;
    }
}
