/*
 * Holds the doctor's bank cards as rows, each with an id, bankName and bankNum that are read
 * through getters only.
 */
package com.caldenex.westernmedicine.bean.info;

import java.util.List;

/**
 * Bank cards of the doctor.
 */
public class BankListInfo {
    /**
     * Null until filled; getRows returns this list itself, not a copy.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String id;
        private String bankName;
        private String bankNum;

        public String getId() {
            return id;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankNum() {
            return bankNum;
        }
    }
}
