/*
 * A mass message's text with its recipient count, kept as a String, and the groups it went to as
 * FindGroupsAndPatientsResult entries.
 */
package com.caldenex.westernmedicine.bean.result;

import java.util.List;

/**
 * Mass message with its recipient groups.
 */
public class FindMassMessagePatientsResult {
    private String message;
    private String totalQuantity;
    private List<FindGroupsAndPatientsResult> groupList;

    public String getMessage() {
        return message;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public List<FindGroupsAndPatientsResult> getGroupList() {
        return groupList;
    }
}
