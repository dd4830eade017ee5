/*
 * Checks the network layer that DataLayer builds, against a MockWebServer started fresh for each
 * test through ServerStandIn. Each test queues a canned answer, makes one repository call and
 * blocks on it, then reads back the recorded request to check its path, Host header, Authorization
 * header and body. Tokens and user ids go through UserUtil's storage before the calls. The last
 * test checks that a 401 answer wipes that storage and reopens MainActivity.
 */
package com.caldenex.westernmedicine.injection;

import android.app.Application;
import android.content.Intent;

import com.caldenex.westernmedicine.MyApplication;
import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.TokenUser;
import com.caldenex.westernmedicine.bean.UserInfoBean;
import com.caldenex.westernmedicine.bean.result.FindGroupingResult;
import com.caldenex.westernmedicine.ui.MainActivity;
import com.caldenex.westernmedicine.utils.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MyApplication's graph, the repositories and BaseUrlInterceptor against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * The server is started before every test and shut down after it, so queued answers cannot
     * carry over into the next test.
     */
    private MockWebServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = ServerStandIn.start();
        // This is used to read UserUtil's storage and, through its shadow, to see which activity
        // was started.
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Saves the token through MyApplication.appContext, the same store the Authorization header is
     * read from, as the first test shows with token-1.
     */
    private static void storeToken(String value) {
        TokenUser token = new TokenUser();
        token.setToken(value);
        UserUtil.saveToken(MyApplication.appContext, token);
    }

    @Test
    public void callCarriesStoredTokenAndBodyAndReturnsAnswer() throws Exception {
        storeToken("token-1");
        server.enqueue(ServerStandIn.json("{\"code\":\"XYWY-200\",\"message\":\"ok\",\"data\":{\"token\":\"token-2\"}}"));

        // blockingFirst waits for the parsed answer. The stored token-1 goes out and the answered
        // token-2 comes back, so the two can be told apart.
        BaseResult<TokenUser> result = new DataLayer().getUserDataSource().autoLogin("13800000000").blockingFirst();

        assertEquals("token-2", result.getData().getToken());
        RecordedRequest request = ServerStandIn.take(server);
        assertEquals("/webDoctor/login/autoLogin", request.getPath());
        // The request reaches the local server but still carries boss.example as its Host header.
        assertEquals("boss.example", request.getHeader("Host"));
        assertEquals("token-1", request.getHeader("Authorization"));
        assertTrue(request.getBody().readUtf8().contains("\"phone\":\"13800000000\""));
    }

    @Test
    public void unifiedEntrySendsTheParameterMap() throws Exception {
        server.enqueue(ServerStandIn.json("{\"code\":\"XYWY-200\"}"));
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("method", "queryVersion");

        // URL posts the map as given: the body is exactly the one-entry JSON object, with nothing
        // added.
        new DataLayer().getUserDataSource().URL(parameters).blockingFirst();

        RecordedRequest request = ServerStandIn.take(server);
        assertEquals("/ystapp/app.do", request.getPath());
        assertEquals("{\"method\":\"queryVersion\"}", request.getBody().readUtf8());
    }

    @Test
    public void base2RequestGoesToPatientHost() throws Exception {
        server.enqueue(ServerStandIn.json("{\"value\":[{\"groupName\":\"高血压\",\"id\":\"g1\",\"num\":\"3\"}]}"));

        // findGrouping uses the other base: the path gets a /patient prefix, the host is
        // patient.example, and no Authorization header is sent.
        BaseResult<List<FindGroupingResult>> result =
                new DataLayer().getmPurchaseMedicineDataSource().findGrouping("d1", "other").blockingFirst();

        // This answer carries its list under value rather than data.
        assertEquals("高血压", result.getValue().get(0).getGroupName());
        RecordedRequest request = ServerStandIn.take(server);
        assertEquals("/patient/webDoctor/findGrouping", request.getPath());
        assertEquals("patient.example", request.getHeader("Host"));
        assertNull(request.getHeader("Authorization"));
    }

    @Test
    public void unauthorizedClearsSessionAndOpensMain() throws Exception {
        storeToken("old");
        UserInfoBean user = new UserInfoBean();
        user.setUserId("d1");
        UserUtil.save(app, user);
        server.enqueue(new MockResponse().setResponseCode(401));

        // blockingSubscribe with empty handlers takes the error raised by the 401, so the test can
        // go on to check the side effects.
        new DataLayer().getUserDataSource().loginInfo().blockingSubscribe(r -> { }, e -> { });

        assertNull(UserUtil.getToken(app).getToken());
        assertNull(UserUtil.getUserId(app));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // MainActivity is restarted with isopen set to 1; the default of 0 keeps a missing extra
        // from passing.
        assertEquals(1, started.getIntExtra("isopen", 0));
    }
}
