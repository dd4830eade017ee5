/*
 * Wraps a single string id, set and read through getId and setId.
 */
package com.caldenex.westernmedicine.bean.send;

public class iDInfoSend {

    private String Id;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
