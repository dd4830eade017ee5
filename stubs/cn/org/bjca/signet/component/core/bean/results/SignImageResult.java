// Stand-in for the e-signing SDK's signature image answer.
package cn.org.bjca.signet.component.core.bean.results;

public class SignImageResult {
    private final String errCode;
    private final String signImageSrc;

    public SignImageResult(String errCode, String signImageSrc) {
        this.errCode = errCode;
        this.signImageSrc = signImageSrc;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getSignImageSrc() {
        return signImageSrc;
    }

    @Override
    public String toString() {
        return "SignImageResult{errCode=" + errCode + "}";
    }
}
