package com.caldenex.westernmedicine.bean.info;

/**
 * Ext of a pushed IM message: the message type and its data, serialised as JSON.
 */
public class IMsendInfo<T> {
    /**
     * There are only setters because the object is built to be serialised and is never read here.
     */
    private String type;
    private T data;

    public void setType(String type) {
        this.type = type;
    }

    public void setData(T data) {
        this.data = data;
    }
}
