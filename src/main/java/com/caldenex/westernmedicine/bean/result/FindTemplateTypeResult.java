package com.caldenex.westernmedicine.bean.result;

/**
 * Follow-up template category (a template's biz type).
 */
public class FindTemplateTypeResult {
    /**
     * The only value this type exposes; null until filled.
     */
    private String name;

    public String getName() {
        return name;
    }
}
