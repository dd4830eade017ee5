/*
 * Holds one person profile record as 41 String fields with a getter and setter each, turns the
 * review state into a display label, and implements Parcelable so the record can be passed between
 * Android components. writeToParcel writes every field as a String in declaration order, and the
 * Parcel constructor reads them back in that same order. CREATOR sends unparceling to that
 * constructor. Parcel data carries no field names, so the write and read sequences must stay
 * aligned: adding, removing or reordering a field on one side only shifts every later value into
 * the wrong field. All values, including numeric ids such as doctorId or deptId, are kept as text.
 */
package com.caldenex.westernmedicine.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Nothing here validates input: each setter stores whatever it is given, including null, and each
 * getter returns it unchanged.
 */
public class QueryPersonInfoResult implements Parcelable {


    /**
     * country :
     * createUserId :
     * goodAt :
     * sceneStr :
     * nation :
     * idCard :
     * remark :
     * doctorName :
     * weiXin :
     * qrCode :
     * verifyStatus : waitReview
     * doctorId : 35
     * headPicUrl :
     * hospitalId :
     * patientNumber :
     * id : 435
     * careerPos : 主任/副主任医师
     * email :
     * noDisturbanceModel : 1
     * qq :
     * resume :
     * certificateCode :
     * address :
     * reportNumber :
     * sex :
     * deptId : 11
     * imageLic :
     * mobile :
     * imageCard :
     * dept : 叮叮咬
     * imageLicRev :
     * areaId : 0
     * imageCardRev :
     * positionId : 45
     * phone :
     * qrCodeUrl :
     * doctorCode :
     * orders :
     * position : 主任/副主任医师
     * status : 0
     * thumbs :
     */

    private String country;
    private String createUserId;
    private String goodAt;
    private String sceneStr;
    private String nation;
    private String idCard;
    private String remark;
    private String doctorName;
    private String weiXin;
    private String qrCode;
    /**
     * Only auditSuccess, auditFailure and waitReview map to a label in verifyStatusString. Null or
     * any other value gives an empty label.
     */
    private String verifyStatus;
    /**
     * Stored as a String although the sample value is numeric (35). The same holds for deptId,
     * positionId and areaId.
     */
    private String doctorId;
    private String headPicUrl;
    private String hospitalId;
    private String patientNumber;
    /**
     * In the sample record above, id is 435 and doctorId is 35, so these are two separate
     * identifiers and cannot be used in place of each other.
     */
    private String id;
    private String careerPos;
    private String email;
    /**
     * Same String form as the field of this name in UpdateNoDisturbanceModelSend. The sample value
     * is 1.
     */
    private String noDisturbanceModel;
    private String qq;
    private String resume;
    private String certificateCode;
    private String address;
    private String reportNumber;
    private String sex;
    private String deptId;
    private String imageLic;
    private String mobile;
    private String imageCard;
    private String dept;
    private String imageLicRev;
    private String areaId;
    private String imageCardRev;
    private String positionId;
    private String phone;
    private String qrCodeUrl;
    private String doctorCode;
    private String orders;
    private String position;
    /**
     * Separate from verifyStatus. verifyStatusString never reads it.
     */
    private String status;
    private String thumbs;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getGoodAt() {
        return goodAt;
    }

    public void setGoodAt(String goodAt) {
        this.goodAt = goodAt;
    }

    public String getSceneStr() {
        return sceneStr;
    }

