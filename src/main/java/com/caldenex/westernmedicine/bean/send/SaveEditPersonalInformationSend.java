/*
 * Carries a doctor's whole editable profile: name, id card, head picture link, hospital,
 * department, position, specialty text, résumé and four image fields. All fields are Strings
 * stored without checks. The four image fields are the only ones with getters, so only they can be
 * read back through this class.
 */
package com.caldenex.westernmedicine.bean.send;

/**
 * Request body for saving the personal information.
 */
public class SaveEditPersonalInformationSend {
    private String doctorId;
    private String doctorName;
    private String idCard;
    private String headPicUrl;
    /**
     * hospital and hospitalName are separate fields, as are department with deptName and
     * positionId with positionName. Nothing here keeps a pair in step, so changing one without the
     * other leaves mismatched values.
     */
    private String hospital;
    private String hospitalName;
    private String department;
    private String deptName;
    private String positionId;
    private String positionName;
    private String goodAt;
    private String resume;
    /**
     * Each image field holds a String stored as given; its getter returns null until the setter
     * has run.
     */
    private String imageCard;
    private String imageCardRev;
    private String imageLic;
    private String imageLicRev;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public void setGoodAt(String goodAt) {
        this.goodAt = goodAt;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public String getImageCard() {
        return imageCard;
    }

    public void setImageCard(String imageCard) {
        this.imageCard = imageCard;
    }

    public String getImageCardRev() {
        return imageCardRev;
    }

    public void setImageCardRev(String imageCardRev) {
        this.imageCardRev = imageCardRev;
    }

    public String getImageLic() {
        return imageLic;
    }

    public void setImageLic(String imageLic) {
        this.imageLic = imageLic;
    }

    public String getImageLicRev() {
        return imageLicRev;
    }

    public void setImageLicRev(String imageLicRev) {
        this.imageLicRev = imageLicRev;
    }
}
