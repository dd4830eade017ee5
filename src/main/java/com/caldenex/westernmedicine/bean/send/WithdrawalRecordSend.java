/*
 * Asks for one page of a doctor's withdrawal records; withdrawalRecordList takes doctorId, pageNum
 * and pageSize in this same order.
 */
package com.caldenex.westernmedicine.bean.send;

/**
 * Request body for the withdrawal record list.
 */
public class WithdrawalRecordSend {
    private String doctorId;
    private int pageNum;
    private int pageSize;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
