package com.caldenex.westernmedicine.bean.info;

/**
 * Error message that the server may put into a result's value.
 */
public class MessageInfo {
    /**
     * There is no setter, so msg is only ever filled from the answer.
     */
    private String msg;

    public String getMsg() {
        return msg;
    }
}
