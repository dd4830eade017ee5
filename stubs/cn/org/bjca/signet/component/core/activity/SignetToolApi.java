// Stand-in for the e-signing SDK's tool API: reads the device state kept by SignetCoreApi.
package cn.org.bjca.signet.component.core.activity;

import android.content.Context;

import cn.org.bjca.signet.component.core.bean.results.SignImageResult;
import cn.org.bjca.signet.component.core.bean.results.UserListResult;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SignetToolApi {
    public static UserListResult getUserList(Context context) {
        Map<String, String> users = new LinkedHashMap<>();
        for (Map.Entry<String, ?> entry : SignetCoreApi.device(context).getAll().entrySet()) {
            if (entry.getKey().startsWith("user:")) users.put(entry.getKey().substring(5), (String) entry.getValue());
        }
        return new UserListResult(users);
    }

    public static SignImageResult getSignImage(Context context, String msspId) {
        String image = SignetCoreApi.device(context).getString("image:" + msspId, null);
        return new SignImageResult(image != null ? SignetCoreApi.OK : SignetCoreApi.NOT_APPLIED, image);
    }
}
