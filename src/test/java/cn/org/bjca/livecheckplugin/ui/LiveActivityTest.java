/*
 * Drives LiveActivity through Robolectric, the way a caller starts it. setUp starts the check
 * through LiveCheckManager from a plain activity, then builds LiveActivity from the intent that
 * call started. Every result the callback delivers is added to results, so a test can check the
 * result arrives exactly once. Time moves only when the main looper is idled, which makes each
 * step's timing repeatable. LiveDetector.faceInView is static and shared, so tearDown puts it
 * back.
 */
package cn.org.bjca.livecheckplugin.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldenex.westernmedicine.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.cloudwalk.LiveDetector;
import cn.org.bjca.livecheckplugin.LiveCheckManager;
import cn.org.bjca.livecheckplugin.progress.CircleProgress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A caller starts the face check through LiveCheckManager and gets its result. */
@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {
    /**
     * One entry per callback; comparing against List.of(true) or List.of(false) also catches a
     * second delivery.
     */
    private final List<Boolean> results = new ArrayList<>();
    private LiveActivity live;

    @Before
    public void setUp() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LiveCheckManager.start(caller, new LiveCheckManager.ResultCallback() {
            @Override
            public void onResult(boolean passed) {
                results.add(passed);
            }
        });
        // Building LiveActivity from this intent gives it whatever the manager put in the start
        // request.
        Intent started = shadowOf(caller).getNextStartedActivity();
        live = Robolectric.buildActivity(LiveActivity.class, started).setup().get();
    }

    @After
    public void tearDown() {
        // Restores the static flag a timeout test set to false, then runs leftover posted work
        // before the next test.
        LiveDetector.faceInView = true;
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String tip() {
        return ((TextView) live.findViewById(android.R.id.content).findViewWithTag(ViewTags.FACE_STEP_TIP_TAG)).getText().toString();
    }

    private int ring() {
        return ((CircleProgress) live.findViewById(android.R.id.content).findViewWithTag(ViewTags.FACE_STEP_PROCESS_TAG)).getProgress();
    }

    private void loadSound() {
        // The check waits for this sound: before the load the placement tip shows, and after it
        // the blink step starts and the sound plays.
        shadowOf(live.soundPool).notifyResourceLoaded(R.raw.live_start, true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitSeconds(double seconds) {
        // Runs every task due within the window; 1.5 seconds becomes 1500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    private void click(String text) {
        View view = find(live.getWindow().getDecorView(), text);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View find(View view, String text) {
        // Matches the first TextView, buttons included, whose whole text equals the label,
        // searching depth-first.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void stepsThroughTipsAndProgressToResult() {
        assertEquals("请按图示将人脸放入取景框中", tip());
        assertNotNull(live.findViewById(android.R.id.content).findViewWithTag(ViewTags.FACE_START_TAG).getBackground());
        loadSound();
        assertTrue(shadowOf(live.soundPool).wasResourcePlayed(R.raw.live_start));
        assertEquals("请眨眨眼", tip());
        // The ring counts down seconds from 8: it reads 7 after 1 s. Each step passes 1.5 s after
        // it starts, and the ring returns to 8 for the next step.
        assertEquals(8, ring());
        waitSeconds(1);
        assertEquals(7, ring());
        waitSeconds(0.5);
        assertEquals("请张张嘴", tip());
        assertEquals(8, ring());
        waitSeconds(1.5);
        assertEquals("请摇摇头", tip());
        // No result is reported until the last step passes.
        assertTrue(results.isEmpty());
        waitSeconds(1.5);
        assertEquals("检测通过", tip());
        assertEquals(List.of(true), results);

        click("完成");
        // Tapping the button after a pass finishes the activity and clears the manager's instance,
        // without a second callback.
        assertTrue(live.isFinishing());
        assertNull(LiveCheckManager.instance);
        assertEquals(List.of(true), results);
    }

    @Test
    public void cancelEndsWithExit() {
        loadSound();
        // Cancelling reports one false result and shuts down as the finish button does.
        click("取消");
        assertTrue(live.isFinishing());
        assertNull(LiveCheckManager.instance);
        assertEquals(List.of(false), results);
    }

    @Test
    public void backDuringTheCheckEndsItAsNotPassedOnce() {
        loadSound();
        // 1.6 s puts the check into the mouth step. The 10 s wait afterwards lets any leftover
        // timer fire, so the single false result shows nothing reports again after back.
        waitSeconds(1.6);
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(live.isFinishing());
        waitSeconds(10);
        assertNull(LiveCheckManager.instance);
        assertEquals(List.of(false), results);
    }

    @Test
    public void screenOffPausesAndResumeSetsTheTipAgain() {
        loadSound();
        waitSeconds(1.6);
        assertEquals("请张张嘴", tip());
        // After the screen-off broadcast, the pause tip shows and the ring stays frozen through 10
        // s. The continue button restarts the current step with the ring at 8.
        live.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        waitSeconds(1);
        assertEquals("检测已暂停", tip());
        int left = ring();
        waitSeconds(10);
        assertEquals("检测已暂停", tip());
        assertEquals(left, ring());

        click("继续");
        assertEquals("请张张嘴", tip());
        assertEquals(8, ring());
        waitSeconds(1.5);
        assertEquals("请摇摇头", tip());
    }

    @Test
    public void timeoutOffersRestartThatSetsTheTipAgain() {
        // With no face in view, the blink step never passes; it still shows at 7 s and times out
        // at 8 s. The retry restarts at blink with the ring at 8 and reports no result.
        LiveDetector.faceInView = false;
        loadSound();
        waitSeconds(7);
        assertEquals("请眨眨眼", tip());
        waitSeconds(1);
        assertEquals("检测超时，请重试", tip());

        LiveDetector.faceInView = true;
        click("重试");
        assertEquals("请眨眨眼", tip());
        assertEquals(8, ring());
        waitSeconds(1.5);
        assertEquals("请张张嘴", tip());
        assertTrue(results.isEmpty());
    }
}
