package com.caldenex.westernmedicine.ui.patient.followup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.bean.UserInfoBean;
import com.caldenex.westernmedicine.utils.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.MockWebServer;

import static org.robolectric.Shadows.shadowOf;

/** The follow-up screens' tests: the server stand-in and a logged-in doctor d1 (王医生). */
public abstract class FollowTestBase {
    protected MockWebServer server;

    @Before
    public void startServer() throws Exception {
        server = ServerStandIn.start();
        UserInfoBean user = new UserInfoBean();
        user.setUserId("d1");
        user.setName("王医生");
        UserUtil.save(RuntimeEnvironment.getApplication(), user);
    }

    @After
    public void stopServer() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        server.shutdown();
    }

    /** Answers the next call with data. */
    protected void answer(String data) {
        server.enqueue(ServerStandIn.json("{\"code\":\"XYWY-200\",\"message\":\"ok\",\"data\":" + data + "}"));
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Row i of a list, as its adapter binds it. */
    protected static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The toolbar's title. */
    protected static String title(Activity activity) {
        return ((TextView) ((ViewGroup) activity.findViewById(R.id.title)).getChildAt(1)).getText().toString();
    }

    /** The toolbar's action word on the right. */
    protected static View more(Activity activity) {
        return ((ViewGroup) activity.findViewById(R.id.title)).getChildAt(2);
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }
}
