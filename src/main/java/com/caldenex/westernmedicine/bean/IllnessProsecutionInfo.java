/*
 * Holds one newly created medical record as plain strings: who the patient is, a case description,
 * up to three image addresses, three confirmation flags, visit days, a return-visit flag,
 * treatment and review times, and advice for the patient. Callers create it with the no-argument
 * constructor and fill it through the setters, then pass it between Android components as a
 * Parcelable. writeToParcel writes all fifteen fields in one fixed order. The protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two lists must
 * stay aligned.
 */
package com.caldenex.westernmedicine.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 新建病历实体
 */

public class IllnessProsecutionInfo implements Parcelable {

    /**
     * Every field is kept as text, age and days included, so no number parsing happens here; any
     * field may be null, since Parcel.writeString and readString carry null through unchanged.
     */
    private String patientName; // 患者姓名
    private String patientAge; // 患者年龄
    private String patientGender; // 患者性别
    private String caseDescription; // 病历描述
    private String imgFirst; // 第一张图片地址
    private String imgSecond; // 第二张图片地址
    private String imgThird; // 第三张图片地址
    /**
     * The three confirm fields are strings rather than booleans; the callers decide which values
     * mean yes or no, and nothing here checks them.
     */
    private String confirmAllergy; // 是否确认要对方过敏过
    private String confirmUntowardEffect; // 是否确认要对方确认下良反
    private String confirmUsed; // 是否确认要对方确认下仅用于辅助
    private String days;//就诊天数
    private String isReturn;//是否复诊
    private String treatmentTime;//本次诊疗时间
    private String reviewTime;//本次复查时间
    private String pRecommendations;//给患者的建议


    public String getTreatmentTime() {
        return treatmentTime;
    }

    public void setTreatmentTime(String treatmentTime) {
        this.treatmentTime = treatmentTime;
    }

    public String getReviewTime() {
        return reviewTime;
    }

    public void setReviewTime(String reviewTime) {
        this.reviewTime = reviewTime;
    }

    public String getpRecommendations() {
        return pRecommendations;
    }

    public void setpRecommendations(String pRecommendations) {
        this.pRecommendations = pRecommendations;
    }

    public String getIsReturn() {
        return isReturn;
    }

    public void setIsReturn(String isReturn) {
        this.isReturn = isReturn;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getPatientGender() {
        return patientGender;
    }

    public void setPatientGender(String patientGender) {
        this.patientGender = patientGender;
    }

    public String getCaseDescription() {
        return caseDescription;
    }

    public void setCaseDescription(String caseDescription) {
        this.caseDescription = caseDescription;
    }

    public String getImgFirst() {
        return imgFirst;
    }

    public void setImgFirst(String imgFirst) {
        this.imgFirst = imgFirst;
    }

    public String getImgSecond() {
        return imgSecond;
    }

    public void setImgSecond(String imgSecond) {
        this.imgSecond = imgSecond;
    }

    public String getImgThird() {
        return imgThird;
    }

    public void setImgThird(String imgThird) {
        this.imgThird = imgThird;
    }

    public String getConfirmAllergy() {
        return confirmAllergy;
    }

    public void setConfirmAllergy(String confirmAllergy) {
        this.confirmAllergy = confirmAllergy;
    }

    public String getConfirmUntowardEffect() {
        return confirmUntowardEffect;
    }

    public void setConfirmUntowardEffect(String confirmUntowardEffect) {
        this.confirmUntowardEffect = confirmUntowardEffect;
    }

    public String getConfirmUsed() {
        return confirmUsed;
    }

    public void setConfirmUsed(String confirmUsed) {
        this.confirmUsed = confirmUsed;
    }

    /**
     * Leaves every field null, so values arrive only through the setters or the Parcel
     * constructor.
     */
    public IllnessProsecutionInfo() {
    }

    @Override
    public int describeContents() {
        // Zero because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format, and the Parcel constructor must change in step with any
        // field added, removed or moved here. For example, dropping the confirmUsed write would
        // put the days value into confirmUsed and shift each later value up one field.
        dest.writeString(this.patientName);
        dest.writeString(this.patientAge);
        dest.writeString(this.patientGender);
        dest.writeString(this.caseDescription);
        dest.writeString(this.imgFirst);
        dest.writeString(this.imgSecond);
        dest.writeString(this.imgThird);
        dest.writeString(this.confirmAllergy);
        dest.writeString(this.confirmUntowardEffect);
        dest.writeString(this.confirmUsed);
        dest.writeString(this.days);
        dest.writeString(this.isReturn);
        dest.writeString(this.treatmentTime);
        dest.writeString(this.reviewTime);
        dest.writeString(this.pRecommendations);
    }

    /**
     * Protected so that outside code rebuilds instances through CREATOR; it reads the fifteen
     * strings in exactly the order writeToParcel wrote them.
     */
    protected IllnessProsecutionInfo(Parcel in) {
        this.patientName = in.readString();
        this.patientAge = in.readString();
        this.patientGender = in.readString();
        this.caseDescription = in.readString();
        this.imgFirst = in.readString();
        this.imgSecond = in.readString();
        this.imgThird = in.readString();
        this.confirmAllergy = in.readString();
        this.confirmUntowardEffect = in.readString();
        this.confirmUsed = in.readString();
        this.days = in.readString();
        this.isReturn = in.readString();
        this.treatmentTime = in.readString();
        this.reviewTime = in.readString();
        this.pRecommendations = in.readString();
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects, so this
     * name must not change.
     */
    public static final Parcelable.Creator<IllnessProsecutionInfo> CREATOR = new Parcelable.Creator<IllnessProsecutionInfo>() {
        @Override
        public IllnessProsecutionInfo createFromParcel(Parcel source) {
            return new IllnessProsecutionInfo(source);
        }

        @Override
        public IllnessProsecutionInfo[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new IllnessProsecutionInfo[size];
        }
    };
}
