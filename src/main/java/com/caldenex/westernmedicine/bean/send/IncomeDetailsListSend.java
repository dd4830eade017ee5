/*
 * Requests one page of a doctor's income entries for a queryDate String. The date's format is not
 * checked here, and an unset pageNum or pageSize stays 0.
 */
package com.caldenex.westernmedicine.bean.send;

/**
 * Request body for the income list.
 */
public class IncomeDetailsListSend {
    private String doctorId;
    private String queryDate;
    private int pageNum;
    private int pageSize;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
