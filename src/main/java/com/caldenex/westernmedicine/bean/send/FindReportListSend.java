/*
 * Requests one page of a doctor's reports filtered by a status String; findReportList names its
 * matching String parameter reportType, and unset paging ints stay 0.
 */
package com.caldenex.westernmedicine.bean.send;

/**
 * Request body for the report list.
 */
public class FindReportListSend {
    private String doctorId;
    private String status;
    private int pageNum;
    private int pageSize;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
