/*
 * Bundles three option lists for drug entry (method, rate and unit), each made of small entries
 * that pair a relateId with a display value. Only rate entries add code and keyValue, so code that
 * needs more than the shown text for a frequency must read those two fields.
 */
package com.caldenex.westernmedicine.bean.result;

import java.util.List;

/**
 * Drop-down lists for drug method, frequency and unit.
 */
public class FindDropDownDataResult {
    private List<MethodBean> method;
    private List<RateBean> rate;
    private List<UnitBean> unit;

    public List<MethodBean> getMethod() {
        return method;
    }

    public List<RateBean> getRate() {
        return rate;
    }

    public List<UnitBean> getUnit() {
        return unit;
    }

    /**
     * Method entry.
     */
    public static class MethodBean {
        private String relateId;
        private String value;

        public String getRelateId() {
            return relateId;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Frequency entry.
     */
    public static class RateBean {
        private String relateId;
        private String value;
        /**
         * Only rate entries carry code and keyValue, alongside the relateId and value that all
         * three entry types share.
         */
        private String code;
        private String keyValue;

        public String getRelateId() {
            return relateId;
        }

        public String getValue() {
            return value;
        }

        public String getCode() {
            return code;
        }

        public String getKeyValue() {
            return keyValue;
        }
    }

    /**
     * Unit entry.
     */
    public static class UnitBean {
        private String relateId;
        private String value;

        public String getRelateId() {
            return relateId;
        }

        public String getValue() {
            return value;
        }
    }
}
