/*
 * Request body carrying a single drugId String that identifies the medicine entry to remove.
 */
package com.caldenex.westernmedicine.bean.send;

public class DelCommonMedicineSend {

    private String drugId;

    public String getDrugId() {
        return drugId;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

}
