/*
 * Describes one consulting order between the doctor and a patient: inquiry and trade identifiers,
 * order type and status, the patient's name, age, sex, picture address, id card and remark, and
 * the doctor, hospital and department ids. Its fields have getters only, so the values come from
 * outside. An order can only be copied whole, through writeToParcel and the Parcel constructor.
 * Every field is a String, so numeric-looking values such as age keep whatever text they arrived
 * with.
 */
package com.caldenex.westernmedicine.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Consulting order between the doctor and a patient; passed between screens as a Parcelable.
 */
public class QueryConsultingOrderResult implements Parcelable {
    private String inquiryId;
    private String orderType;
    private String status;
    private String patientId;
    private String patientName;
    private String patientAge;
    private String patientSex;
    private String headPicUrl;
    private String idCard;
    private String remark;
    private String doctorName;
    private String hisDoctorId;
    private String hospitalId;
    private String departmentId;
    private String outTradeNo;

    public String getInquiryId() {
        return inquiryId;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getStatus() {
        return status;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getRemark() {
        return remark;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getHisDoctorId() {
        return hisDoctorId;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    /**
     * Leaves all fifteen fields null; the class has no setters, so an instance built here stays
     * empty.
     */
    public QueryConsultingOrderResult() {
    }

    @Override
    public int describeContents() {
        // Zero, because the parceled data holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.inquiryId);
        dest.writeString(this.orderType);
        dest.writeString(this.status);
        dest.writeString(this.patientId);
        dest.writeString(this.patientName);
        dest.writeString(this.patientAge);
        dest.writeString(this.patientSex);
        dest.writeString(this.headPicUrl);
        dest.writeString(this.idCard);
        dest.writeString(this.remark);
        dest.writeString(this.doctorName);
        dest.writeString(this.hisDoctorId);
        dest.writeString(this.hospitalId);
        dest.writeString(this.departmentId);
        dest.writeString(this.outTradeNo);
    }

    /**
     * Must read in exactly the order writeToParcel wrote. Every field is a string, so a mismatch
     * would not fail but would silently put, for example, orderType into inquiryId.
     */
    protected QueryConsultingOrderResult(Parcel in) {
        this.inquiryId = in.readString();
        this.orderType = in.readString();
        this.status = in.readString();
        this.patientId = in.readString();
        this.patientName = in.readString();
        this.patientAge = in.readString();
        this.patientSex = in.readString();
        this.headPicUrl = in.readString();
        this.idCard = in.readString();
        this.remark = in.readString();
        this.doctorName = in.readString();
        this.hisDoctorId = in.readString();
        this.hospitalId = in.readString();
        this.departmentId = in.readString();
        this.outTradeNo = in.readString();
    }

    /**
     * Lets Android recreate the order from a Parcel, for example when it arrives as an Intent
     * extra.
     */
    public static final Creator<QueryConsultingOrderResult> CREATOR = new Creator<QueryConsultingOrderResult>() {
        @Override
        public QueryConsultingOrderResult createFromParcel(Parcel source) {
            return new QueryConsultingOrderResult(source);
        }

        @Override
        public QueryConsultingOrderResult[] newArray(int size) {
            return new QueryConsultingOrderResult[size];
        }
    };
}
