package com.caldenex.westernmedicine.bean.result;

/**
 * Status of one of the doctor's services.
 */
public class QueryServiceStatusResult {
    private String id;
    private String status;// open/close
    /**
     * Primitive double, 0.0 when unset; as binary floating point it holds cents inexactly.
     */
    private double advisoryPrice;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public double getAdvisoryPrice() {
        return advisoryPrice;
    }
}
