/*
 * Holds one page of the doctor's practice points, with total as the reported overall count and
 * rows as the entries of this page. Each RowsBean can be edited through its hospital, department,
 * area code and address setters. It can also be flattened into a Parcel and rebuilt through
 * CREATOR. id and mainPoint have no setters and change only by parceling.
 */
package com.caldenex.westernmedicine.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Paged practice points of the doctor.
 */
public class PagingQueryCareerPointResult {
    /**
     * Independent of rows: nothing here keeps it equal to rows.size().
     */
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One practice point; parcelable and sent back as the edit request body.
     */
    public static class RowsBean implements Parcelable {
        private String id;
        private String hospital;
        private String department;
        private String areaCode;
        private String address;
        private boolean mainPoint;

        public String getId() {
            return id;
        }

        public String getHospital() {
            return hospital;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public boolean isMainPoint() {
            return mainPoint;
        }

        /**
         * Leaves every string null and mainPoint false.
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
            dest.writeString(this.hospital);
            dest.writeString(this.department);
            dest.writeString(this.areaCode);
            dest.writeString(this.address);
            // mainPoint travels as a single byte: true becomes 1, false becomes 0.
            dest.writeByte(this.mainPoint ? (byte) 1 : (byte) 0);
        }

        protected RowsBean(Parcel in) {
            this.id = in.readString();
            this.hospital = in.readString();
            this.department = in.readString();
            this.areaCode = in.readString();
            this.address = in.readString();
            // Any non-zero byte reads as true, so a written 1 comes back true and 0 comes back
            // false.
            this.mainPoint = in.readByte() != 0;
        }

        /**
         * Android looks up this static field to rebuild a RowsBean from a Parcel; newArray returns
         * an array of nulls of the requested size.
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
