package com.caldenex.westernmedicine.bean.result;

/**
 * Details of one withdrawal.
 */
public class WithdrawalRecordDetailsResult {
}
