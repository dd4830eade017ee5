package com.caldenex.westernmedicine.bean.result;

/**
 * Paged withdrawal records.
 */
public class WithdrawalRecordListResult {
}
