package com.caldenex.westernmedicine.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.bean.UserInfoBean;
import com.caldenex.westernmedicine.utils.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/** What the Mine-tab screen tests share: a signed-in doctor "d1", the server stand-in and small view helpers. */
public abstract class ScreenTestBase {
    protected MockWebServer server;

    @Before
    public void signIn() throws Exception {
        server = ServerStandIn.start();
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

    /** Queues one answer of the boss host with the given data. */
    protected void answer(String data) {
        server.enqueue(ServerStandIn.json("{\"code\":\"XYWY-200\",\"message\":\"ok\",\"data\":" + data + "}"));
    }

    protected RecordedRequest request() throws InterruptedException {
        return ServerStandIn.take(server);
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

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Waits until the list shows this many rows and returns the row at index. */
    protected static View row(ListView list, int count, int index) throws Exception {
        ServerStandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= count);
        return list.getAdapter().getView(index, null, list);
    }

    protected static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
