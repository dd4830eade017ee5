/*
 * Shows one page at a time: show removes whatever page was there and adds the new one in its
 * place.
 */
package cn.org.bjca.livecheckplugin.progress;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 下方的页面容器: 一次显示一页(开始页、步骤页、提示页)
 */
public class FacePagerView extends FrameLayout {

    public FacePagerView(Context context) {
        super(context);
    }

    public void show(View page) {
        removeAllViews();
        addView(page);
    }
}
