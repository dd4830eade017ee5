/*
 * Gathers everything a new prescription needs (doctor, patient, inquiry, hospital and department,
 * supplier, state, signature link, diagnoses and drugs) into one bean that
 * PrescriptionDataSource.addPrescription takes whole. Every member is a plain setter with no
 * getter and no checks. Values therefore stay exactly as the caller set them, and any field never
 * set stays null.
 */
package com.caldenex.westernmedicine.bean.send;

import com.caldenex.westernmedicine.bean.result.CommonPrescriptionDetailResult;

import java.util.List;

/**
 * Request body for adding a prescription.
 */
public class AddPrescriptionSend {
    private String doctorId;
    private String doctorName;
    private String patientId;
    private String patientName;
    private String patientSex;
    /**
     * Age is kept as text, so nothing here rejects a non-numeric value or converts one such as
     * "45" to a number.
     */
    private String patientAge;
    private String inquiryId;
    /**
     * The field name itself starts with set, which is why its setter reads
     * setSetPrescriptionSource.
     */
    private String setPrescriptionSource;
    private String hospitalId;
    private String hospitalName;
    private String departmentId;
    private String department;
    private String pushMode;
    private String prescriptionCode;
    private String state;
    private String supplierId;
    private String supplierName;
    private String signaturePhysiciansUrl;
    /**
     * Both lists reuse the nested entry types of CommonPrescriptionDetailResult, so diagnoses and
     * drugs read from a common prescription's detail can be put in without conversion.
     */
    private List<CommonPrescriptionDetailResult.DiseasePrescriptionEntitiesBean> diagnoseVoList;
    private List<CommonPrescriptionDetailResult.PrescriptionDrugEntitiesBean> drugBaseInfoVoList;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public void setInquiryId(String inquiryId) {
        this.inquiryId = inquiryId;
    }

    public void setSetPrescriptionSource(String setPrescriptionSource) {
        this.setPrescriptionSource = setPrescriptionSource;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setPushMode(String pushMode) {
        this.pushMode = pushMode;
    }

    public void setPrescriptionCode(String prescriptionCode) {
        this.prescriptionCode = prescriptionCode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setSignaturePhysiciansUrl(String signaturePhysiciansUrl) {
        this.signaturePhysiciansUrl = signaturePhysiciansUrl;
    }

    /**
     * Stores the caller's list reference, not a copy: entries added to that list after this call
     * still end up in this request, and passing null leaves the field null.
     */
    public void setDiagnoseVoList(List<CommonPrescriptionDetailResult.DiseasePrescriptionEntitiesBean> diagnoseVoList) {
        this.diagnoseVoList = diagnoseVoList;
    }

    public void setDrugBaseInfoVoList(List<CommonPrescriptionDetailResult.PrescriptionDrugEntitiesBean> drugBaseInfoVoList) {
        this.drugBaseInfoVoList = drugBaseInfoVoList;
    }
}
