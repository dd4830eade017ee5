/*
 * One page of post-diagnosis patients: total is a count sent with the page, and rows holds that
 * page's patient rows, read through getters only.
 */
package com.caldenex.westernmedicine.bean.result;

import java.util.List;

/**
 * Paged list of patients after diagnosis.
 */
public class AfterDiagnosisListResult {
    /**
     * An int, so it is 0 when not filled, and it is not derived from rows.size().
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
     * One patient row.
     */
    public static class RowsBean {
        /**
         * Getter names keep the snake_case of the fields, such as getPatient_id, and every value,
         * age included, is a String.
         */
        private String patient_id;
        private String patient_name;
        private String avatar;
        private String sex;
        private String age;
        private String disease_desc;
        private String treatment_time;

        public String getPatient_id() {
            return patient_id;
        }

        public String getPatient_name() {
            return patient_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getDisease_desc() {
            return disease_desc;
        }

        public String getTreatment_time() {
            return treatment_time;
        }
    }
}
