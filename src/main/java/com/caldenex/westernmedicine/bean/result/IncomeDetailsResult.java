/*
 * Holds an income entry's order type, back money, total amount and transaction as strings; no code
 * here assigns them, so each getter returns null until the object is filled from outside.
 */
package com.caldenex.westernmedicine.bean.result;

/**
 * Details of one income entry.
 */
public class IncomeDetailsResult {
    private String orderType;
    private String backMoney;
    private String totalAmount;
    private String transaction;

    public String getOrderType() {
        return orderType;
    }

    public String getBackMoney() {
        return backMoney;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTransaction() {
        return transaction;
    }
}
