/*
 * Models one common prescription: the outer object holds ids, names, code, state and supplier,
 * plus two lists, one of drugs and one of diagnoses. The outer class is not Parcelable, but both
 * nested beans are. Each nested bean writes its fields to a Parcel in writeToParcel and reads them
 * back in the same order in its Parcel constructor, which its CREATOR calls. The diagnosis bean is
 * also the element type that PrescriptionAdviceInfo parcels, so a change to its field order
 * reaches that class too.
 */
package com.caldenex.westernmedicine.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Common prescription with its drugs and diagnoses.
 */
public class CommonPrescriptionDetailResult {
    /**
     * Scalar fields have getters only; nothing in this class sets them, so they stay null unless
     * filled from outside.
     */
    private String id;
    private String doctorId;
    private String doctorName;
    private String prescriptionCode;
    private String state;
    private String supplierName;
    /**
     * Getters return these lists themselves, not copies, so a caller that changes a returned list
     * changes this object.
     */
    private List<PrescriptionDrugEntitiesBean> prescriptionDrugEntities;
    /**
     * Each element of this list is the Parcelable diagnosis bean below.
     */
    private List<DiseasePrescriptionEntitiesBean> diseasePrescriptionEntities;

    public String getId() {
        return id;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getPrescriptionCode() {
        return prescriptionCode;
    }

    public String getState() {
        return state;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public List<PrescriptionDrugEntitiesBean> getPrescriptionDrugEntities() {
        return prescriptionDrugEntities;
    }

    public List<DiseasePrescriptionEntitiesBean> getDiseasePrescriptionEntities() {
        return diseasePrescriptionEntities;
    }

    /**
     * The two list setters replace the reference held; they do not merge with or copy the given
     * list.
     */
    public void setPrescriptionDrugEntities(List<PrescriptionDrugEntitiesBean> prescriptionDrugEntities) {
        this.prescriptionDrugEntities = prescriptionDrugEntities;
    }

    public void setDiseasePrescriptionEntities(List<DiseasePrescriptionEntitiesBean> diseasePrescriptionEntities) {
        this.diseasePrescriptionEntities = diseasePrescriptionEntities;
    }

    /**
     * One drug of a prescription; passed through Intents.
     */
    public static class PrescriptionDrugEntitiesBean implements Parcelable {
        /**
         * All 29 fields are parcelled: 27 Strings, price as a double and show as a byte, in the
         * order the declarations list them.
         */
        private String id;
        private String drugId;
        private String drugName;
        private String code;
        private String factory;
        private String imageUrl;
        private String standard;
        /**
         * price is a double, while num, dose and day are Strings; this class does no arithmetic on
         * them.
         */
        private double price;
        private String num;
        private String dose;
        private String day;
        private String dosage;
        private String unit;
        private String method;
        private String methodType;
        private String rate;
        private String rateCode;
        /**
         * mbfMethod, mbfRate and mbfUnit are separate fields from method, rate and unit, each with
         * its own getter and setter.
         */
        private String mbfMethod;
        private String mbfRate;
        private String mbfUnit;
        private String remark;
        private String isPrescription;
        private String isCommon;
        private String insuranceCode;
        /**
         * insuranceCode and insurance_code are two separate fields, both setter-only here, and
         * both are parcelled one after the other.
         */
        private String insurance_code;
        private String sku;
        private String supplierId;
        private String supplierName;
        /**
         * show is a plain boolean that defaults to false; besides price, it is the only field that
         * is not a String, and it travels through the Parcel as one byte.
         */
        private boolean show;

        /**
         * Some fields, such as id, code, factory and sku, have only a setter here, but they are
         * still written to and read from the Parcel.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getDrugId() {
            return drugId;
        }

        public void setDrugId(String drugId) {
            this.drugId = drugId;
        }

        public String getDrugName() {
            return drugName;
        }

        public void setDrugName(String drugName) {
            this.drugName = drugName;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setFactory(String factory) {
            this.factory = factory;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getStandard() {
            return standard;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        /**
         * Returns the stored double unchanged; formatting it for display is left to callers.
         */
        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getDose() {
            return dose;
        }

        public void setDose(String dose) {
            this.dose = dose;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getDosage() {
            return dosage;
        }

        public void setDosage(String dosage) {
            this.dosage = dosage;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public void setMethodType(String methodType) {
            this.methodType = methodType;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setRateCode(String rateCode) {
            this.rateCode = rateCode;
        }

        public String getMbfMethod() {
            return mbfMethod;
        }

        public void setMbfMethod(String mbfMethod) {
            this.mbfMethod = mbfMethod;
        }

        public String getMbfRate() {
            return mbfRate;
        }

        public void setMbfRate(String mbfRate) {
            this.mbfRate = mbfRate;
        }

        public String getMbfUnit() {
            return mbfUnit;
        }

        public void setMbfUnit(String mbfUnit) {
            this.mbfUnit = mbfUnit;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getIsPrescription() {
            return isPrescription;
        }

        public void setIsPrescription(String isPrescription) {
            this.isPrescription = isPrescription;
        }

        public String getIsCommon() {
            return isCommon;
        }

        public void setIsCommon(String isCommon) {
            this.isCommon = isCommon;
        }

        public void setInsuranceCode(String insuranceCode) {
            this.insuranceCode = insuranceCode;
        }

        public void setInsurance_code(String insurance_code) {
            this.insurance_code = insurance_code;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        /**
         * isShow is the boolean getter and follows the JavaBean is-prefix for booleans.
         */
        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        /**
         * No-argument constructor for building a drug row by setters; the Parcel constructor is
         * the other way in.
         */
        public PrescriptionDrugEntitiesBean() {
        }

        /**
         * Zero flags: the parcel carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order is a contract with the Parcel constructor below: each value must be read
            // back at the same position and with the matching type.
            dest.writeString(this.id);
            dest.writeString(this.drugId);
            dest.writeString(this.drugName);
            dest.writeString(this.code);
            dest.writeString(this.factory);
            dest.writeString(this.imageUrl);
            dest.writeString(this.standard);
            // price is the only double and is written eighth, so it must be read with readDouble
            // at the eighth step; any other read there would throw every later read out of step.
            dest.writeDouble(this.price);
            dest.writeString(this.num);
            dest.writeString(this.dose);
            dest.writeString(this.day);
            dest.writeString(this.dosage);
            dest.writeString(this.unit);
            dest.writeString(this.method);
            dest.writeString(this.methodType);
            dest.writeString(this.rate);
            dest.writeString(this.rateCode);
            dest.writeString(this.mbfMethod);
            dest.writeString(this.mbfRate);
            dest.writeString(this.mbfUnit);
            dest.writeString(this.remark);
            dest.writeString(this.isPrescription);
            dest.writeString(this.isCommon);
            dest.writeString(this.insuranceCode);
            dest.writeString(this.insurance_code);
            dest.writeString(this.sku);
            dest.writeString(this.supplierId);
            dest.writeString(this.supplierName);
            // show becomes byte 1 for true and 0 for false.
            dest.writeByte(this.show ? (byte) 1 : (byte) 0);
        }

        /**
         * Mirrors writeToParcel step by step; adding a field means adding it to both methods at
         * the same position.
         */
        protected PrescriptionDrugEntitiesBean(Parcel in) {
            this.id = in.readString();
            this.drugId = in.readString();
            this.drugName = in.readString();
            this.code = in.readString();
            this.factory = in.readString();
            this.imageUrl = in.readString();
            this.standard = in.readString();
            // readDouble at step eight pairs with writeDouble in writeToParcel.
            this.price = in.readDouble();
            this.num = in.readString();
            this.dose = in.readString();
            this.day = in.readString();
            this.dosage = in.readString();
            this.unit = in.readString();
            this.method = in.readString();
            this.methodType = in.readString();
            this.rate = in.readString();
            this.rateCode = in.readString();
            this.mbfMethod = in.readString();
            this.mbfRate = in.readString();
            this.mbfUnit = in.readString();
            this.remark = in.readString();
            this.isPrescription = in.readString();
            this.isCommon = in.readString();
            this.insuranceCode = in.readString();
            this.insurance_code = in.readString();
            this.sku = in.readString();
            this.supplierId = in.readString();
            this.supplierName = in.readString();
            // Any nonzero byte reads as true, so byte 1 from writeToParcel gives back show true.
            this.show = in.readByte() != 0;
        }

        /**
         * Android looks up this public static field by name to rebuild drug rows from a Parcel.
         */
        public static final Creator<PrescriptionDrugEntitiesBean> CREATOR = new Creator<PrescriptionDrugEntitiesBean>() {
            @Override
            public PrescriptionDrugEntitiesBean createFromParcel(Parcel source) {
                return new PrescriptionDrugEntitiesBean(source);
            }

            // Returns a new array of the given size with every slot null.
            @Override
            public PrescriptionDrugEntitiesBean[] newArray(int size) {
                return new PrescriptionDrugEntitiesBean[size];
            }
        };
    }

    /**
     * One diagnosis of a prescription; passed through Intents.
     */
    public static class DiseasePrescriptionEntitiesBean implements Parcelable {
        /**
         * Four String fields, parcelled in this declaration order; diseaseCode and diseaseName
         * have getters, while diseaseId and prescriptionId have only setters.
         */
        private String diseaseId;
        private String diseaseCode;
        private String diseaseName;
        private String prescriptionId;

        public void setDiseaseId(String diseaseId) {
            this.diseaseId = diseaseId;
        }

        public String getDiseaseCode() {
            return diseaseCode;
        }

        public void setDiseaseCode(String diseaseCode) {
            this.diseaseCode = diseaseCode;
        }

        public String getDiseaseName() {
            return diseaseName;
        }

        public void setDiseaseName(String diseaseName) {
            this.diseaseName = diseaseName;
        }

        public void setPrescriptionId(String prescriptionId) {
            this.prescriptionId = prescriptionId;
        }

        /**
         * No-argument constructor for building a diagnosis by setters.
         */
        public DiseasePrescriptionEntitiesBean() {
        }

        /**
         * Zero: the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The four writes fix the order in which the Parcel constructor reads;
            // PrescriptionAdviceInfo rebuilds its diagnosis list through this class's CREATOR, so
            // a change here affects that class too.
            dest.writeString(this.diseaseId);
            dest.writeString(this.diseaseCode);
            dest.writeString(this.diseaseName);
            dest.writeString(this.prescriptionId);
        }

        /**
         * Reads the four Strings in write order; a null field written by writeString reads back as
         * null.
         */
        protected DiseasePrescriptionEntitiesBean(Parcel in) {
            this.diseaseId = in.readString();
            this.diseaseCode = in.readString();
            this.diseaseName = in.readString();
            this.prescriptionId = in.readString();
        }

        /**
         * Used by createTypedArrayList in PrescriptionAdviceInfo to rebuild each diagnosis of its
         * list.
         */
        public static final Creator<DiseasePrescriptionEntitiesBean> CREATOR = new Creator<DiseasePrescriptionEntitiesBean>() {
            @Override
            public DiseasePrescriptionEntitiesBean createFromParcel(Parcel source) {
                return new DiseasePrescriptionEntitiesBean(source);
            }

            // Returns a new array of the given size with every slot null.
            @Override
            public DiseasePrescriptionEntitiesBean[] newArray(int size) {
                return new DiseasePrescriptionEntitiesBean[size];
            }
        };
    }
}
