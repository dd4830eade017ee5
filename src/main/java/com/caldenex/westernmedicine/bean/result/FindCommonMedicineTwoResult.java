/*
 * Holds one medicine record as plain String fields with getters and setters, and lets Android pass
 * it between components by flattening it into a Parcel. writeToParcel writes the fields in one
 * fixed sequence. The Parcel constructor reads them back in exactly that sequence, and CREATOR
 * calls that constructor when the platform rebuilds the object. The sequence starts with drug_id
 * and then name through supplier_sku, not with the declaration order, so the two Parcel methods,
 * not the field list, define the layout. No value is parsed or checked here: prices, stock, doses,
 * rates and times stay as the strings they were set to.
 */
package com.caldenex.westernmedicine.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every field is a String. A field that was never set stays null, and it survives a Parcel round
 * trip as null, because Parcel.writeString records null and readString returns it.
 */
public class FindCommonMedicineTwoResult implements Parcelable {

    /**
     * The fields from here through insurance_code are written to the Parcel in the same order they
     * are declared, but only after the nine fields declared further down.
     */
    private String smoking_proportional;
    private String code;
    private String divided_types;
    private String proportion_amount;
    private String status;
    private String unit;
    private String unit_dose;
    private String create_by;
    private String create_time;
    private String image;
    private String drugUsageDay;
    private String drugDirections;
    /**
     * This field is stored and parcelled separately from drugUseFrequency. Setting one never
     * changes the other, and each has its own slot in the Parcel.
     */
    private String drugDrugUseFrequency;
    private String drugAttention;
    private String drugDosage;
    private String alias;
    private String approval_number;
    private String drug_category;
    private String local_code;
    private String prescription_type;
    private String drugUseFrequency;
    private String dosage;
    private String usageDosage;
    private String rate;
    private String usageRemark;
    private String method;
    private String standard;
    private String day;
    /**
     * insurance_code is the last of the 38 values written to and read from the Parcel.
     */
    private String insurance_code;

    public String getInsurance_code() {
        return insurance_code;
    }

    public void setInsurance_code(String insurance_code) {
        this.insurance_code = insurance_code;
    }

    /**
     * drug_id is declared below its accessors, yet it is the first value written to and read from
     * the Parcel.
     */
    public String getDrug_id() {
        return drug_id;
    }

    public void setDrug_id(String drug_id) {
        this.drug_id = drug_id;
    }

    /**
     * These nine fields, drug_id through supplier_sku, form the leading block of the Parcel
     * layout, in this declaration order.
     */
    private String drug_id;
    private String name;
    /**
     * selling_price and stock are text like every other field. Nothing in this class turns them
     * into numbers, so any caller that needs arithmetic has to parse them itself.
     */
    private String selling_price;
    private String packing_specification; //规格
    private String isPrescription; //处方
    private String supplier_id;
    private String factory;
    private String stock;
    private String supplier_sku;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSelling_price() {
        return selling_price;
    }

    public void setSelling_price(String selling_price) {
        this.selling_price = selling_price;
    }

    public String getPacking_specification() {
        return packing_specification;
    }

    public void setPacking_specification(String packing_specification) {
        this.packing_specification = packing_specification;
    }

    public String getIsPrescription() {
        return isPrescription;
    }

    public void setIsPrescription(String isPrescription) {
        this.isPrescription = isPrescription;
    }

