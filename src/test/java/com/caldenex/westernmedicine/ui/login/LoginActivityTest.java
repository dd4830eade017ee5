/*
 * Robolectric tests that drive a signed-out LoginActivity through its password tab and its SMS
 * code tab. Before each test the stored user is cleared and a fresh LoginActivity is built. Each
 * test queues the server's replies in the order the screen sends its requests. It then checks the
 * recorded request bodies and headers, the user data UserUtil saved, and which activity was
 * started. The validation tests also check that no request is sent while an input is missing or
 * malformed. The last test checks that MainActivity sends a signed-out user back to LoginActivity.
 */
package com.caldenex.westernmedicine.ui.login;

import android.content.Intent;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ScreenTest;
import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.ui.MainActivity;
import com.caldenex.westernmedicine.utils.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.caldenex.westernmedicine.ServerStandIn.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** LoginActivity's two tabs, the SMS code (RegisterFragment) and the password (LoginFragment). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ScreenTest {
    /**
     * Reply for the login info request; %s fills verifyStatus. In these tests an empty status
     * leads to RegisterInfometionActivity and "verified" leads to MainActivity. The doctorId d1 is
     * what UserUtil is later expected to hold.
     */
    private static final String INFO = "{\"doctor\":{\"doctorId\":\"d1\",\"verifyStatus\":\"%s\"},\"user\":{\"accountType\":\"doctor\"}}";
    private LoginActivity activity;

    @Before
    public void openSignedOut() {
        // Clears the stored user before the activity is built, so no login left by an earlier test
        // reaches the screen.
        UserUtil.clear(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
    }

    @Test
    public void passwordLoginStoresTokenAndOpensProfileStepForUnverifiedDoctor() throws Exception {
        // The code tab shows first (the code tests type into ed_phone straight away), so the
        // password tests switch tabs before typing.
        click(activity, R.id.tv_to_login);
        type(activity, R.id.tv_phone, "13800000000");
        type(activity, R.id.rd_pass, "abc12345");
        click(activity, R.id.rb_agree);
        // The two replies are queued in order: the first answers the login POST with a token and
        // the second answers the info request that follows it.
        answerNext("{\"token\":\"t1\"}");
        answerNext(String.format(INFO, ""));
        click(activity, R.id.tv_login);

        // The empty verifyStatus sends the user to the profile step rather than to MainActivity.
        assertEquals(RegisterInfometionActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());
        String body = body(nextRequest("/webDoctor/login/"));
        // The login body carries both the plain passWord and a fixed realPwd value the app derives
        // from it; pinning that exact value makes any change to the derivation fail here.
        assertTrue(body, body.contains("\"phone\":\"13800000000\"") && body.contains("\"passWord\":\"abc12345\"")
                && body.contains("\"realPwd\":\"d6b0ab7f1c8ab8f514db9a6d85de160a\""));
        // The token from the first reply is sent back as-is in the Authorization header of the
        // info request, with no prefix.
        assertEquals("t1", nextRequest("/webDoctor/login/info").getHeader("Authorization"));
        assertEquals("d1", UserUtil.getUserId(activity));
        assertEquals("13800000000", UserUtil.getLoginPhone(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void passwordLoginChecksPhonePasswordAndAgreementBeforeSending() throws Exception {
        click(activity, R.id.tv_to_login);
        // The checks run in a fixed order (phone, then password format, then agreement), so each
        // fix shows the next message.
        click(activity, R.id.tv_login);
        assertEquals("请填写电话", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.tv_phone, "13800000000");
        // "short1" has six characters, below the 8-16 length the password rule asks for.
        type(activity, R.id.rd_pass, "short1");
        click(activity, R.id.tv_login);
        assertEquals("请输入由数字、大小写字母组成的8-16位密码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.rd_pass, "abc12345");
        click(activity, R.id.tv_login);
        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast());
        // No request was recorded, so every check runs before anything is sent.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void codeTabAsksForCodeAndLogsInWithItAsPharmacist() throws Exception {
        type(activity, R.id.ed_phone, "13800000000");
        // The code request is taken by path on the next line, so its reply is enqueued directly.
        server.enqueue(json("{\"code\":\"XYWY-200\"}"));
        click(activity, R.id.tv_code);
        String body = body(nextRequest("/webDoctor/dynamicCode/getDynamicCode"));
        assertTrue(body, body.contains("\"pageFlag\":\"validLogin\"") && body.contains("\"userPhone\":\"13800000000\""));

        type(activity, R.id.ed_code, "123456");
        // Choosing the pharmacist button puts accountType pharmacist in the login body.
        click(activity, R.id.rb_pharmacist);
        click(activity, R.id.rb_register_agree);
        answerNext("{\"token\":\"t2\"}");
        answerNext(String.format(INFO, "verified"));
        click(activity, R.id.tv_register);

        assertEquals(MainActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());
        // The code request was already taken above, so this takes the login request; the info
        // request after it is never read.
        body = ServerStandIn.take(server).getBody().readUtf8();
        assertTrue(body, body.contains("\"dynamicCode\":\"123456\"") && body.contains("\"accountType\":\"pharmacist\""));
        assertEquals("t2", UserUtil.getToken(activity).getToken());
    }

    @Test
    public void codeTabChecksPhoneCodeAndAgreement() throws Exception {
        type(activity, R.id.ed_phone, "1380000");
        click(activity, R.id.tv_code);
        assertEquals("请填写正确手机号", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.ed_phone, "13800000000");
        click(activity, R.id.tv_register);
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.ed_code, "123456");
        click(activity, R.id.tv_register);
        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void loggedOutMainScreenOpensLogin() {
        // With the user cleared, MainActivity starts LoginActivity on creation and finishes
        // itself.
        Intent intent = new Intent(activity, MainActivity.class).putExtra("isopen", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
