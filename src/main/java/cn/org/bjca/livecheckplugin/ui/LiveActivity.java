/*
 * Runs the liveness check screen. onCreate builds the layout, starts the screen monitor and loads
 * the start sound. startCheck plays that sound and begins step 0, and runStep fills the countdown
 * and asks the detector for the step's action. actionDone advances to the next tip or reports the
 * pass. tick counts down once a second and shows a timeout page at zero. Screen-off and onPause
 * lead to pause, and onResume reruns the current step.
 */
package cn.org.bjca.livecheckplugin.ui;

import android.app.Activity;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenex.westernmedicine.R;

import cn.cloudwalk.LiveDetector;
import cn.org.bjca.livecheckplugin.LiveCheckManager;
import cn.org.bjca.livecheckplugin.progress.CircleProgress;
import cn.org.bjca.livecheckplugin.progress.FacePagerView;
import cn.org.bjca.livecheckplugin.util.ScreenMonitor;

/**
 * 人脸活体检测界面: 提示音加载后开始, 逐步提示动作, 每步8秒倒计时
 */
public class LiveActivity extends Activity {

    /**
     * Indexed by step, which is also the action number given to detect; its length is the number
     * of steps.
     */
    private static final String[] TIPS = {"请眨眨眼", "请张张嘴", "请摇摇头"};

    final String TAG = "LiveActivity";
    /**
     * Set by pause; while true, onResume does not restart the step and onPause does not pause
     * again.
     */
    boolean paused;
    /**
     * Read by tick each second; onResume clears it.
     */
    boolean screenOff;
    /**
     * Until this is true, onResume and onPause neither run nor pause a step.
     */
    boolean soundLoaded;
    /**
     * Reaching TIPS.length means every action was done, after which onResume and onPause do
     * nothing.
     */
    int step;
    SoundPool soundPool;
    private ScreenMonitor screenMonitor;
    private FacePagerView pager;
    private CircleProgress progress;
    private LiveCheckManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Checked first, so a dark screen pauses the check without using up a second.
            if (screenOff) {
                pause();
                return;
            }
            // With max 8, runStep's first post fires after 1 s and leaves 7; the eighth run leaves
            // 0 and shows the timeout page after 8 s.
            progress.setProgress(progress.getProgress() - 1);
            if (progress.getProgress() > 0) {
                handler.postDelayed(this, 1000);
                return;
            }
            // Stops the detector before offering retry and exit.
            manager.stop();
            LinearLayout box = page("检测超时，请重试");
            button(box, "重试", new RestartClickListener(LiveActivity.this));
            button(box, "退出", new FinishClickListener(LiveActivity.this));
        }
    };

    private final LiveDetector.Callback actionDone = new LiveDetector.Callback() {
        @Override
        public void onActionDone(int action) {
            // Removes the finished step's countdown; runStep posts a fresh one, and without this
            // removal two ticks would each take a second off per second.
            handler.removeCallbacks(tick);
            // Action 0 done gives step 1; action 2 done gives 3, which equals TIPS.length and ends
            // the check as passed.
            step = action + 1;
            if (step < TIPS.length) {
                setStepTip(step);
                runStep();
                return;
            }
            // Called before the page is shown, so the session counts as passed and a later onExit
            // reports no failure.
            manager.onPassed();
            button(page("检测通过"), "完成", new FinishClickListener(LiveActivity.this));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session that LiveCheckManager.start created just before opening this activity.
        manager = LiveCheckManager.instance;
        View root = LayoutFactory.createPreviewLayout(this);
        setContentView(root);
        root.findViewWithTag(ViewTags.BACK_TAG).setOnClickListener(new CloseClickListener(this));
        progress = root.findViewWithTag(ViewTags.FACE_STEP_PROCESS_TAG);
        pager = root.findViewWithTag(ViewTags.VIEW_PAGER_TAG);
        // The start page stays until startCheck replaces it with the first tip.
        pager.show(LayoutFactory.createStartLayout(this));
        screenMonitor = new ScreenMonitor(this);
        screenMonitor.begin(new ScreenStateListener(this));
        soundPool = new SoundPool.Builder().build();
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
        // load returns at once; completion is reported to SoundLoadListener.
        soundPool.load(this, R.raw.live_start, 1);
    }

    void startCheck() {
        // Plays sample id 1 once, at full volume on both channels, priority 0, no loop, normal
        // rate.
        soundPool.play(1, 1, 1, 0, 0, 1);
        step = 0;
        setStepTip(step);
        runStep();
    }

    void setStepTip(int step) {
        page(TIPS[step]);
    }

    private void runStep() {
        // Refills the countdown for every step, including one rerun after a pause.
        progress.setProgress(progress.getMax());
        handler.postDelayed(tick, 1000);
        // The tick is posted first, so the countdown runs while the detector waits for the action.
        manager.detect(step, actionDone);
    }

    private void pause() {
        paused = true;
        // Removes the tick and stops the detector, so neither advances while the pause page is
        // shown.
        handler.removeCallbacks(tick);
        manager.stop();
        LinearLayout box = page("检测已暂停");
        button(box, "继续", new ResumeClickListener(this));
        button(box, "退出", new ExitClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        screenOff = false;
        // Reruns the whole current step with a full countdown; skipped before the sound has
        // loaded, while paused, or after the last step.
        if (soundLoaded && !paused && step < TIPS.length) runStep();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isFinishing keeps the pause page from appearing while the activity is being closed.
        if (soundLoaded && !paused && step < TIPS.length && !isFinishing()) pause();
    }

    /** The back key ends the check as not passed, as the close button does. */
    @Override
    public void onBackPressed() {
        // Calls the listener directly, with no view.
        new CloseClickListener(this).onClick(null);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown, unregisters the screen receiver and frees the sound pool before the
        // views go.
        handler.removeCallbacks(tick);
        screenMonitor.end();
        soundPool.release();
        super.onDestroy();
    }

    /** Shows the step layout with this tip in the pager; returns a row under the tip for its buttons. */
    private LinearLayout page(String tip) {
        RelativeLayout page = LayoutFactory.createStepLayout(this);
        ((TextView) page.findViewWithTag(ViewTags.FACE_STEP_TIP_TAG)).setText(tip);
        // The new page replaces any previous one before its button row is added.
        pager.show(page);
        // The row goes into the first child of the step layout, below the tip text; buttons appear
        // in the order they are added.
        LinearLayout buttons = new LinearLayout(this);
        ((LinearLayout) page.getChildAt(0)).addView(buttons, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return buttons;
    }

    private void button(LinearLayout box, String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        box.addView(button);
    }
}
