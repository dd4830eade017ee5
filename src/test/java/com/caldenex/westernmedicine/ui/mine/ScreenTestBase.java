package com.caldenex.westernmedicine.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.bean.UserInfoBean;
import com.caldenex.westernmedicine.utils.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the Mine-tab tests: doctor "d1" signed in, the server stand-in answering by path, view helpers. */
public abstract class ScreenTestBase {
    protected MockWebServer server;
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    @Before
    public void signIn() throws Exception {
        server = ServerStandIn.start();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                for (Map.Entry<String, String> answer : answers.entrySet()) {
                    if (matches(request, answer.getKey())) {
                        return ServerStandIn.json(answer.getValue());
                    }
                }
                return ServerStandIn.json("{\"code\":\"XYWY-200\",\"message\":\"ok\"}");
            }
        });
        UserInfoBean user = new UserInfoBean();
        user.setUserId("d1");
        user.setPhone("13800000000");
        UserUtil.save(RuntimeEnvironment.getApplication(), user);
    }

    @After
    public void stopServer() throws Exception {
        idle();
        server.shutdown();
    }

    /** Whether the path (without its query) holds this part followed by "/" or its end. */
    private static boolean matches(RecordedRequest request, String part) {
        return (request.getPath().split("\\?")[0] + "/").contains(part + "/");
    }

    /** Answers that path with this data, in the boss host's shape. */
    protected void answer(String path, String data) {
        answers.put(path, "{\"code\":\"XYWY-200\",\"message\":\"ok\",\"data\":" + data + "}");
    }

    /** The same in the patient host's shape. */
    protected void answerValue(String path, String value) {
        answers.put(path, "{\"code\":\"XYWY-200\",\"value\":" + value + "}");
    }

    /** The next request to that path; others before it are passed over. */
    protected RecordedRequest request(String path) throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            RecordedRequest request = ServerStandIn.take(server);
            if (matches(request, path)) {
                return request;
            }
        }
        fail("no request to " + path);
        return null;
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Waits for this many rows and returns the one at index. */
    protected static View row(ListView list, int count, int index) throws Exception {
        ServerStandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= count);
        return list.getAdapter().getView(index, null, list);
    }

    /** A view's text in the latest dialog, or null. */
    protected static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog == null ? null : dialog.getWindow().getDecorView().findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    protected static void clickInDialog(int id) {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(id));
    }

    /** The toolbar's action word on the right. */
    protected static void clickMore(Activity activity) {
        click(((ViewGroup) activity.findViewById(com.caldenex.westernmedicine.R.id.title)).getChildAt(2));
    }

    /** The first view of that type (and text, if given) under view, or null. */
    protected static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
