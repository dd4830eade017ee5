// Stand-in for the e-signing SDK's certificate state callback.
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;

import cn.org.bjca.signet.component.core.bean.results.UserStateResult;

public abstract class CheckStateCallBack {
    public final Context context;
    public final String msspId;

    public CheckStateCallBack(Context context, String msspId) {
        this.context = context;
        this.msspId = msspId;
    }

    public abstract void onCheckKeyStateResult(UserStateResult result);
}
