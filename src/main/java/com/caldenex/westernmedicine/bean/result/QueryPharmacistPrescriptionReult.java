/*
 * Holds one page of prescriptions for the pharmacist, with total as the reported overall count and
 * rows as the entries of this page. Each RowsBean keeps disease and drug as single strings, unlike
 * the lists held by prescription records. Each row can travel in a Parcel through writeToParcel
 * and CREATOR.
 */
package com.caldenex.westernmedicine.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Paged prescriptions for the pharmacist.
 */
public class QueryPharmacistPrescriptionReult {
    private int total;
    /**
     * Nothing here assigns it, so it stays null unless filled from outside; callers should check
     * before iterating.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One prescription for pharmacist review; passed to the review screen as a Parcelable.
     */
    public static class RowsBean implements Parcelable {
        private String id;
        private String prescriptionCode;
        private String patientName;
        private String createTime;
        /**
         * A single string rather than a list; nothing here splits or joins disease names.
         */
        private String diseaseName;
        private String drugName;
        private String state;

        public String getId() {
            return id;
        }

        public String getPrescriptionCode() {
            return prescriptionCode;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDiseaseName() {
            return diseaseName;
        }

        public String getDrugName() {
            return drugName;
        }

        public String getState() {
            return state;
        }

        /**
         * Leaves all seven fields null; with no setters, such an instance stays empty.
         */
        public RowsBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.prescriptionCode);
            dest.writeString(this.patientName);
            dest.writeString(this.createTime);
            dest.writeString(this.diseaseName);
            dest.writeString(this.drugName);
            dest.writeString(this.state);
        }

        protected RowsBean(Parcel in) {
            this.id = in.readString();
            this.prescriptionCode = in.readString();
            this.patientName = in.readString();
            this.createTime = in.readString();
            this.diseaseName = in.readString();
            this.drugName = in.readString();
            this.state = in.readString();
        }

        /**
         * Android rebuilds the row on the receiving side through this field; createFromParcel
         * delegates to the protected constructor.
         */
        public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
            @Override
            public RowsBean createFromParcel(Parcel source) {
                return new RowsBean(source);
            }

            @Override
            public RowsBean[] newArray(int size) {
                return new RowsBean[size];
            }
        };
    }
}
