/*
 * Request body carrying only the bankCarId of the card to delete, stored as a String.
 */
package com.caldenex.westernmedicine.bean.send;

public class DelBankCardSend {

    /**
     * bankCarId : string
     */

    private String bankCarId;

    public String getBankCarId() {
        return bankCarId;
    }

    public void setBankCarId(String bankCarId) {
        this.bankCarId = bankCarId;
    }
}
