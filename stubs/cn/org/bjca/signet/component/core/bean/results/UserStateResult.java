// Stand-in for the e-signing SDK's certificate state answer.
package cn.org.bjca.signet.component.core.bean.results;

public class UserStateResult {
    private final String userStateCode;

    public UserStateResult(String userStateCode) {
        this.userStateCode = userStateCode;
    }

    public String getUserStateCode() {
        return userStateCode;
    }
}
