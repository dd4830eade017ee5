// Stand-in for the e-signing SDK's sign-data answer.
package cn.org.bjca.signet.component.core.bean.results;

public class SignDataResult {
    private final String errCode;
    private final String errMsg;
    private final String signDataJobId;
    private final String cert;

    public SignDataResult(String errCode, String errMsg, String signDataJobId, String cert) {
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.signDataJobId = signDataJobId;
        this.cert = cert;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getSignDataJobId() {
        return signDataJobId;
    }

    public String getCert() {
        return cert;
    }
}
