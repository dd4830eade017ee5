/*
 * Checks the mass-message history screen in a single pass. The first page is requested and shown,
 * tapping a row opens the send screen for that message, and the title's 新建 action opens the send
 * screen with no id. An OK result from the send screen reloads the history. Each answer is queued
 * before the step that fetches it.
 */
package com.caldenex.westernmedicine.ui.patient.massmessage;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ScreenTest;
import com.caldenex.westernmedicine.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The mass messages sent so far. */
@RunWith(RobolectricTestRunner.class)
public class MassMessageHistoryActivityTest extends ScreenTest {
    /**
     * The keys are in snake_case. The row shows patient_name and message, and message_tag becomes
     * the id passed on when the row is tapped.
     */
    private static final String HISTORY = "{\"value\":[{\"message_tag\":\"m1\",\"message\":\"请按时复诊\",\"patient_name\":\"张三,李四\"}]}";

    @Test
    public void listsMessagesAndOpensThemOrANewOne() throws Exception {
        server.enqueue(ServerStandIn.json(HISTORY));
        MassMessageHistoryActivity activity = Robolectric.buildActivity(MassMessageHistoryActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.base_listview);
        assertEquals("{\"doctorId\":\"d1\",\"pageNum\":0,\"pageSize\":10}", body(nextRequest("/patient/webDoctor/findMassMessageHistory")));
        waitRows(list, 1);
        // The recipients field keeps the comma-joined names just as the server sent them.
        assertEquals("张三,李四: 请按时复诊", text(row(list, 0), R.id.tv_user_names) + ": " + text(row(list, 0), R.id.tv_group_ramke));

        click(row(list, 0));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(MassMessageSendActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("m1", open.getStringExtra("id"));

        click(withText(activity.findViewById(R.id.title), "新建"));
        Intent create = shadowOf(activity).getNextStartedActivity();
        // A missing id extra marks a new message, as against the m1 passed for an existing one.
        assertNull(create.getStringExtra("id"));

        // The reload after an OK result needs its own queued answer, and afterwards the list must
        // again show one row.
        server.enqueue(ServerStandIn.json(HISTORY));
        shadowOf(activity).receiveResult(create, Activity.RESULT_OK, null);
        nextRequest("/patient/webDoctor/findMassMessageHistory");
        waitRows(list, 1);
    }
}
