/*
 * Checks which listener callback BaseActivity.getData picks for each kind of answer the HTTPS
 * server gives. Each test queues its answers, and call() hands an observable to getData with a
 * listener that records "success " plus the code, "failure", or "error" in calls. call() then runs
 * the main looper until a callback lands or the activity starts another. The tests then check the
 * recorded callback, the latest toast, the stored token and user id, and the order of requests the
 * server got.
 */
package com.caldenex.westernmedicine.base;

import android.content.Intent;

import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.TokenUser;
import com.caldenex.westernmedicine.bean.UserInfoBean;
import com.caldenex.westernmedicine.ui.MainActivity;
import com.caldenex.westernmedicine.ui.login.GuidePersonalActivity;
import com.caldenex.westernmedicine.utils.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** How BaseActivity.getData routes each answer, through a screen that asks for nothing itself. */
@RunWith(RobolectricTestRunner.class)
public class GetDataTest {
    private MockWebServer server;
    private GuidePersonalActivity activity;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = ServerStandIn.start();
        activity = Robolectric.buildActivity(GuidePersonalActivity.class).setup().get();
        // A signed-in user is saved so that the logged-out test has a user id to see cleared.
        UserInfoBean user = new UserInfoBean();
        user.setPhone("13800000000");
        user.setUserId("d1");
        UserUtil.save(activity, user);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void call() throws Exception {
        // loginInfo is the call to /webDoctor/login/info, as the expired-token test's recorded
        // paths show.
        call(activity.getDataLayer().getUserDataSource().loginInfo());
    }

    /**
     * A raw Observable lets both loginInfo and getDynamicCode go through the same listener.
     */
    private void call(Observable observable) throws Exception {
        activity.getData(observable, new BaseActivity.onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult json) {
                calls.add("success " + json.getCode());
            }

            @Override
            public void onError(Throwable e) {
                calls.add("failure");
            }

            @Override
            public void onError() {
                calls.add("error");
            }
        });
        // Either condition ends the wait, because a logged-out answer fires no callback and opens
        // another screen instead; waitFor fails after ten seconds.
        ServerStandIn.waitFor(() -> !calls.isEmpty() || shadowOf(activity).peekNextStartedActivity() != null);
    }

    @Test
    public void okCodeReachesOnSuccess() throws Exception {
        server.enqueue(ServerStandIn.json("{\"code\":\"XYWY-200\",\"data\":{}}"));
        call();
        assertEquals("[success XYWY-200]", calls.toString());
    }

    @Test
    public void messageValueIsShownAsError() throws Exception {
        // A "value" holding "msg" counts as an error even with the ok code, and its msg becomes
        // the toast.
        server.enqueue(ServerStandIn.json("{\"code\":\"XYWY-200\",\"value\":{\"msg\":\"手机号未注册\"}}"));
        call(activity.getDataLayer().getUserDataSource().getDynamicCode("13800000000", "validLogin"));
        assertEquals("[error]", calls.toString());
        assertEquals("手机号未注册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownCodeShowsItsMessage() throws Exception {
        // An unhandled code calls the no-argument onError and toasts the answer's message;
        // onError(Throwable) would have recorded "failure".
        server.enqueue(ServerStandIn.json("{\"code\":\"XYWY-500\",\"message\":\"服务繁忙\"}"));
        call();
        assertEquals("[error]", calls.toString());
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredTokenLogsInAgainAndReplays() throws Exception {
        // The three answers are used in order: 403 for the first info call, then the autoLogin
        // answer carrying the new token, then the repeated info call.
        server.enqueue(ServerStandIn.json("{\"code\":\"XYWY-403\"}"));
        server.enqueue(ServerStandIn.json("{\"code\":\"XYWY-200\",\"data\":{\"token\":\"fresh\"}}"));
        server.enqueue(ServerStandIn.json("{\"code\":\"XYWY-200\",\"data\":{}}"));
        call();
        assertEquals("[success XYWY-200]", calls.toString());
        assertEquals("fresh", UserUtil.getToken(activity).getToken());
        // take() runs the main looper while it polls, and the server hands back requests in
        // arrival order.
        assertEquals("/webDoctor/login/info", ServerStandIn.take(server).getPath());
        assertEquals("/webDoctor/login/autoLogin", ServerStandIn.take(server).getPath());
        assertEquals("/webDoctor/login/info", ServerStandIn.take(server).getPath());
    }

    @Test
    public void loggedOutCodeClearsSessionAndOpensMain() throws Exception {
        // An old token is stored first so the test can see it removed.
        TokenUser token = new TokenUser();
        token.setToken("old");
        UserUtil.saveToken(activity, token);
        server.enqueue(ServerStandIn.json("{\"code\":\"XYWY-405\"}"));
        call();
        // No callback fires for 405; the session is cleared and MainActivity opens with isopen set
        // to 1.
        assertEquals("[]", calls.toString());
        assertNull(UserUtil.getToken(activity).getToken());
        assertNull(UserUtil.getUserId(activity));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("isopen", 0));
    }
}
