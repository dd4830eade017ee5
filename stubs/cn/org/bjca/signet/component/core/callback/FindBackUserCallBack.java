// Stand-in for the e-signing SDK's find-back callback.
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;

import cn.org.bjca.signet.component.core.bean.results.FindBackUserResult;
import cn.org.bjca.signet.component.core.enums.IdCardType;

public abstract class FindBackUserCallBack {
    public final Context context;
    public final String name;

    public FindBackUserCallBack(Context context, String name, String idCard, IdCardType idCardType) {
        this.context = context;
        this.name = name;
    }

    public abstract void onFindBackResult(FindBackUserResult result);
}
