/*
 * Runs the launcher screen under Robolectric through its three start paths, using the
 * "start_count" preference as the record of whether the agreement was accepted. Each test builds
 * the activity, acts on the agreement dialog or lets the main looper run, then checks which
 * activity was started next. The third test writes the counter and a saved token before building
 * the activity, because the screen decides between dialog and countdown while it is being set up.
 */
package com.caldenex.westernmedicine.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.bean.TokenUser;
import com.caldenex.westernmedicine.ui.login.LoginActivity;
import com.caldenex.westernmedicine.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher's agreement on first start, the splash and the countdown routing. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * Mode 0 is private mode; getInt returns 0 when the key was never written, which is the state
     * before any acceptance.
     */
    private static int startCount() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("count", 0).getInt("start_count", 0);
    }

    /**
     * Click handlers can post work to the main looper, so it is drained before any assertion reads
     * preferences or started intents.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void acceptingTheAgreementStoresItAndLeadsThroughSplashToLogin() {
        // setup() runs create, start and resume, after which a fresh install (counter 0) is
        // expected to show the agreement dialog.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        agreement.findViewById(R.id.tv_agree).performClick();
        idle();
        // Accepting writes exactly 1, the same value the third test writes to stand for a later
        // start.
        assertEquals(1, startCount());
        Intent splash = shadowOf(welcome).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // The splash is built from the captured intent so it receives whatever extras the welcome
        // screen sent.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        activity.findViewById(R.id.openlogo_tv_recall).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void decliningTheAgreementFinishesAndStoresNothing() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        idle();
        assertTrue(welcome.isFinishing());
        // A null next intent means declining launched nothing before finishing.
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertEquals(0, startCount());
    }

    @Test
    public void laterStartWithTokenCountsDownToMain() {
        // commit() writes synchronously, so the counter is stored before the activity reads it
        // during setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("count", 0).edit().putInt("start_count", 1).commit();
        TokenUser token = new TokenUser();
        token.setToken("t1");
        UserUtil.saveToken(RuntimeEnvironment.getApplication(), token);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // With the counter at 1 no agreement dialog is created at all.
        assertNull(ShadowDialog.getLatestDialog());
        // Advancing the paused main looper by three seconds lets the countdown complete; with a
        // token saved it routes to MainActivity rather than login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}
