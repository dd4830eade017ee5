// Stand-in for the cloud e-signing SDK (cn.org.bjca.signet.component.core), which can't be had: the users enrolled
// on this device and their signature images live in the app's SharedPreferences; nobody is enrolled unless enrolUser
// is called (no app code calls it), and each callback is answered at once from that state.
package cn.org.bjca.signet.component.core.activity;

import android.content.Context;
import android.content.SharedPreferences;

import cn.org.bjca.signet.component.core.bean.results.FindBackUserResult;
import cn.org.bjca.signet.component.core.bean.results.RegisterResult;
import cn.org.bjca.signet.component.core.bean.results.SignDataResult;
import cn.org.bjca.signet.component.core.bean.results.SignImageResult;
import cn.org.bjca.signet.component.core.bean.results.UserStateResult;
import cn.org.bjca.signet.component.core.callback.CheckStateCallBack;
import cn.org.bjca.signet.component.core.callback.FindBackUserCallBack;
import cn.org.bjca.signet.component.core.callback.RegisterCallBack;
import cn.org.bjca.signet.component.core.callback.SetSignImageCallBack;
import cn.org.bjca.signet.component.core.callback.SignDataCallBack;

import java.util.Map;

public final class SignetCoreApi {
    static final String OK = "0x00000000";
    static final String NOT_APPLIED = "0x8120000A";

    static SharedPreferences device(Context context) {
        return context.getApplicationContext().getSharedPreferences("signet", Context.MODE_PRIVATE);
    }

    public static void enrolUser(Context context, String msspId, String name, String signImage) {
        device(context).edit().putString("user:" + msspId, name).putString("image:" + msspId, signImage).apply();
    }

    public static void useCoreFunc(Object callBack) {
        if (callBack instanceof CheckStateCallBack) {
            CheckStateCallBack c = (CheckStateCallBack) callBack;
            c.onCheckKeyStateResult(new UserStateResult(name(c.context, c.msspId) != null ? "0" : NOT_APPLIED));
        } else if (callBack instanceof FindBackUserCallBack) {
            FindBackUserCallBack c = (FindBackUserCallBack) callBack;
            String found = null;
            for (Map.Entry<String, String> user : SignetToolApi.getUserList(c.context).getUserListMap().entrySet()) {
                if (user.getValue().equals(c.name)) found = user.getKey();
            }
            c.onFindBackResult(new FindBackUserResult(found != null ? OK : NOT_APPLIED, found));
        } else if (callBack instanceof RegisterCallBack) {
            // no server here issues invitation codes, so none is known
            ((RegisterCallBack) callBack).onRegisterResult(new RegisterResult(NOT_APPLIED, "unknown code " + ((RegisterCallBack) callBack).authCode));
        } else if (callBack instanceof SetSignImageCallBack) {
            // no pad to draw on: an enrolled user keeps the image enrolled with
            SetSignImageCallBack c = (SetSignImageCallBack) callBack;
            c.onSetSignImageResult(SignetToolApi.getSignImage(c.context, c.msspId));
        } else if (callBack instanceof SignDataCallBack) {
            SignDataCallBack c = (SignDataCallBack) callBack;
            String name = name(c.context, c.msspId);
            boolean ok = name != null && SignetToolApi.getSignImage(c.context, c.msspId).getSignImageSrc() != null;
            c.onSignDataResult(ok ? new SignDataResult(OK, "", c.signJobId, "CN=" + name)
                    : new SignDataResult(NOT_APPLIED, "user not enrolled", null, null));
        }
    }

    private static String name(Context context, String msspId) {
        return device(context).getString("user:" + msspId, null);
    }
}
