/*
 * Models a patient group returned together with its patients. The outer object holds the group's
 * id, doctor id, name, type, a count and a flag. PatientListBean holds one patient with its own
 * group id, group name and flag. Both are Parcelable. The group writes its patients with
 * writeTypedList, which calls each PatientListBean's writeToParcel, so reading back goes through
 * PatientListBean.CREATOR. The number field and the list's size are separate values, and nothing
 * here computes one from the other.
 */
package com.caldenex.westernmedicine.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FindGroupsAndPatientsResult implements Parcelable {


    /**
     * The field name starts with a capital I; getId and setId read and write it.
     */
    private String Id;
    private String doctorId;
    private String groupName;
    private int number;
    private String type;
    /**
     * isChick is exposed as isChick() and setChick(), and it travels in the Parcel as a single
     * byte.
     */
    private boolean isChick;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isChick() {

        return isChick;
    }

    public void setChick(boolean chick) {
        this.isChick = chick;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * patientList may be null. writeTypedList then writes a -1 length marker, and
     * createTypedArrayList reads that back as null. An empty list comes back as an empty
     * ArrayList.
     */
    private List<PatientListBean> patientList;


    public List<PatientListBean> getPatientList() {
        return patientList;
    }

    public void setPatientList(List<PatientListBean> patientList) {
        this.patientList = patientList;
    }

    public FindGroupsAndPatientsResult() {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four strings first, then number, isChick and the patient list. The Parcel
     * constructor reads them in this same order and with the same types.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.Id);
        parcel.writeString(this.doctorId);
        parcel.writeString(this.groupName);
        parcel.writeString(this.type);
        parcel.writeInt(this.number);
        // The boolean is encoded as byte 1 for true and 0 for false.
        parcel.writeByte(this.isChick ? (byte) 1 : (byte) 0);
        parcel.writeTypedList(this.patientList);
    }

    protected FindGroupsAndPatientsResult(Parcel in) {
        this.Id = in.readString();
        this.doctorId = in.readString();
        this.groupName = in.readString();
        this.type = in.readString();
        this.number = in.readInt();
        // Any nonzero byte reads back as true, so the 1 or 0 written above round-trips exactly.
        this.isChick = in.readByte() != 0;
        // Each element is rebuilt by PatientListBean.CREATOR, so this yields a new ArrayList of
        // new patient objects rather than the list that was written.
        this.patientList = in.createTypedArrayList(PatientListBean.CREATOR);
    }

    public static final Creator<FindGroupsAndPatientsResult> CREATOR = new Creator<FindGroupsAndPatientsResult>() {
        @Override
        public FindGroupsAndPatientsResult createFromParcel(Parcel in) {
            return new FindGroupsAndPatientsResult(in);
        }

        @Override
        public FindGroupsAndPatientsResult[] newArray(int size) {
            return new FindGroupsAndPatientsResult[size];
        }
    };

    /**
     * One patient in the group. Its groupId and groupName are plain fields set independently; this
     * code never copies them from the enclosing group's Id or groupName.
     */
    public static class PatientListBean implements Parcelable {
        private String patientName;
        private String sex;
        private String avatar;
        private int age;
        private String remark;
        /**
         * createTime is a long and travels with writeLong, while treatmentTime is kept as a
         * String.
         */
        private long createTime;
        private String patientId;
        private String diseaseDesc;
        private String treatmentTime;
        private String groupId;
        private String groupName;
        private String tel;
        private String userId;
        /**
         * This is a separate flag from the enclosing group's isChick; setting one leaves the other
         * unchanged.
         */
        private boolean isChick;

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public boolean isChick() {
            return isChick;
        }

        public void setChick(boolean chick) {
            isChick = chick;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getPatientId() {
            return patientId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public String getDiseaseDesc() {
            return diseaseDesc;
        }

        public void setDiseaseDesc(String diseaseDesc) {
            this.diseaseDesc = diseaseDesc;
        }

        public String getTreatmentTime() {
            return treatmentTime;
        }

        public void setTreatmentTime(String treatmentTime) {
            this.treatmentTime = treatmentTime;
        }


        public PatientListBean() {

        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 14 values: eleven strings, age as an int, createTime as a long and isChick as a
         * byte. The Parcel constructor mirrors each type and position. Swapping, for example, the
         * writeInt for age with the writeLong for createTime would shift every later read.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.patientName);
            parcel.writeString(this.sex);
            parcel.writeString(this.avatar);
            parcel.writeInt(this.age);
            parcel.writeString(this.remark);
            parcel.writeLong(this.createTime);
            parcel.writeString(this.patientId);
            parcel.writeString(this.diseaseDesc);
            parcel.writeString(this.treatmentTime);
            parcel.writeString(this.groupId);
            parcel.writeString(this.groupName);
            parcel.writeString(this.tel);
            parcel.writeString(this.userId);
            parcel.writeByte(this.isChick ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads the 14 values back in the order they were written; a nonzero byte for isChick
         * becomes true.
         */
        protected PatientListBean(Parcel in) {
            this.patientName = in.readString();
            this.sex = in.readString();
            this.avatar = in.readString();
            this.age = in.readInt();
            this.remark = in.readString();
            this.createTime = in.readLong();
            this.patientId = in.readString();
            this.diseaseDesc = in.readString();
            this.treatmentTime = in.readString();
            this.groupId = in.readString();
            this.groupName = in.readString();
            this.tel = in.readString();
            this.userId = in.readString();
            this.isChick = in.readByte() != 0;
        }

        /**
         * createTypedArrayList in the enclosing group calls this once per element to rebuild each
         * patient.
         */
        public static final Creator<PatientListBean> CREATOR = new Creator<PatientListBean>() {
            @Override
            public PatientListBean createFromParcel(Parcel in) {
                return new PatientListBean(in);
            }

            @Override
            public PatientListBean[] newArray(int size) {
                return new PatientListBean[size];
            }
        };
    }
}
