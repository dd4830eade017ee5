/*
 * Holds one page of the doctor's common phrases, with total as the reported overall count and rows
 * as the entries of this page. Each RowsBean keeps an id and a language string and can be written
 * to and rebuilt from a Parcel.
 */
package com.caldenex.westernmedicine.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Paged common phrases of the doctor.
 */
public class PhraseListResult {
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One common phrase; passed between screens as a Parcelable.
     */
    public static class RowsBean implements Parcelable {
        private String id;
        private String language;

        public String getId() {
            return id;
        }

        public String getLanguage() {
            return language;
        }

        public RowsBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // id then language; the Parcel constructor reads them in the same order, so swapping
            // either side would swap the two values.
            dest.writeString(this.id);
            dest.writeString(this.language);
        }

        protected RowsBean(Parcel in) {
            this.id = in.readString();
            this.language = in.readString();
        }

        /**
         * Android rebuilds parceled phrases through this field; createFromParcel delegates to the
         * protected constructor.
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
