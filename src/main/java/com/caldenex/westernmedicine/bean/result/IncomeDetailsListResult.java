/*
 * One page of income entries for a month, with the month's total amount and an entry count. The
 * outer result is not Parcelable; only each RowsBean entry is, so single entries can cross
 * components on their own.
 */
package com.caldenex.westernmedicine.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Paged income entries of one month with the month's total amount.
 */
public class IncomeDetailsListResult {
    /**
     * An int count held apart from rows; nothing here keeps it equal to rows.size().
     */
    private int total;
    /**
     * Kept as text as supplied, not computed from the rows' realMoney values.
     */
    private String totalAmount;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One income entry; passed to the detail screen as a Parcelable.
     */
    public static class RowsBean implements Parcelable {
        private String id;
        private String number;
        private String description;
        private String type;
        private String payTime;
        /**
         * realMoney and payTime are Strings, so any arithmetic or date handling is up to the
         * caller.
         */
        private String realMoney;

        public String getId() {
            return id;
        }

        public String getNumber() {
            return number;
        }

        public String getDescription() {
            return description;
        }

        public String getType() {
            return type;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getRealMoney() {
            return realMoney;
        }

        public RowsBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes six Strings in declaration order; RowsBean(Parcel) reads them back in the same
         * order, so both must change together.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.number);
            dest.writeString(this.description);
            dest.writeString(this.type);
            dest.writeString(this.payTime);
            dest.writeString(this.realMoney);
        }

        protected RowsBean(Parcel in) {
            this.id = in.readString();
            this.number = in.readString();
            this.description = in.readString();
            this.type = in.readString();
            this.payTime = in.readString();
            this.realMoney = in.readString();
        }

        /**
         * CREATOR rebuilds a row through the protected Parcel constructor.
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
