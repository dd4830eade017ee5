/*
 * Carries one report-list entry for a patient: avatar, name, sex, age, remark, creation time,
 * patient id, disease description, report id and treatment time. It has getters and setters and
 * supports Parcelable. writeToParcel and the Parcel constructor share one fixed order that ends
 * with reportId and then treatmentTime, even though those two fields are declared apart from the
 * others. createTime is kept as a String while treatmentTime is a long, and each one travels with
 * the matching Parcel call.
 */
package com.caldenex.westernmedicine.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

public class FindReportListResult implements Parcelable {

    private String avatar;
    private String patientName;
    private String sex;
    /**
     * age is a primitive int, so it reads as 0 when it was never set and cannot be null.
     */
    private int age;
    private String remark;
    private String createTime;
    private String patientId;
    private String diseaseDesc;
    private String reportId;

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    /**
     * treatmentTime is a primitive long, so it defaults to 0 and cannot be null, unlike the String
     * fields.
     */
    private long treatmentTime;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getDiseaseDesc() {
        return diseaseDesc;
    }

    public void setDiseaseDesc(String diseaseDesc) {
        this.diseaseDesc = diseaseDesc;
    }

    public long getTreatmentTime() {
        return treatmentTime;
    }

    public void setTreatmentTime(long treatmentTime) {
        this.treatmentTime = treatmentTime;
    }

    public FindReportListResult() {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ten values in this order; the Parcel constructor has to read the same types at the
     * same positions.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.avatar);
        parcel.writeString(this.patientName);
        parcel.writeString(this.sex);
        parcel.writeInt(this.age);
        parcel.writeString(this.remark);
        parcel.writeString(this.createTime);
        parcel.writeString(this.patientId);
        parcel.writeString(this.diseaseDesc);
        parcel.writeString(this.reportId);
        // writeLong pairs with readLong in the constructor. Reading it with any other type would
        // misread this value and anything after it.
        parcel.writeLong(this.treatmentTime);
    }

    protected FindReportListResult(Parcel in) {
        this.avatar = in.readString();
        this.patientName = in.readString();
        this.sex = in.readString();
        this.age = in.readInt();
        this.remark = in.readString();
        this.createTime = in.readString();
        this.patientId = in.readString();
        this.diseaseDesc = in.readString();
        this.reportId = in.readString();
        this.treatmentTime = in.readLong();
    }

    /**
     * Android uses this CREATOR to rebuild an entry from a Parcel and to allocate arrays of
     * entries.
     */
    public static final Creator<FindReportListResult> CREATOR = new Creator<FindReportListResult>() {
        @Override
        public FindReportListResult createFromParcel(Parcel in) {
            return new FindReportListResult(in);
        }

        @Override
        public FindReportListResult[] newArray(int size) {
            return new FindReportListResult[size];
        }
    };

}
