/*
 * A patient's drug demand that can pass between Android components as a Parcelable, carrying the
 * patient's identity, a case description, three confirmation answers, three image slots and a list
 * of demanded drugs. writeToParcel writes each field in a fixed order and the Parcel constructor
 * reads them back in that same order, with the drug list written and rebuilt through the nested
 * bean's own CREATOR. totalprice, and each drug's drugPrice and drugQuantity, have no getters but
 * still travel through the parcel, so they survive a round trip.
 */
package com.caldenex.westernmedicine.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Patient drug demand; passed through Intents and sent as chat data (totalprice kept for the drug card).
 */
public class FindPatientDemandResult implements Parcelable {
    private String id;
    private String patientId;
    private String patientName;
    private String patientGender;
    private String patientAge;
    private String patientIdCard;
    private String avatar;
    private String caseDescription;
    private String confirmAllergy;
    private String confirmUntowardEffect;
    private String confirmUsed;
    /**
     * Images come as three separate fields, so handling more than three would need a new field
     * added to both the writes and the reads below.
     */
    private String imgFirst;
    private String imgSecond;
    private String imgThird;
    /**
     * Written with writeTypedList and rebuilt with createTypedArrayList, so a null list comes back
     * null and an empty list comes back empty.
     */
    private List<PatientDemandDetailListBean> patientDemandDetailList;
    /**
     * No getter exposes this field, but writeToParcel and the Parcel constructor both carry it, as
     * the last value after the drug list.
     */
    private String totalprice;

