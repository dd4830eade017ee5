/*
 * Searches a doctor's patients by name, one page at a time. The matching findPatientList method
 * takes patientName last, after the paging ints, not second as declared here.
 */
package com.caldenex.westernmedicine.bean.send;

/**
 * Request body for the patient search.
 */
public class FindPatientListSend {
    private String doctorId;
    private String patientName;
    private int pageNum;
    private int pageSize;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
