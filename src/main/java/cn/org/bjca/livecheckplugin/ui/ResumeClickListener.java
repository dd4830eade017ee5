/*
 * Click handler that clears the activity's paused flag, shows the tip for the current step and
 * calls the activity's onResume directly.
 */
package cn.org.bjca.livecheckplugin.ui;

import android.view.View;

class ResumeClickListener implements View.OnClickListener{

    final LiveActivity activity;

    ResumeClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.paused = false;
        activity.setStepTip(activity.step);
        activity.onResume();
    }
}
