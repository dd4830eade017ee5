// Stand-in for the e-signing SDK's register callback.
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;

import cn.org.bjca.signet.component.core.bean.results.RegisterResult;
import cn.org.bjca.signet.component.core.enums.RegisterType;

public abstract class RegisterCallBack {
    public final String authCode;

    public RegisterCallBack(Context context, String authCode, RegisterType registerType) {
        this.authCode = authCode;
    }

    public abstract void onRegisterResult(RegisterResult result);
}
