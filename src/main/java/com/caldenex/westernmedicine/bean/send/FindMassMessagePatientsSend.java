/*
 * Request body whose single messageTag String selects the patient group. The value is held as text
 * such as "0", not as an int.
 */
package com.caldenex.westernmedicine.bean.send;

public class FindMassMessagePatientsSend {

    /**
     * messageTag : 2-好友，1-曾就诊，0-全部
     */

    private String messageTag;

    public String getMessageTag() {
        return messageTag;
    }

    public void setMessageTag(String messageTag) {
        this.messageTag = messageTag;
    }
}
