/*
 * One page of common prescriptions: total is a count sent with the page, and each row carries an
 * id, a supplier name, its drug names and its diagnosis names.
 */
package com.caldenex.westernmedicine.bean.result;

import java.util.List;

/**
 * Paged list of common prescriptions.
 */
public class CommonPrescriptionRecordsResult {
    /**
     * An int, so it is 0 when not filled, and it is independent of rows.size().
     */
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One common prescription row.
     */
    public static class RowsBean {
        private String id;
        private String supplierName;
        private List<PrescriptionDrugEntitiesBean> prescriptionDrugEntities;
        private List<DiseasePrescriptionEntitiesBean> diseasePrescriptionEntities;

        public String getId() {
            return id;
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
         * One drug of the row.
         */
        public static class PrescriptionDrugEntitiesBean {
            /**
             * This nested PrescriptionDrugEntitiesBean is its own class, not the Parcelable one in
             * CommonPrescriptionDetailResult, and it holds only drugName.
             */
            private String drugName;

            public String getDrugName() {
                return drugName;
            }
        }

        /**
         * One diagnosis of the row.
         */
        public static class DiseasePrescriptionEntitiesBean {
            /**
             * Likewise, this DiseasePrescriptionEntitiesBean holds only diseaseName and is not
             * Parcelable, unlike the detail version.
             */
            private String diseaseName;

            public String getDiseaseName() {
                return diseaseName;
            }
        }
    }
}
