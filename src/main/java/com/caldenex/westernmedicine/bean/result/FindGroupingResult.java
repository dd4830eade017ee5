/*
 * A patient group's id and name with its member count, which arrives as a String rather than a
 * number.
 */
package com.caldenex.westernmedicine.bean.result;

/**
 * Patient group with its member count.
 */
public class FindGroupingResult {
    private String id;
    private String groupName;
    private String num;

    public String getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getNum() {
        return num;
    }
}
