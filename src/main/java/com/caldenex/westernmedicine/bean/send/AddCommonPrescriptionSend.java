/*
 * Pairs a doctor and supplier with the drugs and diseases of a common prescription. The two lists
 * reuse CommonPrescriptionDetailResult's nested bean types, so entries read from a prescription
 * detail can be passed in as they are.
 */
package com.caldenex.westernmedicine.bean.send;

import com.caldenex.westernmedicine.bean.result.CommonPrescriptionDetailResult;

import java.util.List;

/**
 * Request body for adding a common prescription.
 */
public class AddCommonPrescriptionSend {
    private String doctorId;
    private String doctorName;
    private String supplierName;
    private List<CommonPrescriptionDetailResult.PrescriptionDrugEntitiesBean> commonUsePrescriptDetails;
    private List<CommonPrescriptionDetailResult.DiseasePrescriptionEntitiesBean> commonUsePrescriptDiseases;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up in this
     * body.
     */
    public void setCommonUsePrescriptDetails(List<CommonPrescriptionDetailResult.PrescriptionDrugEntitiesBean> commonUsePrescriptDetails) {
        this.commonUsePrescriptDetails = commonUsePrescriptDetails;
    }

    public void setCommonUsePrescriptDiseases(List<CommonPrescriptionDetailResult.DiseasePrescriptionEntitiesBean> commonUsePrescriptDiseases) {
        this.commonUsePrescriptDiseases = commonUsePrescriptDiseases;
    }
}
