/*
 * Carries a quick inquiry case: the doctor id, the patient's name, age and sex, a disease
 * description, a return flag, a number of days, and three image addresses. It has getters only and
 * moves between screens by being written to and read from a Parcel in one fixed field order.
 */
package com.caldenex.westernmedicine.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Quick inquiry case; passed to the chat as a Parcelable and sent there as IM message data.
 */
public class QuickInquirycaseResult implements Parcelable {
    private String doctorId;
    private String patientName;
    private String age;
    private String sex;
    private String diseaseDesc;
    /**
     * Kept as a string, not a boolean, so callers compare its text; nothing here interprets it.
     */
    private String isReturn;
    private String days;
    /**
     * The three images are separate fields rather than a list, so any one may be null while a
     * later one is set.
     */
    private String imgFirst;
    private String imgSecond;
    private String imgThird;

    public String getDoctorId() {
        return doctorId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getAge() {
        return age;
    }

    public String getSex() {
        return sex;
    }

    public String getDiseaseDesc() {
        return diseaseDesc;
    }

    public String getIsReturn() {
        return isReturn;
    }

    public String getDays() {
        return days;
    }

    public String getImgFirst() {
        return imgFirst;
    }

    public String getImgSecond() {
        return imgSecond;
    }

    public String getImgThird() {
        return imgThird;
    }

    public QuickInquirycaseResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.doctorId);
        dest.writeString(this.patientName);
        dest.writeString(this.age);
        dest.writeString(this.sex);
        dest.writeString(this.diseaseDesc);
        dest.writeString(this.isReturn);
        dest.writeString(this.days);
        dest.writeString(this.imgFirst);
        dest.writeString(this.imgSecond);
        dest.writeString(this.imgThird);
    }

    /**
     * Every field is a string, so a reordering would not fail but would, for example, put age into
     * sex.
     */
    protected QuickInquirycaseResult(Parcel in) {
        this.doctorId = in.readString();
        this.patientName = in.readString();
        this.age = in.readString();
        this.sex = in.readString();
        this.diseaseDesc = in.readString();
        this.isReturn = in.readString();
        this.days = in.readString();
        this.imgFirst = in.readString();
        this.imgSecond = in.readString();
        this.imgThird = in.readString();
    }

    /**
     * Android rebuilds the case through this field when it is read from a Parcel.
     */
    public static final Creator<QuickInquirycaseResult> CREATOR = new Creator<QuickInquirycaseResult>() {
        @Override
        public QuickInquirycaseResult createFromParcel(Parcel source) {
            return new QuickInquirycaseResult(source);
        }

        @Override
        public QuickInquirycaseResult[] newArray(int size) {
            return new QuickInquirycaseResult[size];
        }
    };
}