    public String getId() {
        return id;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientGender() {
        return patientGender;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public String getPatientIdCard() {
        return patientIdCard;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCaseDescription() {
        return caseDescription;
    }

    public String getConfirmAllergy() {
        return confirmAllergy;
    }

    public String getConfirmUntowardEffect() {
        return confirmUntowardEffect;
    }

    public String getConfirmUsed() {
        return confirmUsed;
    }

    public String getImgFirst() {
        return imgFirst;
    }

    public String getImgSecond() {
        return imgSecond;
    }

    public String getImgThird() {
        return imgThird;
    }

    public List<PatientDemandDetailListBean> getPatientDemandDetailList() {
        return patientDemandDetailList;
    }

    /**
     * The no-argument constructor leaves every field null; within the class, only the Parcel
     * constructor assigns them.
     */
    public FindPatientDemandResult() {
    }

    /**
     * Returns 0 because no field is a file descriptor, the only content flag this method reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes sixteen values in a fixed order and ignores flags. The Parcel constructor must read
     * them in exactly this order, because a Parcel stores values by position, not by name: adding,
     * removing or moving a field in one method but not the other shifts every later read onto the
     * wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so missing fields need no check here; readString then returns
        // null for them.
        dest.writeString(this.id);
        dest.writeString(this.patientId);
        dest.writeString(this.patientName);
        dest.writeString(this.patientGender);
        dest.writeString(this.patientAge);
        dest.writeString(this.patientIdCard);
        dest.writeString(this.avatar);
        dest.writeString(this.caseDescription);
        dest.writeString(this.confirmAllergy);
        dest.writeString(this.confirmUntowardEffect);
        dest.writeString(this.confirmUsed);
        dest.writeString(this.imgFirst);
        dest.writeString(this.imgSecond);
        dest.writeString(this.imgThird);
        dest.writeTypedList(this.patientDemandDetailList);
        dest.writeString(this.totalprice);
    }

    /**
     * Mirrors writeToParcel, reading the same sixteen values in the same order; it is reached
     * through CREATOR.
     */
    protected FindPatientDemandResult(Parcel in) {
        this.id = in.readString();
        this.patientId = in.readString();
        this.patientName = in.readString();
        this.patientGender = in.readString();
        this.patientAge = in.readString();
        this.patientIdCard = in.readString();
        this.avatar = in.readString();
        this.caseDescription = in.readString();
        this.confirmAllergy = in.readString();
        this.confirmUntowardEffect = in.readString();
        this.confirmUsed = in.readString();
        this.imgFirst = in.readString();
        this.imgSecond = in.readString();
        this.imgThird = in.readString();
        // Uses the nested bean's CREATOR to rebuild each element into an ArrayList, or returns
        // null when a null list was written.
        this.patientDemandDetailList = in.createTypedArrayList(PatientDemandDetailListBean.CREATOR);
        this.totalprice = in.readString();
    }

    /**
     * Android looks this public static field up by name to rebuild instances, for example when one
     * is read back from an Intent extra; createFromParcel hands the Parcel to the protected
     * constructor, and newArray makes a typed array of the given size.
     */
    public static final Creator<FindPatientDemandResult> CREATOR = new Creator<FindPatientDemandResult>() {
        @Override
        public FindPatientDemandResult createFromParcel(Parcel source) {
            return new FindPatientDemandResult(source);
        }

        @Override
        public FindPatientDemandResult[] newArray(int size) {
            return new FindPatientDemandResult[size];
        }
    };

    /**
     * One demanded drug; drugPrice and drugQuantity are kept for the chat drug card.
     */
    public static class PatientDemandDetailListBean implements Parcelable {
        /**
         * Each drug entry holds 24 String fields covering identity, packaging, pricing, dosing,
         * usage and supplier; the bean itself assigns them only when reading a Parcel.
         */
        private String drugId;
        private String drugName;
        private String drugSpec;
        private String imageUrl;
        private String factory;
        private String code;
        private String sku;
        private String insuranceCode;
        /**
         * isPrescription is a String, not a boolean, so callers must compare its text rather than
         * test it directly.
         */
        private String isPrescription;
        /**
         * price and num have getters, while drugPrice and drugQuantity, declared further down,
         * have none; only the parcel methods touch those two.
         */
        private String price;
        private String num;
        private String dose;
        private String drugDosage;
        private String drugUnit;
        private String drugUsageDay;
        private String drugDirections;
        private String drugDrugUseFrequency;
        private String drugAttention;
        private String rateCode;
        private String remark;
        private String supplierId;
        private String supplierName;
        private String drugPrice;
        private String drugQuantity;

        public String getDrugId() {
            return drugId;
        }

        public String getDrugName() {
            return drugName;
        }

        public String getDrugSpec() {
            return drugSpec;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getFactory() {
            return factory;
        }

        public String getCode() {
            return code;
        }

        public String getSku() {
            return sku;
        }

        public String getInsuranceCode() {
            return insuranceCode;
        }

        public String getIsPrescription() {
            return isPrescription;
        }

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }

        public String getDose() {
            return dose;
        }

        public String getDrugDosage() {
            return drugDosage;
        }

        public String getDrugUnit() {
            return drugUnit;
        }

        public String getDrugUsageDay() {
            return drugUsageDay;
        }

        public String getDrugDirections() {
            return drugDirections;
        }

        public String getDrugDrugUseFrequency() {
            return drugDrugUseFrequency;
        }

        public String getDrugAttention() {
            return drugAttention;
        }

        public String getRateCode() {
            return rateCode;
        }

        public String getRemark() {
            return remark;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public PatientDemandDetailListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all 24 fields in declaration order; the Parcel constructor below must read them
         * in the same order, since reordering either one assigns each later value to the wrong
         * field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.drugId);
            dest.writeString(this.drugName);
            dest.writeString(this.drugSpec);
            dest.writeString(this.imageUrl);
            dest.writeString(this.factory);
            dest.writeString(this.code);
            dest.writeString(this.sku);
            dest.writeString(this.insuranceCode);
            dest.writeString(this.isPrescription);
            dest.writeString(this.price);
            dest.writeString(this.num);
            dest.writeString(this.dose);
            dest.writeString(this.drugDosage);
            dest.writeString(this.drugUnit);
            dest.writeString(this.drugUsageDay);
            dest.writeString(this.drugDirections);
            dest.writeString(this.drugDrugUseFrequency);
            dest.writeString(this.drugAttention);
            dest.writeString(this.rateCode);
            dest.writeString(this.remark);
            dest.writeString(this.supplierId);
            dest.writeString(this.supplierName);
            // drugPrice and drugQuantity go last, so a field appended after them leaves the
            // earlier positions unchanged, provided the reader appends it too.
            dest.writeString(this.drugPrice);
            dest.writeString(this.drugQuantity);
        }

        /**
         * Reads the 24 values back in the order writeToParcel wrote them; CREATOR calls it,
         * including when the outer demand rebuilds its drug list.
         */
        protected PatientDemandDetailListBean(Parcel in) {
            this.drugId = in.readString();
            this.drugName = in.readString();
            this.drugSpec = in.readString();
            this.imageUrl = in.readString();
            this.factory = in.readString();
            this.code = in.readString();
            this.sku = in.readString();
            this.insuranceCode = in.readString();
            this.isPrescription = in.readString();
            this.price = in.readString();
            this.num = in.readString();
            this.dose = in.readString();
            this.drugDosage = in.readString();
            this.drugUnit = in.readString();
            this.drugUsageDay = in.readString();
            this.drugDirections = in.readString();
            this.drugDrugUseFrequency = in.readString();
            this.drugAttention = in.readString();
            this.rateCode = in.readString();
            this.remark = in.readString();
            this.supplierId = in.readString();
            this.supplierName = in.readString();
            this.drugPrice = in.readString();
            this.drugQuantity = in.readString();
        }

        /**
         * The outer class's createTypedArrayList uses this to rebuild each drug, so the field must
         * stay public, static and named CREATOR.
         */
        public static final Creator<PatientDemandDetailListBean> CREATOR = new Creator<PatientDemandDetailListBean>() {
            @Override
            public PatientDemandDetailListBean createFromParcel(Parcel source) {
                return new PatientDemandDetailListBean(source);
            }

            @Override
            public PatientDemandDetailListBean[] newArray(int size) {
                return new PatientDemandDetailListBean[size];
            }
        };
    }
}
