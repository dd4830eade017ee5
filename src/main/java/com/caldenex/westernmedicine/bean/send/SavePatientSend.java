/*
 * Request body of twelve String fields describing a patient record tied to an order, a doctor, a
 * department and a hospital, each with a getter and setter. Fields are declared in two groups: the
 * nine shown in the sample block come first, and appTradeOrderNo, hosId and operatorName follow
 * further down. Where a field is declared has no effect on its accessors. Nothing is validated, so
 * any field left unset stays null.
 */
package com.caldenex.westernmedicine.bean.send;

public class SavePatientSend {


    /**
     * orderId : 7
     * createrId : 1
     * creater :
     * patId : 7
     * doctorId : 35
     * deptId : 7
     * patName : 6
     * idNum : 6
     * operator : 6
     */

    private String orderId;
    /**
     * createrId and creater hold an id and a name separately, as operator and operatorName do
     * below. No code here links either pair.
     */
    private String createrId;
    private String creater;
    private String patId;
    private String doctorId;
    private String deptId;
    private String patName;
    private String idNum;
    private String operator;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCreaterId() {
        return createrId;
    }

    public void setCreaterId(String createrId) {
        this.createrId = createrId;
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public String getPatId() {
        return patId;
    }

    public void setPatId(String patId) {
        this.patId = patId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getPatName() {
        return patName;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getAppTradeOrderNo() {
        return appTradeOrderNo;
    }

    public void setAppTradeOrderNo(String appTradeOrderNo) {
        this.appTradeOrderNo = appTradeOrderNo;
    }

    /**
     * Declared after the accessors that use it. Java lets methods refer to fields declared later
     * in the class, so this placement changes nothing.
     */
    private String appTradeOrderNo;

    /**
     * hosId is distinct from deptId. Both are plain Strings with no format check.
     */
    private String hosId;
    private String operatorName;

    public String getHosId() {
        return hosId;
    }

    public void setHosId(String hosId) {
        this.hosId = hosId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }
}
