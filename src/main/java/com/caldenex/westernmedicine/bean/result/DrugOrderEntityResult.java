/*
 * Holds one record's worth of values as a mutable JavaBean: every private field has a getter that
 * returns the stored value and a setter that overwrites it, with no validation, conversion or
 * cross-field logic. Most fields are typed Object. Several identifier, time and status fields are
 * String, totalAmount is an int, and four collections are wildcard lists. Callers fill it through
 * the setters in any order and read the values back unchanged. Nothing here keeps related fields
 * in step, such as an amount and its Str twin.
 */
package com.caldenex.westernmedicine.bean.result;

import java.util.List;

/**
 * Instances are plain mutable objects with unsynchronized fields. If one thread writes an instance
 * and another reads it, the caller must provide the synchronization or safe publication, because
 * nothing here guarantees visibility.
 */
public class DrugOrderEntityResult {

    /**
     * Object-typed fields like this one accept any value, including null, and hand it back as
     * Object. A reader must check or cast to the type it expects, and a wrong cast fails only at
     * run time with ClassCastException.
     */
    private Object applyForRefund;
    private Object appointMobile;
    private Object cases;
    /**
     * casesId is a String, while cases next to it is an Object. The two are independent, so
     * setting one never clears or updates the other.
     */
    private String casesId;
    private Object consultDetailEntity;
    private Object consultType;
    /**
     * createTime and updateTime are kept as raw text. Nothing parses them or checks a format, so
     * any conversion to a date, and any error from it, happens in the code that reads them.
     */
    private String createTime;
    /**
     * Unlike createTime, this time field is an Object, as are payTime and receiptTime. They may
     * hold a String, a number or any other object the setter received.
     */
    private Object deliveryTime;
    private String demandId;
    private Object departmentId;
    private Object departmentName;
    private Object diagnosisEvaluationEntity;
    /**
     * doctorAmount and doctorAmountStr are two separate slots, and no code derives one from the
     * other. A caller that sets only doctorAmount leaves doctorAmountStr at whatever it held,
     * which is null on a fresh object.
     */
    private Object doctorAmount;
    private Object doctorAmountStr;
    private Object doctorHeadUrl;
    private String doctorId;
    private Object doctorName;
    /**
     * express, expressAmount, expressFree and expressStyle are separate Object slots with no rule
     * linking them, and so are free, freeAmount and freeStyle. Each must be set on its own.
     */
    private Object express;
    private Object expressAmount;
    private Object expressFree;
    private Object expressStyle;
    private Object free;
    private Object freeAmount;
    private Object freeStyle;
    /**
     * The field named getStyle gets the accessors getGetStyle and setGetStyle, so its JavaBeans
     * property name is getStyle.
     */
    private Object getStyle;
    private Object haveComment;
    /**
     * hisDiagnoseId, hisDiagnoseNo and hisPatientId are Object, so their value type is fixed only
     * by whatever the callers pass to the setters.
     */
    private Object hisDiagnoseId;
    private Object hisDiagnoseNo;
    private Object hisPatientId;
    private Object hospitalId;
    private Object hospitalName;
    private Object hospitalPaymentAmount;
    /**
     * id is typed String and, like the other reference fields, starts at null until setId runs. No
     * code here rejects an empty or duplicate value.
     */
    private String id;
    private Object invoiceNo;
    /**
     * isPushStore is an Object, not a boolean. Its accessor is therefore getIsPushStore rather
     * than an is-prefixed getter, and its property name keeps the is prefix.
     */
    private Object isPushStore;
    private Object level;
    private Object locationId;
    private Object logisticsCo;
    private Object medicalTransaction;
    private Object onlinePayTpye;
    private Object orderResource;
    private String orderType;
    private String outTradeNo;
    /**
     * Under java.beans naming rules, getPControlResultNo and setPControlResultNo map to the
     * property PControlResultNo, because a name whose first two letters are upper case is not
     * decapitalized. Tooling that goes by field name sees pControlResultNo instead.
     */
    private Object pControlResultNo;
    private Object patientAge;
    private Object patientCode;
    private Object patientHeadUrl;
    private String patientId;
    private Object patientIdCard;
    private Object patientName;
    private Object patientSex;
    /**
     * payStatus and status are String, while refundStatus is Object. All three are set
     * independently, and no transition between values is enforced here.
     */
    private String payStatus;
    private Object payTime;
    private Object payType;
    /**
     * realAmount, hospitalPaymentAmount, wechatPaymentAmount and zhekouAmount are separate Object
     * slots. No sum or difference among them is computed or checked here.
     */
    private Object realAmount;
    private Object receiptTime;
    private Object receiveAddress;
    private Object receiveAreaName;
    private Object receiveMobile;
    private Object receiveName;
    private Object recipeId;
    private Object refundNo;
    private Object refundOrder;
    private Object refundStatus;
    private Object remark;
    private Object shipper;
    private String status;
    private Object storeId;
    private Object storeName;
    private Object supplierEntity;
    /**
     * totalAmount is a primitive int, so it cannot be null: a fresh object reads 0, which looks
     * the same as an explicit zero. Only whole numbers up to Integer.MAX_VALUE (2147483647) fit,
     * so a value such as 12.5 cannot be stored.
     */
    private int totalAmount;
    /**
     * totalAmountStr is not computed from totalAmount; after setTotalAmount(300) it still holds
     * null unless it is set separately.
     */
    private Object totalAmountStr;
    private Object transaction;
    private Object transactionId;
    private String updateTime;
    private String userId;
    private Object userName;
    private Object wechatPaymentAmount;
    private Object zhekouAmount;
    /**
     * The four lists use the wildcard List<?>, so elements come back as Object and nothing but
     * null can be added through the declared type. Each list is null until its setter runs.
     */
    private List<?> diseaseEntities;
    private List<?> orderDetailEntities;
    private List<?> prescriptionDrugEntities;
    private List<?> prescriptionEntities;

