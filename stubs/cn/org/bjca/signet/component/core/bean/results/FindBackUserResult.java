// Stand-in for the e-signing SDK's find-back answer.
package cn.org.bjca.signet.component.core.bean.results;

public class FindBackUserResult {
    private final String errCode;
    private final String msspId;

    public FindBackUserResult(String errCode, String msspId) {
        this.errCode = errCode;
        this.msspId = msspId;
    }

    @Override
    public String toString() {
        return "FindBackUserResult{errCode=" + errCode + ", msspId=" + msspId + "}";
    }
}