    public String getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }

    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getSupplier_sku() {
        return supplier_sku;
    }

    public void setSupplier_sku(String supplier_sku) {
        this.supplier_sku = supplier_sku;
    }

    public String getSmoking_proportional() {
        return smoking_proportional;
    }

    public void setSmoking_proportional(String smoking_proportional) {
        this.smoking_proportional = smoking_proportional;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDivided_types() {
        return divided_types;
    }

    public void setDivided_types(String divided_types) {
        this.divided_types = divided_types;
    }

    public String getProportion_amount() {
        return proportion_amount;
    }

    public void setProportion_amount(String proportion_amount) {
        this.proportion_amount = proportion_amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit_dose() {
        return unit_dose;
    }

    public void setUnit_dose(String unit_dose) {
        this.unit_dose = unit_dose;
    }

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDrugUsageDay() {
        return drugUsageDay;
    }

    public void setDrugUsageDay(String drugUsageDay) {
        this.drugUsageDay = drugUsageDay;
    }

    public String getDrugDirections() {
        return drugDirections;
    }

    public void setDrugDirections(String drugDirections) {
        this.drugDirections = drugDirections;
    }

    public String getDrugDrugUseFrequency() {
        return drugDrugUseFrequency;
    }


    public void setDrugDrugUseFrequency(String drugDrugUseFrequency) {
        this.drugDrugUseFrequency = drugDrugUseFrequency;
    }

    public String getDrugAttention() {
        return drugAttention;
    }

    public void setDrugAttention(String drugAttention) {
        this.drugAttention = drugAttention;
    }

    public String getDrugDosage() {
        return drugDosage;
    }

    public void setDrugDosage(String drugDosage) {
        this.drugDosage = drugDosage;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getApproval_number() {
        return approval_number;
    }

    public void setApproval_number(String approval_number) {
        this.approval_number = approval_number;
    }

    public String getDrug_category() {
        return drug_category;
    }

    public void setDrug_category(String drug_category) {
        this.drug_category = drug_category;
    }

    public String getLocal_code() {
        return local_code;
    }

    public void setLocal_code(String local_code) {
        this.local_code = local_code;
    }

    public String getPrescription_type() {
        return prescription_type;
    }

    public void setPrescription_type(String prescription_type) {
        this.prescription_type = prescription_type;
    }

    public String getDrugUseFrequency() {
        return drugUseFrequency;
    }

    public void setDrugUseFrequency(String drugUseFrequency) {
        this.drugUseFrequency = drugUseFrequency;
    }

    public String getDosage() {
        return dosage;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public String getUsageDosage() {
        return usageDosage;
    }

    public void setUsageDosage(String usageDosage) {
        this.usageDosage = usageDosage;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getUsageRemark() {
        return usageRemark;
    }

    public void setUsageRemark(String usageRemark) {
        this.usageRemark = usageRemark;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * The no-argument constructor leaves all 38 fields null, for callers that fill the object
     * through the setters.
     */
    public FindCommonMedicineTwoResult() {

    }

    /**
     * Returns 0 because only strings are written, so the Parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 38 strings, one writeString per field. The flags argument i is not read, so every
     * field is written the same way in every context.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // drug_id goes first, and the Parcel constructor reads it first. Every later slot pairs
        // the same way: for example, the tenth write (smoking_proportional) matches the tenth
        // read.
        parcel.writeString(this.drug_id);
        parcel.writeString(this.name);
        parcel.writeString(this.selling_price);
        parcel.writeString(this.packing_specification);
        parcel.writeString(this.isPrescription);
        parcel.writeString(this.supplier_id);
        parcel.writeString(this.factory);
        parcel.writeString(this.stock);
        parcel.writeString(this.supplier_sku);
        // From here down, the write order follows the field declarations, from
        // smoking_proportional through insurance_code.
        parcel.writeString(this.smoking_proportional);
        parcel.writeString(this.code);
        parcel.writeString(this.divided_types);
        parcel.writeString(this.proportion_amount);
        parcel.writeString(this.status);
        parcel.writeString(this.unit);
        parcel.writeString(this.unit_dose);
        parcel.writeString(this.create_by);
        parcel.writeString(this.create_time);
        parcel.writeString(this.image);
        parcel.writeString(this.drugUsageDay);
        parcel.writeString(this.drugDirections);
        parcel.writeString(this.drugDrugUseFrequency);
        parcel.writeString(this.drugAttention);
        parcel.writeString(this.drugDosage);
        parcel.writeString(this.alias);
        parcel.writeString(this.approval_number);
        parcel.writeString(this.drug_category);
        parcel.writeString(this.local_code);
        parcel.writeString(this.prescription_type);
        parcel.writeString(this.drugUseFrequency);
        parcel.writeString(this.dosage);
        parcel.writeString(this.usageDosage);
        parcel.writeString(this.rate);
        parcel.writeString(this.usageRemark);
        parcel.writeString(this.method);
        parcel.writeString(this.standard);
        parcel.writeString(this.day);
        // Written last. A new field has to be written here and read at the same position in the
        // constructor. Otherwise every read after the gap would pick up its neighbour's value.
        parcel.writeString(this.insurance_code);
    }

    /**
     * Rebuilds an instance by reading 38 strings in write order. A Parcel stores no field names,
     * so each value lands in whichever field sits at its position. The constructor is reached
     * through CREATOR.createFromParcel.
     */
    protected FindCommonMedicineTwoResult(Parcel in) {
        this.drug_id = in.readString();
        this.name = in.readString();
        this.selling_price = in.readString();
        this.packing_specification = in.readString();
        this.isPrescription = in.readString();
        this.supplier_id = in.readString();
        this.factory = in.readString();
        this.stock = in.readString();
        this.supplier_sku = in.readString();
        this.smoking_proportional = in.readString();
        this.code = in.readString();
        this.divided_types = in.readString();
        this.proportion_amount = in.readString();
        this.status = in.readString();
        this.unit = in.readString();
        this.unit_dose = in.readString();
        this.create_by = in.readString();
        this.create_time = in.readString();
        this.image = in.readString();
        this.drugUsageDay = in.readString();
        this.drugDirections = in.readString();
        this.drugDrugUseFrequency = in.readString();
        this.drugAttention = in.readString();
        this.drugDosage = in.readString();
        this.alias = in.readString();
        this.approval_number = in.readString();
        this.drug_category = in.readString();
        this.local_code = in.readString();
        this.prescription_type = in.readString();
        this.drugUseFrequency = in.readString();
        this.dosage = in.readString();
        this.usageDosage = in.readString();
        this.rate = in.readString();
        this.usageRemark = in.readString();
        this.method = in.readString();
        this.standard = in.readString();
        this.day = in.readString();
        this.insurance_code = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to unparcel the class, for example from an
     * Intent extra, a Bundle or a typed list.
     */
    public static final Creator<FindCommonMedicineTwoResult> CREATOR = new Creator<FindCommonMedicineTwoResult>() {
        @Override
        public FindCommonMedicineTwoResult createFromParcel(Parcel in) {
            return new FindCommonMedicineTwoResult(in);
        }

        @Override
        public FindCommonMedicineTwoResult[] newArray(int size) {
            return new FindCommonMedicineTwoResult[size];
        }
    };
}
