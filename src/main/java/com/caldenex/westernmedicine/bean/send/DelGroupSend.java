package com.caldenex.westernmedicine.bean.send;

/**
 * Request body for deleting a patient group.
 */
public class DelGroupSend {
    /**
     * Only the group id is carried; no doctor id goes with the deletion.
     */
    private String groupId;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
