package com.caldenex.westernmedicine.ui.patient;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.bean.UserInfoBean;
import com.caldenex.westernmedicine.utils.UserUtil;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The patient screens' tests: the server stand-in and doctor d1 signed in. */
public abstract class PatientScreenTest {
    protected MockWebServer server;

    @Before
    public void signIn() throws Exception {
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

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the list to hold the given number of entries (headers and footers included). */
    protected static void waitRows(final ListView list, final int count) throws Exception {
        ServerStandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
    }

    /** A freshly bound view of the list's entry. */
    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** Checks the next request's path and returns its body. */
    protected String request(String path) throws Exception {
        RecordedRequest request = ServerStandIn.take(server);
        assertEquals(path, request.getPath());
        return request.getBody().readUtf8();
    }

    protected static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
