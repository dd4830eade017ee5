// Stand-in for the e-signing SDK's set-signature-image callback.
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;

import cn.org.bjca.signet.component.core.bean.results.SignImageResult;
import cn.org.bjca.signet.component.core.enums.SetSignImgType;

public abstract class SetSignImageCallBack {
    public final Context context;
    public final String msspId;

    public SetSignImageCallBack(Context context, String msspId, SetSignImgType type) {
        this.context = context;
        this.msspId = msspId;
    }

    public abstract void onSetSignImageResult(SignImageResult result);
}
