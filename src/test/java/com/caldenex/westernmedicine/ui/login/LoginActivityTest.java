package com.caldenex.westernmedicine.ui.login;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.ui.MainActivity;
import com.caldenex.westernmedicine.utils.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static com.caldenex.westernmedicine.ServerStandIn.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A2: LoginActivity's two tabs, the SMS code (RegisterFragment) and the password (LoginFragment). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String INFO = "{\"code\":\"XYWY-200\",\"data\":{\"doctor\":{\"doctorId\":\"d1\",\"verifyStatus\":\"%s\"},\"user\":{\"accountType\":\"doctor\"}}}";
    private MockWebServer server;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        server = ServerStandIn.start();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
    }

    @After
    public void tearDown() throws Exception {
        idle();
        server.shutdown();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String started() throws Exception {
        ServerStandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void passwordLoginStoresTokenAndOpensProfileStepForUnverifiedDoctor() throws Exception {
        click(R.id.tv_to_login);
        type(R.id.tv_phone, "13800000000");
        type(R.id.rd_pass, "abc12345");
        click(R.id.rb_agree);
        server.enqueue(json("{\"code\":\"XYWY-200\",\"data\":{\"token\":\"t1\"}}"));
        server.enqueue(json(String.format(INFO, "")));
        click(R.id.tv_login);

        assertEquals(RegisterInfometionActivity.class.getName(), started());
        RecordedRequest login = ServerStandIn.take(server);
        assertEquals("/webDoctor/login/", login.getPath());
        String body = login.getBody().readUtf8();
        assertTrue(body, body.contains("\"phone\":\"13800000000\"") && body.contains("\"passWord\":\"abc12345\"")
                && body.contains("\"realPwd\":\"d6b0ab7f1c8ab8f514db9a6d85de160a\""));
        RecordedRequest info = ServerStandIn.take(server);
        assertEquals("/webDoctor/login/info", info.getPath());
        assertEquals("t1", info.getHeader("Authorization"));
        assertEquals("d1", UserUtil.getUserId(activity));
        assertEquals("13800000000", UserUtil.getLoginPhone(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void passwordLoginChecksPhonePasswordAndAgreementBeforeSending() throws Exception {
        click(R.id.tv_to_login);
        click(R.id.tv_login);
        assertEquals("请填写电话", ShadowToast.getTextOfLatestToast());
        type(R.id.tv_phone, "13800000000");
        type(R.id.rd_pass, "short1");
        click(R.id.tv_login);
        assertEquals("请输入由数字、大小写字母组成的8-16位密码", ShadowToast.getTextOfLatestToast());
        type(R.id.rd_pass, "abc12345");
        click(R.id.tv_login);
        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void codeTabAsksForCodeAndLogsInWithItAsPharmacist() throws Exception {
        type(R.id.ed_phone, "13800000000");
        server.enqueue(json("{\"code\":\"XYWY-200\"}"));
        click(R.id.tv_code);
        RecordedRequest code = ServerStandIn.take(server);
        assertEquals("/webDoctor/dynamicCode/getDynamicCode", code.getPath());
        String body = code.getBody().readUtf8();
        assertTrue(body, body.contains("\"pageFlag\":\"validLogin\"") && body.contains("\"userPhone\":\"13800000000\""));

        type(R.id.ed_code, "123456");
        click(R.id.rb_pharmacist);
        click(R.id.rb_register_agree);
        server.enqueue(json("{\"code\":\"XYWY-200\",\"data\":{\"token\":\"t2\"}}"));
        server.enqueue(json(String.format(INFO, "verified")));
        click(R.id.tv_register);

        assertEquals(MainActivity.class.getName(), started());
        body = ServerStandIn.take(server).getBody().readUtf8();
        assertTrue(body, body.contains("\"dynamicCode\":\"123456\"") && body.contains("\"accountType\":\"pharmacist\""));
        assertEquals("t2", UserUtil.getToken(activity).getToken());
    }

    @Test
    public void codeTabChecksPhoneCodeAndAgreement() throws Exception {
        type(R.id.ed_phone, "1380000");
        click(R.id.tv_code);
        assertEquals("请填写正确手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.ed_phone, "13800000000");
        click(R.id.tv_register);
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        type(R.id.ed_code, "123456");
        click(R.id.tv_register);
        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void loggedOutMainScreenOpensLogin() {
        Intent intent = new Intent(activity, MainActivity.class).putExtra("isopen", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
