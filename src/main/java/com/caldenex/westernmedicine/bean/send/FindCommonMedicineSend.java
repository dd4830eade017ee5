/*
 * Filters a doctor's common medicines by drug name and by supplier id and name, one page at a
 * time. Nothing here checks that supplierId and supplierName belong together.
 */
package com.caldenex.westernmedicine.bean.send;

/**
 * Request body for the common medicine queries.
 */
public class FindCommonMedicineSend {
    private String doctorId;
    private String drugame;
    private String supplierId;
    private String supplierName;
    /**
     * Paging uses ints, so an unset page number or size is 0 rather than absent.
     */
    private int pageNum;
    private int pageSize;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDrugame(String drugame) {
        this.drugame = drugame;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
