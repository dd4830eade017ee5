package com.caldenex.westernmedicine.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.caldenex.westernmedicine.MyApplication;
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.bean.UserInfoBean;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/** Doctor d1 (王医生) logged in, no conversations, and the server stand-in answering each call by its path. */
public abstract class OrderScreenBase {
    protected MockWebServer server;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = ServerStandIn.start();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String body = "{\"code\":\"XYWY-200\"}";
                for (Map.Entry<String, String> answer : answers.entrySet()) {
                    if (request.getPath().contains(answer.getKey())) {
                        body = answer.getValue();
                    }
                }
                return ServerStandIn.json(body);
            }
        });
        UserInfoBean user = new UserInfoBean();
        user.setUserId("d1");
        user.setName("王医生");
        user.setPushMode("0");
        UserUtil.save(RuntimeEnvironment.getApplication(), user);
        MyApplication.im();
        EMClient.getInstance().logout(true);
    }

    @After
    public void stopServer() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        server.shutdown();
    }

    /** Answers calls whose path holds this part with data (the boss host's shape). */
    protected void data(String path, String json) {
        answers.put(path, "{\"code\":\"XYWY-200\",\"data\":" + json + "}");
    }

    /** Answers calls whose path holds this part with value (the patient host's shape). */
    protected void value(String path, String json) {
        answers.put(path, "{\"code\":\"XYWY-200\",\"value\":" + json + "}");
    }

    /** The first call whose path holds this part, once it came. */
    protected RecordedRequest request(String path) throws Exception {
        ServerStandIn.waitFor(() -> find(path) != null);
        return find(path);
    }

    protected int count(String path) {
        return bodies(path).size();
    }

    protected List<String> bodies(String path) {
        List<String> bodies = new ArrayList<>();
        for (RecordedRequest request : requests) {
            if (request.getPath().contains(path)) {
                bodies.add(body(request));
            }
        }
        return bodies;
    }

    private RecordedRequest find(String path) {
        for (RecordedRequest request : requests) {
            if (request.getPath().contains(path)) {
                return request;
            }
        }
        return null;
    }

    protected static String body(RecordedRequest request) {
        return request.getBody().clone().readUtf8();
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The texts of these views, joined by "|". */
    protected static String texts(Object parent, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            out.append(i == 0 ? "" : "|").append(parent instanceof Activity ? text((Activity) parent, ids[i]) : text((View) parent, ids[i]));
        }
        return out.toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String title(Activity activity) {
        return ((TextView) ((ViewGroup) activity.findViewById(R.id.title)).getChildAt(1)).getText().toString();
    }

    protected static View more(Activity activity) {
        return ((ViewGroup) activity.findViewById(R.id.title)).getChildAt(2);
    }

    protected static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }
}
