// Stand-in for the e-signing SDK's sign-data callback.
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;

import cn.org.bjca.signet.component.core.bean.results.SignDataResult;

public abstract class SignDataCallBack {
    public final Context context;
    public final String msspId;
    public final String signJobId;

    public SignDataCallBack(Context context, String msspId, String signJobId) {
        this.context = context;
        this.msspId = msspId;
        this.signJobId = signJobId;
    }

    public abstract void onSignDataResult(SignDataResult result);
}
