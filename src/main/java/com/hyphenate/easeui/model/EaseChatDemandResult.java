package com.hyphenate.easeui.model;

import java.util.List;

/**
 * Drug demand card of a chat message: the drugs (prices in yuan) and the total as shown.
 */
public class EaseChatDemandResult {
    private List<DrugBean> drug;
    private String total;

    public List<DrugBean> getDrug() {
        return drug;
    }

    public String getTotal() {
        return total;
    }

    public static class DrugBean {
        private String drugName;
        private String drugPrice;
        private String drugSpec;
        private String drugQuantity;

        public String getDrugName() {
            return drugName;
        }

        public String getDrugPrice() {
            return drugPrice;
        }

        public String getDrugSpec() {
            return drugSpec;
        }

        public String getDrugQuantity() {
            return drugQuantity;
        }
    }
}
