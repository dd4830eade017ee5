/*
 * Tests ForgetPassCodeActivity, which gets the phone number through its "data" extra. The screen
 * asks for a code and then checks it. It sends the new password only after that check is answered,
 * and it finishes with a toast. A rejected code shows the server's message, and no password
 * request follows. Missing or malformed input sends nothing.
 */
package com.caldenex.westernmedicine.ui.login.forget;

import android.content.Intent;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ScreenTest;
import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.utils.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static com.caldenex.westernmedicine.ServerStandIn.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Forgotten password: the code is asked for and checked, then the new password is sent. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPassCodeActivityTest extends ScreenTest {
    private ForgetPassCodeActivity activity;

    @Before
    public void openSignedOut() {
        UserUtil.clear(RuntimeEnvironment.getApplication());
        // The phone number passed here is the userPhone in every request the screen sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgetPassCodeActivity.class).putExtra("data", "13800000000");
        activity = Robolectric.buildActivity(ForgetPassCodeActivity.class, intent).setup().get();
    }

    @Test
    public void codeIsAskedCheckedAndTheNewPasswordSent() throws Exception {
        server.enqueue(json("{\"code\":\"XYWY-200\"}"));
        click(activity, R.id.tv_code);
        String body = body(ServerStandIn.take(server));
        // The code request uses pageFlag validPwdForget, where the login screen used validLogin.
        assertTrue(body, body.contains("\"pageFlag\":\"validPwdForget\"") && body.contains("\"userPhone\":\"13800000000\""));

        type(activity, R.id.rd_code, "123456");
        type(activity, R.id.ed_password, "newPass123");
        // Two replies are queued, one for the code check and one for the password PUT that follows
        // it.
        server.enqueue(json("{\"code\":\"XYWY-200\"}"));
        server.enqueue(json("{\"code\":\"XYWY-200\"}"));
        click(activity, R.id.tv_sure);
        // The screen finishes only after both requests have been answered, so the toast is read
        // after that.
        ServerStandIn.waitFor(() -> activity.isFinishing());
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        body = body(nextRequest("/webDoctor/dynamicCode/checkDynamicCode"));
        assertTrue(body, body.contains("\"userPhone\":\"13800000000\"") && body.contains("\"dynamicCode\":\"123456\""));
        RecordedRequest forget = ServerStandIn.take(server);
        assertEquals("PUT /webDoctor/password/forgetPassword", forget.getMethod() + " " + forget.getPath());
        body = body(forget);
        // The body carries the plain new password along with a fixed newRealPwd value the app
        // derives from it.
        assertTrue(body, body.contains("\"newPassword\":\"newPass123\"") && body.contains("\"phone\":\"13800000000\"")
                && body.contains("\"newRealPwd\":\"6dedf4ba59fbcd8c2d72eec63738fc6d\""));
    }

    @Test
    public void wrongCodeSendsNoPassword() throws Exception {
        type(activity, R.id.rd_code, "000000");
        type(activity, R.id.ed_password, "newPass123");
        // A reply with code XYWY-500 carries a message, which the screen shows as the toast.
        server.enqueue(json("{\"code\":\"XYWY-500\",\"message\":\"验证码错误\"}"));
        click(activity, R.id.tv_sure);
        ServerStandIn.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ServerStandIn.take(server);
        // Gives a possible second request time to arrive before counting, so the count of 1 shows
        // the password was never sent.
        Thread.sleep(200);
        assertEquals(1, server.getRequestCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void asksForCodeAndAValidPassword() {
        click(activity, R.id.tv_sure);
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.rd_code, "123456");
        // "short" has five characters, below the required 8-16.
        type(activity, R.id.ed_password, "short");
        click(activity, R.id.tv_sure);
        assertEquals("请输入由数字、大小写字母组成的8-16位密码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }
}
