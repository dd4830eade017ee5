/*
 * Holds a doctor's profile and account figures and lets an instance travel between Android
 * components as a Parcel. writeToParcel flattens all twenty-three fields in one fixed sequence.
 * The protected Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence, so both lists must change together whenever a field is added, removed or retyped. The
 * public no-argument constructor and the setters let an instance be built empty and filled field
 * by field instead.
 */
package com.caldenex.westernmedicine.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

public class GetDoctorInfoResult implements Parcelable {
    private String noDisturbanceModel;
    private String deptName;
    private String reports;
    private String openId;
    private String patients;
    private String sex;
    private String deptId;
    /**
     * diagnosis, total and thisMonth are the only double fields; they default to 0.0 when never
     * set and travel through writeDouble/readDouble rather than as strings.
     */
    private double diagnosis;
    private String hospitalName;
    private String head;
    private double total;
    private String verifyStatus;
    private String netSignStatus;

    private String hospitalId;
    private String qrCodeUrl;
    private String name;
    private String position;
    private double thisMonth;
    private String isUpload;
    private String idCard;
    private String phone;
    private String goodAt;
    private String pushMode;

    public String getPushMode() {
        return pushMode;
    }

    public void setPushMode(String pushMode) {
        this.pushMode = pushMode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGoodAt() {
        return goodAt;
    }

    public void setGoodAt(String goodAt) {
        this.goodAt = goodAt;
    }

    public String getNetSignStatus() {
        return netSignStatus;
    }

    public void setNetSignStatus(String netSignStatus) {
        this.netSignStatus = netSignStatus;
    }

    public String getNoDisturbanceModel() {
        return noDisturbanceModel;
    }

    public void setNoDisturbanceModel(String noDisturbanceModel) {
        this.noDisturbanceModel = noDisturbanceModel;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getReports() {
        return reports;
    }

    public void setReports(String reports) {
        this.reports = reports;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPatients() {
        return patients;
    }

    public void setPatients(String patients) {
        this.patients = patients;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public double getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(double diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public double getThisMonth() {
        return thisMonth;
    }

    public void setThisMonth(double thisMonth) {
        this.thisMonth = thisMonth;
    }

    public String getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(String isUpload) {
        this.isUpload = isUpload;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * Leaves every String field null and every double at 0.0; writeString accepts null and
     * readString returns it, so an empty instance still survives a parcel round trip.
     */
    public GetDoctorInfoResult() {
    }


    /**
     * Returns 0 because none of the fields is a file descriptor, so no special content flags
     * apply.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This sequence is the parcel layout, and it differs from the declaration order: goodAt
     * follows position, and phone and pushMode come last. Copy the order from here, not from the
     * field list. flags is ignored because nothing written depends on it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.noDisturbanceModel);
        dest.writeString(this.deptName);
        dest.writeString(this.reports);
        dest.writeString(this.openId);
        dest.writeString(this.patients);
        dest.writeString(this.sex);
        dest.writeString(this.deptId);
        dest.writeDouble(this.diagnosis);
        dest.writeString(this.hospitalName);
        dest.writeString(this.head);
        dest.writeDouble(this.total);
        dest.writeString(this.verifyStatus);
        dest.writeString(this.netSignStatus);
        dest.writeString(this.hospitalId);
        dest.writeString(this.qrCodeUrl);
        dest.writeString(this.name);
        dest.writeString(this.position);
        dest.writeString(this.goodAt);
        dest.writeDouble(this.thisMonth);
        dest.writeString(this.isUpload);
        dest.writeString(this.idCard);
        dest.writeString(this.phone);
        dest.writeString(this.pushMode);
    }

    /**
     * Must read in exactly the order writeToParcel wrote. For example, reading goodAt before
     * position would swap those two texts, and reading a string where a double sits, as at
     * diagnosis, would misalign every later value.
     */
    protected GetDoctorInfoResult(Parcel in) {
        this.noDisturbanceModel = in.readString();
        this.deptName = in.readString();
        this.reports = in.readString();
        this.openId = in.readString();
        this.patients = in.readString();
        this.sex = in.readString();
        this.deptId = in.readString();
        this.diagnosis = in.readDouble();
        this.hospitalName = in.readString();
        this.head = in.readString();
        this.total = in.readDouble();
        this.verifyStatus = in.readString();
        this.netSignStatus = in.readString();
        this.hospitalId = in.readString();
        this.qrCodeUrl = in.readString();
        this.name = in.readString();
        this.position = in.readString();
        this.goodAt = in.readString();
        this.thisMonth = in.readDouble();
        this.isUpload = in.readString();
        this.idCard = in.readString();
        this.phone = in.readString();
        this.pushMode = in.readString();
    }

    /**
     * The Android runtime looks this object up by the name CREATOR to rebuild instances from a
     * Parcel, so it must stay public, static and final under that name.
     */
    public static final Parcelable.Creator<GetDoctorInfoResult> CREATOR = new Parcelable.Creator<GetDoctorInfoResult>() {
        @Override
        public GetDoctorInfoResult createFromParcel(Parcel source) {
            return new GetDoctorInfoResult(source);
        }

        @Override
        public GetDoctorInfoResult[] newArray(int size) {
            return new GetDoctorInfoResult[size];
        }
    };
}
