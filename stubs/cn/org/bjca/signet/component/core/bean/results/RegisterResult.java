// Stand-in for the e-signing SDK's register answer.
package cn.org.bjca.signet.component.core.bean.results;

public class RegisterResult {
    private final String errCode;
    private final String errMsg;

    public RegisterResult(String errCode, String errMsg) {
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public String getErrCode() {
        return errCode;
    }

    @Override
    public String toString() {
        return "RegisterResult{errCode=" + errCode + ", errMsg=" + errMsg + "}";
    }
}