    public Object getApplyForRefund() {
        return applyForRefund;
    }

    /**
     * Setters store the argument as given, null included. A later call simply overwrites the
     * earlier value.
     */
    public void setApplyForRefund(Object applyForRefund) {
        this.applyForRefund = applyForRefund;
    }

    public Object getAppointMobile() {
        return appointMobile;
    }

    public void setAppointMobile(Object appointMobile) {
        this.appointMobile = appointMobile;
    }

    public Object getCases() {
        return cases;
    }

    public void setCases(Object cases) {
        this.cases = cases;
    }

    public String getCasesId() {
        return casesId;
    }

    public void setCasesId(String casesId) {
        this.casesId = casesId;
    }

    public Object getConsultDetailEntity() {
        return consultDetailEntity;
    }

    public void setConsultDetailEntity(Object consultDetailEntity) {
        this.consultDetailEntity = consultDetailEntity;
    }

    public Object getConsultType() {
        return consultType;
    }

    public void setConsultType(Object consultType) {
        this.consultType = consultType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Object getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(Object deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getDemandId() {
        return demandId;
    }

    public void setDemandId(String demandId) {
        this.demandId = demandId;
    }

    public Object getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Object departmentId) {
        this.departmentId = departmentId;
    }

    public Object getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(Object departmentName) {
        this.departmentName = departmentName;
    }

    public Object getDiagnosisEvaluationEntity() {
        return diagnosisEvaluationEntity;
    }

    public void setDiagnosisEvaluationEntity(Object diagnosisEvaluationEntity) {
        this.diagnosisEvaluationEntity = diagnosisEvaluationEntity;
    }

    public Object getDoctorAmount() {
        return doctorAmount;
    }

    public void setDoctorAmount(Object doctorAmount) {
        this.doctorAmount = doctorAmount;
    }

    public Object getDoctorAmountStr() {
        return doctorAmountStr;
    }

    public void setDoctorAmountStr(Object doctorAmountStr) {
        this.doctorAmountStr = doctorAmountStr;
    }

    public Object getDoctorHeadUrl() {
        return doctorHeadUrl;
    }

    public void setDoctorHeadUrl(Object doctorHeadUrl) {
        this.doctorHeadUrl = doctorHeadUrl;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public Object getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(Object doctorName) {
        this.doctorName = doctorName;
    }

    public Object getExpress() {
        return express;
    }

    public void setExpress(Object express) {
        this.express = express;
    }

    public Object getExpressAmount() {
        return expressAmount;
    }

    public void setExpressAmount(Object expressAmount) {
        this.expressAmount = expressAmount;
    }

    public Object getExpressFree() {
        return expressFree;
    }

    public void setExpressFree(Object expressFree) {
        this.expressFree = expressFree;
    }

    public Object getExpressStyle() {
        return expressStyle;
    }

    public void setExpressStyle(Object expressStyle) {
        this.expressStyle = expressStyle;
    }

    public Object getFree() {
        return free;
    }

    public void setFree(Object free) {
        this.free = free;
    }

    public Object getFreeAmount() {
        return freeAmount;
    }

    public void setFreeAmount(Object freeAmount) {
        this.freeAmount = freeAmount;
    }

    public Object getFreeStyle() {
        return freeStyle;
    }

    public void setFreeStyle(Object freeStyle) {
        this.freeStyle = freeStyle;
    }

    public Object getGetStyle() {
        return getStyle;
    }

    public void setGetStyle(Object getStyle) {
        this.getStyle = getStyle;
    }

    /**
     * Returns Object rather than boolean, so a caller must check for null and for the actual type
     * before using the value in a condition.
     */
    public Object getHaveComment() {
        return haveComment;
    }

    public void setHaveComment(Object haveComment) {
        this.haveComment = haveComment;
    }

    public Object getHisDiagnoseId() {
        return hisDiagnoseId;
    }

    public void setHisDiagnoseId(Object hisDiagnoseId) {
        this.hisDiagnoseId = hisDiagnoseId;
    }

    public Object getHisDiagnoseNo() {
        return hisDiagnoseNo;
    }

    public void setHisDiagnoseNo(Object hisDiagnoseNo) {
        this.hisDiagnoseNo = hisDiagnoseNo;
    }

    public Object getHisPatientId() {
        return hisPatientId;
    }

    public void setHisPatientId(Object hisPatientId) {
        this.hisPatientId = hisPatientId;
    }

    public Object getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(Object hospitalId) {
        this.hospitalId = hospitalId;
    }

    public Object getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(Object hospitalName) {
        this.hospitalName = hospitalName;
    }

    public Object getHospitalPaymentAmount() {
        return hospitalPaymentAmount;
    }

    public void setHospitalPaymentAmount(Object hospitalPaymentAmount) {
        this.hospitalPaymentAmount = hospitalPaymentAmount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(Object invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public Object getIsPushStore() {
        return isPushStore;
    }

    public void setIsPushStore(Object isPushStore) {
        this.isPushStore = isPushStore;
    }

    public Object getLevel() {
        return level;
    }

    public void setLevel(Object level) {
        this.level = level;
    }

    public Object getLocationId() {
        return locationId;
    }

    public void setLocationId(Object locationId) {
        this.locationId = locationId;
    }

    public Object getLogisticsCo() {
        return logisticsCo;
    }

    public void setLogisticsCo(Object logisticsCo) {
        this.logisticsCo = logisticsCo;
    }

    public Object getMedicalTransaction() {
        return medicalTransaction;
    }

    public void setMedicalTransaction(Object medicalTransaction) {
        this.medicalTransaction = medicalTransaction;
    }

    /**
     * The accessor names follow the field spelling onlinePayTpye exactly, so the bean property is
     * onlinePayTpye. Renaming the field or the accessors alone changes or splits that property.
     */
    public Object getOnlinePayTpye() {
        return onlinePayTpye;
    }

    public void setOnlinePayTpye(Object onlinePayTpye) {
        this.onlinePayTpye = onlinePayTpye;
    }

    public Object getOrderResource() {
        return orderResource;
    }

    public void setOrderResource(Object orderResource) {
        this.orderResource = orderResource;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public Object getPControlResultNo() {
        return pControlResultNo;
    }

    public void setPControlResultNo(Object pControlResultNo) {
        this.pControlResultNo = pControlResultNo;
    }

    public Object getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(Object patientAge) {
        this.patientAge = patientAge;
    }

    public Object getPatientCode() {
        return patientCode;
    }

    public void setPatientCode(Object patientCode) {
        this.patientCode = patientCode;
    }

    public Object getPatientHeadUrl() {
        return patientHeadUrl;
    }

    public void setPatientHeadUrl(Object patientHeadUrl) {
        this.patientHeadUrl = patientHeadUrl;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public Object getPatientIdCard() {
        return patientIdCard;
    }

    public void setPatientIdCard(Object patientIdCard) {
        this.patientIdCard = patientIdCard;
    }

    public Object getPatientName() {
        return patientName;
    }

    public void setPatientName(Object patientName) {
        this.patientName = patientName;
    }

    public Object getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(Object patientSex) {
        this.patientSex = patientSex;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public Object getPayTime() {
        return payTime;
    }

    public void setPayTime(Object payTime) {
        this.payTime = payTime;
    }

    public Object getPayType() {
        return payType;
    }

    public void setPayType(Object payType) {
        this.payType = payType;
    }

    public Object getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(Object realAmount) {
        this.realAmount = realAmount;
    }

    public Object getReceiptTime() {
        return receiptTime;
    }

    public void setReceiptTime(Object receiptTime) {
        this.receiptTime = receiptTime;
    }

    public Object getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(Object receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public Object getReceiveAreaName() {
        return receiveAreaName;
    }

    public void setReceiveAreaName(Object receiveAreaName) {
        this.receiveAreaName = receiveAreaName;
    }

    public Object getReceiveMobile() {
        return receiveMobile;
    }

    public void setReceiveMobile(Object receiveMobile) {
        this.receiveMobile = receiveMobile;
    }

    public Object getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(Object receiveName) {
        this.receiveName = receiveName;
    }

    public Object getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(Object recipeId) {
        this.recipeId = recipeId;
    }

    public Object getRefundNo() {
        return refundNo;
    }

    public void setRefundNo(Object refundNo) {
        this.refundNo = refundNo;
    }

    public Object getRefundOrder() {
        return refundOrder;
    }

    public void setRefundOrder(Object refundOrder) {
        this.refundOrder = refundOrder;
    }

    public Object getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(Object refundStatus) {
        this.refundStatus = refundStatus;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public Object getShipper() {
        return shipper;
    }

    public void setShipper(Object shipper) {
        this.shipper = shipper;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getStoreId() {
        return storeId;
    }

    public void setStoreId(Object storeId) {
        this.storeId = storeId;
    }

    public Object getStoreName() {
        return storeName;
    }

    public void setStoreName(Object storeName) {
        this.storeName = storeName;
    }

    public Object getSupplierEntity() {
        return supplierEntity;
    }

    public void setSupplierEntity(Object supplierEntity) {
        this.supplierEntity = supplierEntity;
    }

    /**
     * Returns the stored int directly. With no null state, code that needs to know whether an
     * amount was ever supplied cannot learn it from this getter.
     */
    public int getTotalAmount() {
        return totalAmount;
    }

    /**
     * Takes an int, so a caller holding a long or double must cast first. A long above
     * Integer.MAX_VALUE wraps: (int) 2147483648L gives -2147483648.
     */
    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Object getTotalAmountStr() {
        return totalAmountStr;
    }

    public void setTotalAmountStr(Object totalAmountStr) {
        this.totalAmountStr = totalAmountStr;
    }

    public Object getTransaction() {
        return transaction;
    }

    public void setTransaction(Object transaction) {
        this.transaction = transaction;
    }

    public Object getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(Object transactionId) {
        this.transactionId = transactionId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Object getUserName() {
        return userName;
    }

    public void setUserName(Object userName) {
        this.userName = userName;
    }

    public Object getWechatPaymentAmount() {
        return wechatPaymentAmount;
    }

    public void setWechatPaymentAmount(Object wechatPaymentAmount) {
        this.wechatPaymentAmount = wechatPaymentAmount;
    }

    public Object getZhekouAmount() {
        return zhekouAmount;
    }

    public void setZhekouAmount(Object zhekouAmount) {
        this.zhekouAmount = zhekouAmount;
    }

    /**
     * Returns the same list object that was stored, not a copy. A clear or remove made through the
     * returned reference is seen by every holder of this bean.
     */
    public List<?> getDiseaseEntities() {
        return diseaseEntities;
    }

    /**
     * Keeps the caller's list reference, so later edits the caller makes to that list show up here
     * too. Passing null leaves the field null.
     */
    public void setDiseaseEntities(List<?> diseaseEntities) {
        this.diseaseEntities = diseaseEntities;
    }

    public List<?> getOrderDetailEntities() {
        return orderDetailEntities;
    }

    public void setOrderDetailEntities(List<?> orderDetailEntities) {
        this.orderDetailEntities = orderDetailEntities;
    }

    /**
     * Each of the four lists is held separately. Nothing links entries in prescriptionDrugEntities
     * to those in prescriptionEntities or orderDetailEntities.
     */
    public List<?> getPrescriptionDrugEntities() {
        return prescriptionDrugEntities;
    }

    public void setPrescriptionDrugEntities(List<?> prescriptionDrugEntities) {
        this.prescriptionDrugEntities = prescriptionDrugEntities;
    }

    public List<?> getPrescriptionEntities() {
        return prescriptionEntities;
    }

    public void setPrescriptionEntities(List<?> prescriptionEntities) {
        this.prescriptionEntities = prescriptionEntities;
    }
}
