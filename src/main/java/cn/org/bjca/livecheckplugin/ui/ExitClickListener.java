/*
 * Click handler that tells the shared LiveCheckManager instance to exit, when one is set, and then
 * finishes the owning LiveActivity.
 */
package cn.org.bjca.livecheckplugin.ui;

import android.view.View;

import cn.org.bjca.livecheckplugin.LiveCheckManager;

class ExitClickListener implements View.OnClickListener {

    final LiveActivity activity;

    ExitClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (null != LiveCheckManager.instance) LiveCheckManager.instance.onExit();
        activity.finish();
    }
}
