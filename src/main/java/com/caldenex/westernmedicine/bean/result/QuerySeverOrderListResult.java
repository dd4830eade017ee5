/*
 * Holds one page of service orders, with total as the reported overall count and rows as the
 * orders of this page. Each RowsBean describes the patient (id, name, age, sex, head picture
 * address), when the order was created, the disease description, and the order's type and status,
 * all as read-only strings.
 */
package com.caldenex.westernmedicine.bean.result;

import java.util.List;

/**
 * Paged service orders of the doctor.
 */
public class QuerySeverOrderListResult {
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String patientId;
        private String patientName;
        /**
         * Age is a string, so any numeric use needs parsing and must handle null or non-numeric
         * text.
         */
        private String patientAge;
        private String patientSex;
        private String patientHeadUrl;
        private String createTime;
        private String diseaseDesc;
        private String orderType;
        private String status;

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

        public String getPatientHeadUrl() {
            return patientHeadUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDiseaseDesc() {
            return diseaseDesc;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getStatus() {
            return status;
        }
    }
}
