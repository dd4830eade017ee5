package com.caldenex.westernmedicine.bean.result;

/**
 * Department list row; no member is read yet.
 */
public class DepartmentListReult {
}
