/*
 * Holds one order record with patient, demand, status and payment details, and carries it across
 * Android components as a Parcel. writeToParcel and the protected Parcel constructor, reached
 * through CREATOR, walk the ten fields in one shared order. That order puts payTime before
 * doctorAmount even though the fields are declared the other way round.
 */
package com.caldenex.westernmedicine.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

public class GrabSheetListInfoResult implements Parcelable {
    /**
     * Capitalised field; setId assigns it without this. because Java is case-sensitive, so the
     * parameter id is a different identifier and does not shadow Id.
     */
    private String Id;
    private String orderType;
    private String status;
    private String patientId;
    private String demandId;
    /**
     * doctorAmount is the only int field and defaults to 0; payTime is the only long.
     */
    private int doctorAmount;
    private String patientName;
    private String diseaseDesc;
    private long payTime;
    private String caseDescription;

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public String getCaseDescription() {
        return caseDescription;
    }

    public void setCaseDescription(String caseDescription) {
        this.caseDescription = caseDescription;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getDemandId() {
        return demandId;
    }

    public void setDemandId(String demandId) {
        this.demandId = demandId;
    }

    public int getDoctorAmount() {
        return doctorAmount;
    }

    public void setDoctorAmount(int doctorAmount) {
        this.doctorAmount = doctorAmount;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getDiseaseDesc() {
        return diseaseDesc;
    }

    public void setDiseaseDesc(String diseaseDesc) {
        this.diseaseDesc = diseaseDesc;
    }

    /**
     * Leaves strings null and numbers at 0; such an instance still parcels, because writeString
     * accepts null.
     */
    public GrabSheetListInfoResult() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This sequence defines the parcel layout. For example, if the writeLong of payTime and the
     * writeInt of doctorAmount were swapped here without the same swap in the constructor, the
     * reader would take the int slot as part of a long, and every later string would be misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.orderType);
        dest.writeString(this.status);
        dest.writeString(this.patientId);
        dest.writeString(this.demandId);
        dest.writeLong(this.payTime);
        dest.writeInt(this.doctorAmount);
        dest.writeString(this.patientName);
        dest.writeString(this.diseaseDesc);
        dest.writeString(this.caseDescription);
    }

    /**
     * Reads the ten values back in exactly the order writeToParcel wrote them.
     */
    protected GrabSheetListInfoResult(Parcel in) {
        this.Id = in.readString();
        this.orderType = in.readString();
        this.status = in.readString();
        this.patientId = in.readString();
        this.demandId = in.readString();
        this.payTime = in.readLong();
        this.doctorAmount = in.readInt();
        this.patientName = in.readString();
        this.diseaseDesc = in.readString();
        this.caseDescription = in.readString();
    }

    public static final Parcelable.Creator<GrabSheetListInfoResult> CREATOR = new Parcelable.Creator<GrabSheetListInfoResult>() {
        @Override
        public GrabSheetListInfoResult createFromParcel(Parcel source) {
            return new GrabSheetListInfoResult(source);
        }

        @Override
        public GrabSheetListInfoResult[] newArray(int size) {
            return new GrabSheetListInfoResult[size];
        }
    };
}
