/*
 * Holds one page of withdrawal records, with total as the reported overall count and rows as the
 * records of this page.
 */
package com.caldenex.westernmedicine.bean.result;

import java.util.List;

/**
 * Paged withdrawal records.
 */
public class WithdrawalRecordListResult {
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String id;
        /**
         * Amount is a string, so sums or comparisons need parsing and must handle null or
         * non-numeric text.
         */
        private String amount;
        private String status;// waitReview/auditSuccess/auditFailure
        private String createTime;

        public String getId() {
            return id;
        }

        public String getAmount() {
            return amount;
        }

        public String getStatus() {
            return status;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
