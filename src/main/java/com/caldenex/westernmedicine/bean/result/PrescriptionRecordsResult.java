/*
 * Holds one page of prescription records, with total as the reported overall count and rows as the
 * records of this page. Each RowsBean carries the prescription code, patient, state, and two
 * nested lists: one of disease names and one of drug names. All values are read-only here.
 */
package com.caldenex.westernmedicine.bean.result;

import java.util.List;

/**
 * Paged prescription records of the doctor.
 */
public class PrescriptionRecordsResult {
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String id;
        private String prescriptionCode;
        private String patientName;
        private String state;
        /**
         * Each entry wraps a single disease name, so a prescription can list several; the list
         * stays null if never filled.
         */
        private List<DiseaseEntitiesBean> diseaseEntities;
        /**
         * Likewise one drug name per entry; the getters return these lists directly, so changes
         * made through them alter this record.
         */
        private List<PrescriptionDrugEntitiesBean> prescriptionDrugEntities;

        public String getId() {
            return id;
        }

        public String getPrescriptionCode() {
            return prescriptionCode;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getState() {
            return state;
        }

        public List<DiseaseEntitiesBean> getDiseaseEntities() {
            return diseaseEntities;
        }

        public List<PrescriptionDrugEntitiesBean> getPrescriptionDrugEntities() {
            return prescriptionDrugEntities;
        }

        public static class DiseaseEntitiesBean {
            private String diseaseName;

            public String getDiseaseName() {
                return diseaseName;
            }
        }

        public static class PrescriptionDrugEntitiesBean {
            private String drugName;

            public String getDrugName() {
                return drugName;
            }
        }
    }
}
