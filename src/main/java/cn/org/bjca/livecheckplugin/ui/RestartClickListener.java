/*
 * Click handler that shows the tip for the activity's current step again and calls the activity's
 * onResume directly.
 */
package cn.org.bjca.livecheckplugin.ui;

import android.view.View;

class RestartClickListener implements View.OnClickListener{

    final LiveActivity activity;

    RestartClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setStepTip(activity.step);
        activity.onResume();
    }
}
