package com.caldenex.westernmedicine.bean.result;

/**
 * Follow-up template type; no member is read yet.
 */
public class FindTemplateTypeResult {
}