    public void setSceneStr(String sceneStr) {
        this.sceneStr = sceneStr;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getWeiXin() {
        return weiXin;
    }

    public void setWeiXin(String weiXin) {
        this.weiXin = weiXin;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getPatientNumber() {
        return patientNumber;
    }

    public void setPatientNumber(String patientNumber) {
        this.patientNumber = patientNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCareerPos() {
        return careerPos;
    }

    public void setCareerPos(String careerPos) {
        this.careerPos = careerPos;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNoDisturbanceModel() {
        return noDisturbanceModel;
    }

    public void setNoDisturbanceModel(String noDisturbanceModel) {
        this.noDisturbanceModel = noDisturbanceModel;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public String getCertificateCode() {
        return certificateCode;
    }

    public void setCertificateCode(String certificateCode) {
        this.certificateCode = certificateCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getReportNumber() {
        return reportNumber;
    }

    public void setReportNumber(String reportNumber) {
        this.reportNumber = reportNumber;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getImageLic() {
        return imageLic;
    }

    public void setImageLic(String imageLic) {
        this.imageLic = imageLic;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getImageCard() {
        return imageCard;
    }

    public void setImageCard(String imageCard) {
        this.imageCard = imageCard;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getImageLicRev() {
        return imageLicRev;
    }

    public void setImageLicRev(String imageLicRev) {
        this.imageLicRev = imageLicRev;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getImageCardRev() {
        return imageCardRev;
    }

    public void setImageCardRev(String imageCardRev) {
        this.imageCardRev = imageCardRev;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getDoctorCode() {
        return doctorCode;
    }

    public void setDoctorCode(String doctorCode) {
        this.doctorCode = doctorCode;
    }

    public String getOrders() {
        return orders;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getThumbs() {
        return thumbs;
    }

    public void setThumbs(String thumbs) {
        this.thumbs = thumbs;
    }

    /**
     * auditSuccess
     * 审核成功
     * waitReview
     * 待审核
     * auditFailure
     * 审核失败
     */
    public String verifyStatusString()
    {
        // equals is called on the constant literal, so a null verifyStatus fails each test and
        // falls through to the empty string instead of throwing.
        if ("auditSuccess".equals(verifyStatus))
        {
            // Each branch returns as soon as it matches, so at most one label comes back. Branch
            // order does not matter because the three keys are distinct.
            return "已审核";
        }
        if ("auditFailure".equals(verifyStatus))
        {
            return "审核失败";
        }
        if ("waitReview".equals(verifyStatus))
        {
            return "待审核";
        }
        // Fallback for null, empty or unknown values. Because equals is case-sensitive, a value
        // such as AuditSuccess also ends here and gives "".
        return "";
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor; every member is a plain String.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format: the Parcel constructor must read the same 41
        // strings in the same order, from country through thumbs. A null field is written as a
        // null string and comes back as null from readString.
        dest.writeString(this.country);
        dest.writeString(this.createUserId);
        dest.writeString(this.goodAt);
        dest.writeString(this.sceneStr);
        dest.writeString(this.nation);
        dest.writeString(this.idCard);
        dest.writeString(this.remark);
        dest.writeString(this.doctorName);
        dest.writeString(this.weiXin);
        dest.writeString(this.qrCode);
        dest.writeString(this.verifyStatus);
        dest.writeString(this.doctorId);
        dest.writeString(this.headPicUrl);
        dest.writeString(this.hospitalId);
        dest.writeString(this.patientNumber);
        dest.writeString(this.id);
        dest.writeString(this.careerPos);
        dest.writeString(this.email);
        dest.writeString(this.noDisturbanceModel);
        dest.writeString(this.qq);
        dest.writeString(this.resume);
        dest.writeString(this.certificateCode);
        dest.writeString(this.address);
        dest.writeString(this.reportNumber);
        dest.writeString(this.sex);
        dest.writeString(this.deptId);
        dest.writeString(this.imageLic);
        dest.writeString(this.mobile);
        dest.writeString(this.imageCard);
        dest.writeString(this.dept);
        dest.writeString(this.imageLicRev);
        dest.writeString(this.areaId);
        dest.writeString(this.imageCardRev);
        dest.writeString(this.positionId);
        dest.writeString(this.phone);
        dest.writeString(this.qrCodeUrl);
        dest.writeString(this.doctorCode);
        dest.writeString(this.orders);
        dest.writeString(this.position);
        dest.writeString(this.status);
        dest.writeString(this.thumbs);
    }

    /**
     * Leaves every field null until setters fill them.
     */
    public QueryPersonInfoResult() {
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them. If the first read were
     * dropped, for example, country would receive the createUserId value and every later field
     * would shift by one.
     */
    protected QueryPersonInfoResult(Parcel in) {
        this.country = in.readString();
        this.createUserId = in.readString();
        this.goodAt = in.readString();
        this.sceneStr = in.readString();
        this.nation = in.readString();
        this.idCard = in.readString();
        this.remark = in.readString();
        this.doctorName = in.readString();
        this.weiXin = in.readString();
        this.qrCode = in.readString();
        this.verifyStatus = in.readString();
        this.doctorId = in.readString();
        this.headPicUrl = in.readString();
        this.hospitalId = in.readString();
        this.patientNumber = in.readString();
        this.id = in.readString();
        this.careerPos = in.readString();
        this.email = in.readString();
        this.noDisturbanceModel = in.readString();
        this.qq = in.readString();
        this.resume = in.readString();
        this.certificateCode = in.readString();
        this.address = in.readString();
        this.reportNumber = in.readString();
        this.sex = in.readString();
        this.deptId = in.readString();
        this.imageLic = in.readString();
        this.mobile = in.readString();
        this.imageCard = in.readString();
        this.dept = in.readString();
        this.imageLicRev = in.readString();
        this.areaId = in.readString();
        this.imageCardRev = in.readString();
        this.positionId = in.readString();
        this.phone = in.readString();
        this.qrCodeUrl = in.readString();
        this.doctorCode = in.readString();
        this.orders = in.readString();
        this.position = in.readString();
        this.status = in.readString();
        this.thumbs = in.readString();
    }

    /**
     * Required by the Parcelable contract: the framework looks up this public static field named
     * CREATOR to rebuild instances, so its name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<QueryPersonInfoResult> CREATOR = new Parcelable.Creator<QueryPersonInfoResult>() {
        @Override
        public QueryPersonInfoResult createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes the fields in write order.
            return new QueryPersonInfoResult(source);
        }

        @Override
        public QueryPersonInfoResult[] newArray(int size) {
            // Returns an array of nulls of the requested length. The framework fills it element by
            // element.
            return new QueryPersonInfoResult[size];
        }
    };
}
