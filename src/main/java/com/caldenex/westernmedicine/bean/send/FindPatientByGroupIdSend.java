/*
 * Requests one page of a group's patients. It also carries doctorId, while
 * PurchaseMedicineDataSource.findPatientByGroupId takes only groupId, pageNum and pageSize.
 */
package com.caldenex.westernmedicine.bean.send;

/**
 * Request body for the patients of a group.
 */
public class FindPatientByGroupIdSend {
    private String doctorId;
    private String groupId;
    private int pageNum;
    private int pageSize;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
