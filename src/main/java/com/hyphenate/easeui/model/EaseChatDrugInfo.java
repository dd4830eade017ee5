/*
 * Holds the drug list and total of a purchase message as strings; nothing here converts units. In
 * ChatFragmentTest, a drugPrice of "990" is shown as ￥9.9 and a totalprice of "2240" as 22.4.
 */
package com.hyphenate.easeui.model;

import java.util.List;

/**
 * Drug list of a chat message, read from the JSON of bean.result.FindPatientDemandResult (prices in cents).
 */
public class EaseChatDrugInfo {
    private List<PatientDemandDetailListBean> patientDemandDetailList;
    /**
     * The lowercase key matches the totalprice field of FindPatientDemandResult's JSON.
     */
    private String totalprice;

    public List<PatientDemandDetailListBean> getPatientDemandDetailList() {
        return patientDemandDetailList;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public static class PatientDemandDetailListBean {
        private String drugName;
        private String drugSpec;
        private String drugPrice;
        private String drugQuantity;

        public String getDrugName() {
            return drugName;
        }

        public String getDrugSpec() {
            return drugSpec;
        }

        public String getDrugPrice() {
            return drugPrice;
        }

        public String getDrugQuantity() {
            return drugQuantity;
        }
    }
}
