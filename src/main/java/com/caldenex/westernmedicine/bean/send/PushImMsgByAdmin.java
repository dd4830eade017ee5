/*
 * Describes one IM message by sender, target and text, with extra data attached as ext;
 * pushImMsgByAdmin in UserDataSource takes it whole.
 */
package com.caldenex.westernmedicine.bean.send;

import com.caldenex.westernmedicine.bean.info.IMsendInfo;

/**
 * Request body for an IM message pushed through the admin account.
 */
public class PushImMsgByAdmin {
    private String from;
    private String target;
    private String msg;
    /**
     * The wildcard accepts an IMsendInfo of any payload type, which is then known here only as
     * IMsendInfo<?>.
     */
    private IMsendInfo<?> ext;

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setExt(IMsendInfo<?> ext) {
        this.ext = ext;
    }
}
