/*
 * Carries one page of drug search results, with a total count and a list of drug rows. Only the
 * nested RowsBean is Parcelable, so a single drug row can be passed between Android components but
 * the outer wrapper cannot. RowsBean's writeToParcel and its protected Parcel constructor, reached
 * through CREATOR, move thirty-six fields in one shared order. The IsPrescription accessors map
 * onto prescription_type rather than onto the field of that name.
 */
package com.caldenex.westernmedicine.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QueryDrugResult {
    /**
     * Stored independently of rows; nothing here keeps it equal to rows.size(), and it stays 0
     * when never set.
     */
    private int total;
    /**
     * Null until set; getRows hands out this list itself, so a caller that adds or removes rows
     * changes this object's contents.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list show up
     * here.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static, so it holds no reference to an enclosing QueryDrugResult and can be parceled and
     * rebuilt on its own.
     */
    public static class RowsBean implements Parcelable{
        /**
         * selling_price and stock are the only int fields. Other numeric-looking values, such as
         * buying_price, proportion_amount and lock_inventory, are kept as Strings, and callers
         * must parse them.
         */
        private int selling_price;
        private String dosage;
        private String drug_id;
        private String code;
        private String buying_price;
        private String divided_types;
        private String create_by;
        private String category_id;
        private String approval_number;
        private String alias;
        private String packing_specification;
        private String id;
        private int stock;
        private String smoking_proportional;
        private String factory;
        private String image;
        private String create_time;
        private String proportion_amount;
        private String drug_use_frequency;
        private String unit_dose;
        private String local_code;
        private String unit;
        private String lock_inventory;
        private String directions;
        private String supplier_sku;
        private String name;
        private String drug_category;
        private String prescription_type;
        private String attention;
        private String supplier_id;
        private String status;
        private String usage_day;
        private String primary_id;
        private String insurance_code;
        /**
         * Only the Parcel constructor sets this field, and writeToParcel writes it; the
         * getIsPrescription/setIsPrescription pair below never touches it.
         */
        private String IsPrescription;

        public String getPrimary_id() {
            return primary_id;
        }

        public void setPrimary_id(String primary_id) {
            this.primary_id = primary_id;
        }

        public String getInsurance_code() {
            return insurance_code;
        }

        public void setInsurance_code(String insurance_code) {
            this.insurance_code = insurance_code;
        }

        /**
         * Returns prescription_type, so it gives the same value as getPrescription_type.
         */
        public String getIsPrescription() {
            return prescription_type;
        }

        /**
         * Writes into prescription_type, replacing whatever setPrescription_type stored; the
         * IsPrescription field keeps its own value.
         */
        public void setIsPrescription(String IsPrescription) {
            this.prescription_type = IsPrescription;
        }

        public String getUsage_day() {
            return usage_day;
        }

        public void setUsage_day(String usage_day) {
            this.usage_day = usage_day;
        }

        public int getSelling_price() {
            return selling_price;
        }

        public void setSelling_price(int selling_price) {
            this.selling_price = selling_price;
        }

        public String getDosage() {
            return dosage;
        }

        public void setDosage(String dosage) {
            this.dosage = dosage;
        }

        public String getDrug_id() {
            return drug_id;
        }

        public void setDrug_id(String drug_id) {
            this.drug_id = drug_id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getBuying_price() {
            return buying_price;
        }

        public void setBuying_price(String buying_price) {
            this.buying_price = buying_price;
        }

        public String getDivided_types() {
            return divided_types;
        }

        public void setDivided_types(String divided_types) {
            this.divided_types = divided_types;
        }

        /**
         * usageDay is a separate field from usage_day. Each accessor pair reads and writes only
         * its own field, and both fields are parceled, usageDay first.
         */
        public String getUsageDay() {
            return usageDay;
        }

        public void setUsageDay(String usageDay) {
            this.usageDay = usageDay;
        }

        private String usageDay;

        public String getCreate_by() {
            return create_by;
        }

        public void setCreate_by(String create_by) {
            this.create_by = create_by;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getApproval_number() {
            return approval_number;
        }

        public void setApproval_number(String approval_number) {
            this.approval_number = approval_number;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getPacking_specification() {
            return packing_specification;
        }

        public void setPacking_specification(String packing_specification) {
            this.packing_specification = packing_specification;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public String getSmoking_proportional() {
            return smoking_proportional;
        }

        public void setSmoking_proportional(String smoking_proportional) {
            this.smoking_proportional = smoking_proportional;
        }

        public String getFactory() {
            return factory;
        }

        public void setFactory(String factory) {
            this.factory = factory;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getProportion_amount() {
            return proportion_amount;
        }

        public void setProportion_amount(String proportion_amount) {
            this.proportion_amount = proportion_amount;
        }

        public String getDrug_use_frequency() {
            return drug_use_frequency;
        }

        public void setDrug_use_frequency(String drug_use_frequency) {
            this.drug_use_frequency = drug_use_frequency;
        }

        public String getUnit_dose() {
            return unit_dose;
        }

        public void setUnit_dose(String unit_dose) {
            this.unit_dose = unit_dose;
        }

        public String getLocal_code() {
            return local_code;
        }

        public void setLocal_code(String local_code) {
            this.local_code = local_code;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getLock_inventory() {
            return lock_inventory;
        }

        public void setLock_inventory(String lock_inventory) {
            this.lock_inventory = lock_inventory;
        }

        public String getDirections() {
            return directions;
        }

        public void setDirections(String directions) {
            this.directions = directions;
        }

        public String getSupplier_sku() {
            return supplier_sku;
        }

        public void setSupplier_sku(String supplier_sku) {
            this.supplier_sku = supplier_sku;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDrug_category() {
            return drug_category;
        }

        public void setDrug_category(String drug_category) {
            this.drug_category = drug_category;
        }

        public String getPrescription_type() {
            return prescription_type;
        }

        public void setPrescription_type(String prescription_type) {
            this.prescription_type = prescription_type;
        }

        public String getAttention() {
            return attention;
        }

        public void setAttention(String attention) {
            this.attention = attention;
        }

        public String getSupplier_id() {
            return supplier_id;
        }

        public void setSupplier_id(String supplier_id) {
            this.supplier_id = supplier_id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Leaves all strings null and both ints at 0; writeString accepts null, so an empty row
         * still parcels without error.
         */
        public RowsBean() {
        }

        /**
         * Returns 0 because the row holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Defines the parcel layout for a drug row. The ints sit in the first and fifteenth slots
         * and strings fill the rest; usageDay comes before usage_day, and IsPrescription,
         * insurance_code and primary_id are appended last. Any change here must be mirrored in the
         * Parcel constructor, and flags is ignored.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.selling_price);
            dest.writeString(this.dosage);
            dest.writeString(this.drug_id);
            dest.writeString(this.code);
            dest.writeString(this.buying_price);
            dest.writeString(this.divided_types);
            dest.writeString(this.usageDay);
            dest.writeString(this.usage_day);
            dest.writeString(this.create_by);
            dest.writeString(this.category_id);
            dest.writeString(this.approval_number);
            dest.writeString(this.alias);
            dest.writeString(this.packing_specification);
            dest.writeString(this.id);
            dest.writeInt(this.stock);
            dest.writeString(this.smoking_proportional);
            dest.writeString(this.factory);
            dest.writeString(this.image);
            dest.writeString(this.create_time);
            dest.writeString(this.proportion_amount);
            dest.writeString(this.drug_use_frequency);
            dest.writeString(this.unit_dose);
            dest.writeString(this.local_code);
            dest.writeString(this.unit);
            dest.writeString(this.lock_inventory);
            dest.writeString(this.directions);
            dest.writeString(this.supplier_sku);
            dest.writeString(this.name);
            dest.writeString(this.drug_category);
            // This slot carries prescription_type, which holds whatever was last set through
            // either setPrescription_type or setIsPrescription.
            dest.writeString(this.prescription_type);
            dest.writeString(this.attention);
            dest.writeString(this.supplier_id);
            dest.writeString(this.status);
            // Writes the IsPrescription field itself, which only a previous unparcel can have
            // filled, not the value exposed by getIsPrescription.
            dest.writeString(this.IsPrescription);
            dest.writeString(this.insurance_code);
            dest.writeString(this.primary_id);
        }

        /**
         * Reads in the writer's order. For example, reading usage_day before usageDay would swap
         * those two values on every round trip, and because both are Strings, nothing would fail
         * to reveal it.
         */
        protected RowsBean(Parcel in) {
            this.selling_price = in.readInt();
            this.dosage = in.readString();
            this.drug_id = in.readString();
            this.code = in.readString();
            this.buying_price = in.readString();
            this.divided_types = in.readString();
            this.usageDay = in.readString();
            this.usage_day = in.readString();
            this.create_by = in.readString();
            this.category_id = in.readString();
            this.approval_number = in.readString();
            this.alias = in.readString();
            this.packing_specification = in.readString();
            this.id = in.readString();
            this.stock = in.readInt();
            this.smoking_proportional = in.readString();
            this.factory = in.readString();
            this.image = in.readString();
            this.create_time = in.readString();
            this.proportion_amount = in.readString();
            this.drug_use_frequency = in.readString();
            this.unit_dose = in.readString();
            this.local_code = in.readString();
            this.unit = in.readString();
            this.lock_inventory = in.readString();
            this.directions = in.readString();
            this.supplier_sku = in.readString();
            this.name = in.readString();
            this.drug_category = in.readString();
            this.prescription_type = in.readString();
            this.attention = in.readString();
            this.supplier_id = in.readString();
            this.status = in.readString();
            // Restores the field that only this constructor fills; after unparceling,
            // getIsPrescription still reports prescription_type read a few lines above, not this
            // value.
            this.IsPrescription = in.readString();
            this.insurance_code = in.readString();
            this.primary_id = in.readString();
        }

        /**
         * The Android runtime finds this object by the name CREATOR to rebuild rows, so it must
         * stay public, static and final under that name.
         */
        public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
            @Override
            public RowsBean createFromParcel(Parcel source) {
                return new RowsBean(source);
            }

            @Override
            public RowsBean[] newArray(int size) {
                return new RowsBean[size];
            }
        };
    }
}
