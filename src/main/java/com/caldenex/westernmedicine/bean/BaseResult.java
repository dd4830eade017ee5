package com.caldenex.westernmedicine.bean;

/**
 * Envelope of every server answer: the boss host puts its payload in data, the patient host in value.
 */
public class BaseResult<T> {
    private String code;
    private String message;
    /**
     * Read getData or getValue according to the host that answered.
     */
    private T data;
    private T value;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public T getValue() {
        return value;
    }
}
