/*
 * Carries a prescription advice between components as a Parcelable: callers fill it with setters,
 * writeToParcel flattens the seven strings and then the diagnosis list, and the Parcel
 * constructor, reached through CREATOR, reads them back in the same order.
 */
package com.caldenex.westernmedicine.bean.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.caldenex.westernmedicine.bean.result.CommonPrescriptionDetailResult;

import java.util.List;

/**
 * Prescription advice sent to the patient as IM message data; passed to the chat as a Parcelable.
 */
public class PrescriptionAdviceInfo implements Parcelable {
    private String id;
    private String amount;
    private String doctorId;
    private String doctorName;
    private String patientName;
    private String patientAge;
    private String patientSex;
    /**
     * Holds the same DiseasePrescriptionEntitiesBean type whose CREATOR the Parcel constructor
     * uses to rebuild the list.
     */
    private List<CommonPrescriptionDetailResult.DiseasePrescriptionEntitiesBean> diseasePrescriptionEntities;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public void setDiseasePrescriptionEntities(List<CommonPrescriptionDetailResult.DiseasePrescriptionEntitiesBean> diseasePrescriptionEntities) {
        this.diseasePrescriptionEntities = diseasePrescriptionEntities;
    }

    /**
     * Public no-argument constructor for building the object before setters fill it; the Parcel
     * constructor is a separate way in.
     */
    public PrescriptionAdviceInfo() {
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.amount);
        dest.writeString(this.doctorId);
        dest.writeString(this.doctorName);
        dest.writeString(this.patientName);
        dest.writeString(this.patientAge);
        dest.writeString(this.patientSex);
        // The list is written last, after the seven strings; a null list is written as the length
        // -1 and comes back as null.
        dest.writeTypedList(this.diseasePrescriptionEntities);
    }

    /**
     * Reads must follow the exact order of writeToParcel; swapping two readString calls would
     * silently swap those two fields, for example doctorId and doctorName.
     */
    protected PrescriptionAdviceInfo(Parcel in) {
        this.id = in.readString();
        this.amount = in.readString();
        this.doctorId = in.readString();
        this.doctorName = in.readString();
        this.patientName = in.readString();
        this.patientAge = in.readString();
        this.patientSex = in.readString();
        this.diseasePrescriptionEntities = in.createTypedArrayList(CommonPrescriptionDetailResult.DiseasePrescriptionEntitiesBean.CREATOR);
    }

    /**
     * Android uses this field to rebuild the object from a Parcel; it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<PrescriptionAdviceInfo> CREATOR = new Creator<PrescriptionAdviceInfo>() {
        @Override
        public PrescriptionAdviceInfo createFromParcel(Parcel source) {
            return new PrescriptionAdviceInfo(source);
        }

        @Override
        public PrescriptionAdviceInfo[] newArray(int size) {
            return new PrescriptionAdviceInfo[size];
        }
    };
}
