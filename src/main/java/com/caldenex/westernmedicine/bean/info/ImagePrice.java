/*
 * Holds one pricing entry for a doctor's consultation service. Besides plain getters and setters,
 * getType reports whether the entry is open, reading status rather than the type field.
 */
package com.caldenex.westernmedicine.bean.info;

public class ImagePrice {
    /**
     * advisoryPrice is a double while continuedPrice is an int, so the follow-up price cannot
     * carry a fractional part.
     */
    private double advisoryPrice;// 包含服务费的咨询费
    private int continuedPrice;// 续问价格
    private String doctorId;// 医生ID
    /**
     * The service time list is kept as raw text, and nothing here parses it.
     */
    private String doctorServiceTimeEntityList;
    private String id;// 定价ID
    private String status;// 当前状态 open/close
    private String time;// 服务天数
    private String type;// 首问/续问

    public double getAdvisoryPrice() {
        return advisoryPrice;
    }

    public void setAdvisoryPrice(double advisoryPrice) {
        this.advisoryPrice = advisoryPrice;
    }

    public int getContinuedPrice() {
        return continuedPrice;
    }

    public void setContinuedPrice(int continuedPrice) {
        this.continuedPrice = continuedPrice;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorServiceTimeEntityList() {
        return doctorServiceTimeEntityList;
    }

    public void setDoctorServiceTimeEntityList(String doctorServiceTimeEntityList) {
        this.doctorServiceTimeEntityList = doctorServiceTimeEntityList;
    }

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getStatus() {
        return status;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public String getTime() {
        return time;
    }
    public void setTime(String time) {
        this.time = time;
    }


    /**
     * True：开启，False:关闭
     */
    public boolean getType() {
        // Only the exact lowercase string open yields true; close, OPEN or null all yield false.
        return "open".equals(status) ? true : false;
    }

    public void setType(String type) {
        this.type = type;
    }

}
