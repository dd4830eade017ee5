/*
 * Extends a withdrawal row with bank name, bank number and remark, so a detail exposes the row's
 * id, amount, status and time plus these three.
 */
package com.caldenex.westernmedicine.bean.result;

/**
 * Details of one withdrawal.
 */
public class WithdrawalRecordDetailsResult extends WithdrawalRecordListResult.RowsBean {
    private String bankName;
    private String bankNum;
    private String remark;

    public String getBankName() {
        return bankName;
    }

    public String getBankNum() {
        return bankNum;
    }

    public String getRemark() {
        return remark;
    }
}
