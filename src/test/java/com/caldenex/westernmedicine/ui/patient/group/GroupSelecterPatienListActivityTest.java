/*
 * Tests the screen that adds patients to a group, run against a local web server that answers from
 * a queue. open() queues a page of two patients, starts the screen for group g1, checks the
 * first-page request and waits for both rows. Each test then works the check boxes and the confirm
 * button, and checks the request sent, the toast or the result code. Every answer must be queued
 * before the action that fetches it.
 */
package com.caldenex.westernmedicine.ui.patient.group;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding patients to a group. */
@RunWith(RobolectricTestRunner.class)
public class GroupSelecterPatienListActivityTest extends ScreenTest {
    private GroupSelecterPatienListActivity activity;
    private ListView list;

    private void open() throws Exception {
        // The first page is fetched while the activity is being set up, so its answer must already
        // be waiting when buildActivity runs.
        server.enqueue(ServerStandIn.json("{\"value\":[{\"patientId\":\"p1\",\"patientName\":\"张三\"},{\"patientId\":\"p2\",\"patientName\":\"李四\"}]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupSelecterPatienListActivity.class)
                .putExtra("id", "g1").putExtra("name", "高血压");
        activity = Robolectric.buildActivity(GroupSelecterPatienListActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.base_listview);
        // Paging starts at pageNum 0, with 10 rows a page.
        assertEquals("{\"doctorId\":\"d1\",\"groupId\":\"g1\",\"pageNum\":0,\"pageSize\":10}", body(nextRequest("/patient/webDoctor/findEditGroupsAndPatients")));
        waitRows(list, 2);
    }

    @Test
    public void addsTheTickedPatientsToTheGroup() throws Exception {
        open();
        // Ticking all and then unticking row 0 leaves only p2, so the add request must list p2
        // alone.
        click(activity.findViewById(R.id.ck_all));
        click(row(list, 0).findViewById(R.id.ck_item));
        // Queued before the confirm click, because that click sends the add request.
        server.enqueue(ServerStandIn.json("{\"value\":\"ok\"}"));

        click(activity.findViewById(R.id.tv_sure));

        assertEquals("{\"doctorId\":\"d1\",\"groupId\":\"g1\",\"patientIdList\":[{\"patientId\":\"p2\"}]}",
                body(nextRequest("/patient/webDoctor/addPatientToGroup")));
        // Finishing follows the server's answer, so the test waits for it.
        ServerStandIn.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void nothingTickedAsksForPatients() throws Exception {
        open();
        click(activity.findViewById(R.id.tv_sure));
        assertEquals("请选择患者", ShadowToast.getTextOfLatestToast());
        // A count of 1 means only the first-page load reached the server; with nothing ticked, no
        // add request goes out.
        assertEquals(1, server.getRequestCount());
        assertTrue(!activity.isFinishing());
    }
}
