/*
 * Holds case information for a chat conversation as strings and is meant to be filled by Gson from
 * JSON. Fields without annotations match JSON keys by their own names. Each of the three picture
 * fields also accepts the image key names used by IllnessProsecutionInfo, so JSON in either naming
 * fills the same object.
 */
package com.caldenex.westernmedicine.bean.info;

import com.google.gson.annotations.SerializedName;

/**
 * 非常规--病例信息实体
 */

public class EaseChatCDTInfo {

    /**
     * age is text, like days and isReturn, so callers parse or compare it themselves.
     */
    private String age;
    private String avatar; // 头像
    private String caseId; // 病历的id
    /**
     * When reading, Gson takes either casePic1Url or imgFirst; when writing, it always emits
     * casePic1Url. If a JSON object holds both keys, the one processed later is kept.
     */
    @SerializedName(value = "casePic1Url", alternate = "imgFirst")
    private String casePic1Url; // 第一张病图
    @SerializedName(value = "casePic2Url", alternate = "imgSecond")
    private String casePic2Url; // 第二张病图
    @SerializedName(value = "casePic3Url", alternate = "imgThird")
    private String casePic3Url; // 第三张病图
    private String days;//就诊天数
    private String diseaseDesc; // 病情描述
    private String isReturn;//是否复诊
    private String patientName; // 病人姓名
    /**
     * sex has no annotation, so only a JSON key named sex fills it.
     */
    private String sex;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getCasePic1Url() {
        return casePic1Url;
    }

    public void setCasePic1Url(String casePic1Url) {
        this.casePic1Url = casePic1Url;
    }

    public String getCasePic2Url() {
        return casePic2Url;
    }

    public void setCasePic2Url(String casePic2Url) {
        this.casePic2Url = casePic2Url;
    }

    public String getCasePic3Url() {
        return casePic3Url;
    }

    public void setCasePic3Url(String casePic3Url) {
        this.casePic3Url = casePic3Url;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getDiseaseDesc() {
        return diseaseDesc;
    }

    public void setDiseaseDesc(String diseaseDesc) {
        this.diseaseDesc = diseaseDesc;
    }

    public String getIsReturn() {
        return isReturn;
    }

    public void setIsReturn(String isReturn) {
        this.isReturn = isReturn;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

}
