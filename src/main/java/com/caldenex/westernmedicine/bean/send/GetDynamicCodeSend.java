/*
 * Request body with a dynamic code, a page flag and the user's phone, all Strings with plain
 * accessors and no validation.
 */
package com.caldenex.westernmedicine.bean.send;

public class GetDynamicCodeSend {

    /**
     * dynamicCode :
     * pageFlag : 1
     * userPhone :
     */

    private String dynamicCode;
    /**
     * pageFlag is a String even though the sample value is 1, so it is held as text rather than as
     * a number.
     */
    private String pageFlag;
    private String userPhone;

    public String getDynamicCode() {
        return dynamicCode;
    }

    public void setDynamicCode(String dynamicCode) {
        this.dynamicCode = dynamicCode;
    }

    public String getPageFlag() {
        return pageFlag;
    }

    public void setPageFlag(String pageFlag) {
        this.pageFlag = pageFlag;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
