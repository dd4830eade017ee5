/*
 * Pairs the account's doctor record with its user record, each a nested read-only bean; callers
 * reach them through getDoctor() and getUser() and must handle null when either part is absent.
 */
package com.caldenex.westernmedicine.bean.result;

/**
 * Doctor and user account data of the logged-in user.
 */
public class LoginInfoResult {
    private DoctorBean doctor;
    private UserBean user;

    public DoctorBean getDoctor() {
        return doctor;
    }

    public UserBean getUser() {
        return user;
    }

    public static class DoctorBean {
        private String doctorId;
        /**
         * Kept as a plain String and returned unchanged by getImPwd.
         */
        private String imPwd;
        private String verifyStatus;

        public String getDoctorId() {
            return doctorId;
        }

        public String getImPwd() {
            return imPwd;
        }

        public String getVerifyStatus() {
            return verifyStatus;
        }
    }

    public static class UserBean {
        /**
         * A free string; no value is checked or mapped here.
         */
        private String accountType;

        public String getAccountType() {
            return accountType;
        }
    }
}
