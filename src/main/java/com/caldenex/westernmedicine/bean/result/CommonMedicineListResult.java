package com.caldenex.westernmedicine.bean.result;

/**
 * Common medicine search row; no member is read yet.
 */
public class CommonMedicineListResult {
}
