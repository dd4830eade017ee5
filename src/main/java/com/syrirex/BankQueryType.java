/*
 * Lists the bank card queries, each with the integer code passed to the native engine. fromCode
 * scans values() in order and returns null for any code outside 1–5.
 */
package com.syrirex;

public enum BankQueryType {
    /* 银行卡号 */
    T_GET_BANK_NUM(1),

    /* 银行名称 */
    T_GET_BANK_NAME(2),

    /* 银行机构代码 */
    T_GET_BANK_OrganizeCode(3),

    /* 银行卡类别 */
    T_GET_BANK_CardClass(4),

    /* 卡种名称 */
    T_GET_CARD_NAME(5);

    public int code;

    BankQueryType(int id) {

        this.code = id;
    }

    public static BankQueryType fromCode(int code) {
        for (BankQueryType query: BankQueryType.values()) {
            if (query.code == code) {
                return query;
            }
        }
        return null;
    }
}
