/*
 * Holds one page of diagnosis search hits, with total as the reported overall count and rows as
 * the hits of this page; each hit has an id, code, name and prescription id, all read-only
 * strings.
 */
package com.caldenex.westernmedicine.bean.result;

import java.util.List;

/**
 * Paged diagnosis search result.
 */
public class QueryDiagnosisListResult {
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
        private String code;
        private String name;
        private String prescriptionId;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getPrescriptionId() {
            return prescriptionId;
        }
    }
}
