/*
 * Carries the edits to one stored common prescription, picked by id: owner doctor, state, supplier
 * name, code, drug entries and diagnosis entries. The entry lists reuse
 * CommonPrescriptionDetailResult's nested types, the same ones AddPrescriptionSend uses, so
 * entries can move between these beans without conversion.
 */
package com.caldenex.westernmedicine.bean.send;

import com.caldenex.westernmedicine.bean.result.CommonPrescriptionDetailResult;

import java.util.List;

/**
 * Request body for updating a common prescription.
 */
public class UpdateCommonPrescriptionSend {
    private String id;
    private String doctorId;
    private String doctorName;
    private String state;
    private String supplierName;
    private String prescriptionCode;
    /**
     * Drugs sit in commonUsePrescriptDetails and diagnoses in commonUsePrescriptDiseases; both
     * element types are nested in one class, so check the element type when setting either list.
     */
    private List<CommonPrescriptionDetailResult.PrescriptionDrugEntitiesBean> commonUsePrescriptDetails;
    private List<CommonPrescriptionDetailResult.DiseasePrescriptionEntitiesBean> commonUsePrescriptDiseases;

    public void setId(String id) {
        this.id = id;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setPrescriptionCode(String prescriptionCode) {
        this.prescriptionCode = prescriptionCode;
    }

    /**
     * Keeps the given list reference, not a copy.
     */
    public void setCommonUsePrescriptDetails(List<CommonPrescriptionDetailResult.PrescriptionDrugEntitiesBean> commonUsePrescriptDetails) {
        this.commonUsePrescriptDetails = commonUsePrescriptDetails;
    }

    public void setCommonUsePrescriptDiseases(List<CommonPrescriptionDetailResult.DiseasePrescriptionEntitiesBean> commonUsePrescriptDiseases) {
        this.commonUsePrescriptDiseases = commonUsePrescriptDiseases;
    }
}
