/*
 * Collects a common medicine to add for a doctor: drug id and name, image, prescription flag,
 * packing specification, selling price, and supplier id and name. It has setters only, so it is
 * written and handed on, and unset fields stay null.
 */
package com.caldenex.westernmedicine.bean.send;

/**
 * Request body for adding a common medicine.
 */
public class AddCommonMedicineSend {
    private String doctorId;
    private String drugId;
    private String drugName;
    private String image;
    /**
     * A string, not a boolean, so the caller decides its text form.
     */
    private String isPrescription;
    private String packingSpecification;
    /**
     * The price is passed as text; no parsing or range check happens here.
     */
    private String sellingPrice;
    private String supplierId;
    private String supplierName;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsPrescription(String isPrescription) {
        this.isPrescription = isPrescription;
    }

    public void setPackingSpecification(String packingSpecification) {
        this.packingSpecification = packingSpecification;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
}
