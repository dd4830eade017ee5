/*
 * A list of help requests plus a total count. The total is an int held apart from the list, and
 * nothing here keeps it equal to the list's size.
 */
package com.caldenex.westernmedicine.bean.result;

import java.util.List;

/**
 * Help requests shown in the home scroller.
 */
public class FindScrollListResult {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One help request.
     */
    public static class ListBean {
        private String patientName;
        private String diseaseDesc;
        /**
         * doctorAmount is text, not a number, so any comparison or arithmetic needs parsing first.
         */
        private String doctorAmount;

        public String getPatientName() {
            return patientName;
        }

        public String getDiseaseDesc() {
            return diseaseDesc;
        }

        public String getDoctorAmount() {
            return doctorAmount;
        }
    }
}
