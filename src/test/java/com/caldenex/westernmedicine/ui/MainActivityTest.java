/*
 * Follows a returning user from the launcher to the tab screen. A start count of 1 and a stored
 * token are saved before WelcomeActivity is built from the launcher intent. Three seconds of
 * looper time let it start MainActivity, which open() then builds. Home asks for the doctor's
 * info, which the server answers through answer(). The tab buttons then switch the visible
 * fragment, and the Patients tab asks for its serving patients.
 */
package com.caldenex.westernmedicine.ui;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ScreenTest;
import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.bean.TokenUser;
import com.caldenex.westernmedicine.ui.home.HomeFragment;
import com.caldenex.westernmedicine.ui.mine.MineFragment;
import com.caldenex.westernmedicine.ui.patient.PatientFragment;
import com.caldenex.westernmedicine.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tab screen as a returning user reaches it from the launcher: Home first, then Patients and Mine. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ScreenTest {

    /**
     * The first visible fragment in the manager's list, or null; hidden tabs are passed over.
     */
    private static Fragment shown(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void launchWithStoredTokenShowsHomeAndTheTabsSwitch() throws Exception {
        // commit() writes synchronously, so the welcome screen reads a count of 1 and takes the
        // returning-user path.
        RuntimeEnvironment.getApplication().getSharedPreferences("count", 0).edit().putInt("start_count", 1).commit();
        TokenUser token = new TokenUser();
        token.setToken("t1");
        UserUtil.saveToken(RuntimeEnvironment.getApplication(), token);
        // This answers any call whose path holds a segment ending in getDoctorInfo.
        answer("getDoctorInfo", "{\"name\":\"张医生\",\"verifyStatus\":\"auditSuccess\"}");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainActivity activity = open(MainActivity.class, started(welcome));

        assertTrue(shown(activity) instanceof HomeFragment);
        // The info arrives on Rx threads, so the test runs the looper until the name is bound.
        ServerStandIn.waitFor(() -> "张医生".equals(text(activity, R.id.tv_user_name)));
        // The stored token goes out unchanged as the Authorization header.
        assertEquals("t1", request("getDoctorInfo").getHeader("Authorization"));
        click(activity, R.id.rb_meassge);
        assertTrue(shown(activity) instanceof PatientFragment);
        // request() waits until this call reaches the server and fails after ten seconds.
        request("findServingPatientsList");
        click(activity, R.id.rb_mine);
        assertTrue(shown(activity) instanceof MineFragment);
        click(activity, R.id.rb_home);
        assertTrue(shown(activity) instanceof HomeFragment);
    }
}
