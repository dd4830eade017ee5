// Stand-in for the e-signing SDK's list of users on this device (msspId -> name).
package cn.org.bjca.signet.component.core.bean.results;

import java.util.Map;

public class UserListResult {
    private final Map<String, String> userListMap;

    public UserListResult(Map<String, String> userListMap) {
        this.userListMap = userListMap;
    }

    public Map<String, String> getUserListMap() {
        return userListMap;
    }
}
