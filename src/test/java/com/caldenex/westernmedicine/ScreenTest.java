package com.caldenex.westernmedicine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.caldenex.westernmedicine.bean.UserInfoBean;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the screen tests: the server stand-in, doctor d1 (王医生) signed in with no conversations, and the view helpers.
 * The stand-in answers a call whose path holds a part given to answer() or answerValue() with that answer, any other
 * call with the next queued one (answerNext(), server.enqueue()), and with a plain XYWY-200 once the queue is empty.
 */
public abstract class ScreenTest {
    /**
     * Every answer starts with this head, and callers close the object with or without a data or
     * value field.
     */
    private static final String ANSWER_HEAD = "{\"code\":\"XYWY-200\",\"message\":\"ok\"";
    protected MockWebServer server;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    /**
     * Calls that request() has not handed out yet. The requests list keeps all of them for count()
     * and bodies().
     */
    private final List<RecordedRequest> notYetReturned = new CopyOnWriteArrayList<>();

    @Before
    public void startServerAndSignIn() throws Exception {
        server = ServerStandIn.start();
        server.setDispatcher(new QueueDispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every call is recorded in both lists before it is answered, so request() and
                // bodies() also see calls answered from the queue.
                requests.add(request);
                notYetReturned.add(request);
                String part = answeredPart(request);
                if (part != null) {
                    return ServerStandIn.json(answers.get(part));
                }
                // This is the queue that server.enqueue() fills. poll() does not wait, so an empty
                // queue yields the plain ok answer.
                MockResponse next = responseQueue.poll();
                return next != null ? next : ServerStandIn.json(ANSWER_HEAD + "}");
            }
        });
        UserInfoBean user = new UserInfoBean();
        user.setUserId("d1");
        user.setName("王医生");
        user.setPhone("13800000000");
        user.setPushMode("0");
        UserUtil.save(RuntimeEnvironment.getApplication(), user);
        MyApplication.im();
        EMClient.getInstance().logout(true);
    }

    @After
    public void stopServer() throws Exception {
        // Runs what the last step left on the main looper while the server can still answer it.
        idle();
        server.shutdown();
    }

    /** Gives the signed-in user this account type (doctor or pharmacist). */
    protected static void setAccountType(String accountType) {
        UserInfoBean user = UserUtil.get(RuntimeEnvironment.getApplication());
        user.setAccountType(accountType);
        UserUtil.save(RuntimeEnvironment.getApplication(), user);
    }

    /** Whether the path (without its query) holds this part up to the end of a path segment. */
    private static boolean holds(RecordedRequest request, String part) {
        // Both sides are compared with a trailing slash. For example, "/webDoctor/login/info?x=1"
        // becomes "/webDoctor/login/info/", which holds "login/info" but not "login/in".
        return (request.getPath().split("\\?")[0] + "/").contains(part.endsWith("/") ? part : part + "/");
    }

    /** The longest part given to answer() or answerValue() that the request's path holds, or null. */
    private String answeredPart(RecordedRequest request) {
        String found = null;
        for (String part : answers.keySet()) {
            // The longest match wins, so with both "login" and "login/info" answered, a
            // /login/info call gets the latter.
            if (holds(request, part) && (found == null || part.length() > found.length())) {
                found = part;
            }
        }
        return found;
    }

    /** Answers calls whose path holds this part with data, in the boss host's shape. */
    protected void answer(String path, String data) {
        // data is pasted in as raw JSON, so a string value must bring its own quotes.
        answers.put(path, ANSWER_HEAD + ",\"data\":" + data + "}");
    }

    /** The same in the patient host's shape. */
    protected void answerValue(String path, String value) {
        answers.put(path, ANSWER_HEAD + ",\"value\":" + value + "}");
    }

    /** Answers the next call that no answered path takes with data, in the boss host's shape. */
    protected void answerNext(String data) {
        server.enqueue(ServerStandIn.json(ANSWER_HEAD + ",\"data\":" + data + "}"));
    }

    /** The first call to that path that no earlier request() returned, once it came; calls to other paths are passed over. */
    protected RecordedRequest request(String path) throws Exception {
        ServerStandIn.waitFor(() -> firstNotYetReturned(path) != null);
        RecordedRequest request = firstNotYetReturned(path);
        // Removing the returned call lets a second request() for the same path wait for the next
        // such call.
        notYetReturned.remove(request);
        return request;
    }

    private RecordedRequest firstNotYetReturned(String path) {
        for (RecordedRequest request : notYetReturned) {
            if (holds(request, path)) {
                return request;
            }
        }
        return null;
    }

    /** The next call the server got, once it came, checked to have gone to exactly this path (query included). */
    protected RecordedRequest nextRequest(String path) throws Exception {
        RecordedRequest[] next = new RecordedRequest[1];
        // A zero timeout only polls, and waitFor idles the main looper between polls so calls sent
        // from callbacks can arrive. This is the server's own queue, separate from the list
        // request() uses.
        ServerStandIn.waitFor(() -> (next[0] = server.takeRequest(0, TimeUnit.SECONDS)) != null);
        assertEquals(path, next[0].getPath());
        return next[0];
    }

    protected int count(String path) {
        return bodies(path).size();
    }

    /** The bodies of all calls to that path so far. */
    protected List<String> bodies(String path) {
        List<String> bodies = new ArrayList<>();
        for (RecordedRequest request : requests) {
            if (holds(request, path)) {
                bodies.add(body(request));
            }
        }
        return bodies;
    }

    protected static String body(RecordedRequest request) {
        // Reads a copy of the buffer, so the same body can be read again by later calls.
        return request.getBody().clone().readUtf8();
    }

    protected static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, intent(type));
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

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of these views, joined by "|". */
    protected static String texts(Object parent, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            // parent must be an Activity or a View. For ids showing "A" and "B" the result is
            // "A|B".
            out.append(i == 0 ? "" : "|").append(parent instanceof Activity ? text((Activity) parent, ids[i]) : text((View) parent, ids[i]));
        }
        return out.toString();
    }

    /** The toolbar's title. */
    protected static String title(Activity activity) {
        // Relies on the title layout keeping the title text as child 1 and the action as child 2.
        return ((TextView) ((ViewGroup) activity.findViewById(R.id.title)).getChildAt(1)).getText().toString();
    }

    /** The toolbar's action word on the right. */
    protected static View more(Activity activity) {
        return ((ViewGroup) activity.findViewById(R.id.title)).getChildAt(2);
    }

    /** Row i of a list, as its adapter binds it. */
    protected static View row(ListView list, int i) {
        // With no view to reuse, the adapter inflates a fresh one that is not attached to the
        // list.
        return list.getAdapter().getView(i, null, list);
    }

    /** Waits for at least this many rows and returns the one at index. */
    protected static View row(ListView list, int count, int index) throws Exception {
        ServerStandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= count);
        return row(list, index);
    }

    /** Waits for the list to hold the given number of entries (headers and footers included). */
    protected static void waitRows(ListView list, int count) throws Exception {
        ServerStandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
    }

    /** Waits for the list to lay out the row at index and returns that child view. */
    protected static View shownRow(AbsListView list, int index) throws Exception {
        // Counts laid-out children, so index is relative to the first visible row.
        ServerStandIn.waitFor(() -> list.getChildCount() > index);
        return list.getChildAt(index);
    }

    protected static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Throws IndexOutOfBoundsException when no view shows that text.
        return found.get(0);
    }

    /** The first view of that type (and text, if given) under view, or null. */
    protected static <T extends View> T find(View view, Class<T> type, String text) {
        // When text is given, type must be a TextView kind or the cast fails. The search is depth
        // first, checking a parent before its children.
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

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** A view's text in the latest dialog, or null. */
    protected static String dialogText(int id) {
        Dialog dialog = dialog();
        View view = dialog == null ? null : dialog.getWindow().getDecorView().findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    protected static void clickInDialog(int id) {
        // Throws if there is no dialog or no view with that id.
        click(dialog().getWindow().getDecorView().findViewById(id));
    }

    protected static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits for the activity to start another and returns that intent. */
    protected static Intent waitForStarted(Activity activity) throws Exception {
        ServerStandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return started(activity);
    }
}
