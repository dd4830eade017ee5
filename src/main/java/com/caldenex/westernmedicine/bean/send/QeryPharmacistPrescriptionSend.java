/*
 * Pages through a pharmacist's prescriptions filtered by pushMode and operationType.
 * queryPharmacistPrescriptionList takes pushMode before pharmacistId, the reverse of the field
 * order here. Both are Strings, so a swap still compiles.
 */
package com.caldenex.westernmedicine.bean.send;

/**
 * Request body for the pharmacist prescription list.
 */
public class QeryPharmacistPrescriptionSend {
    private String pharmacistId;
    private String pushMode;
    private String operationType;
    private int pageNum;
    private int pageSize;

    public void setPharmacistId(String pharmacistId) {
        this.pharmacistId = pharmacistId;
    }

    public void setPushMode(String pushMode) {
        this.pushMode = pushMode;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
