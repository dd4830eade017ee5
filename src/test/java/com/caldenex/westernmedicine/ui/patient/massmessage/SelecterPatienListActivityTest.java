/*
 * Tests the patient picker, which shows the doctor's groups and their patients in an expandable
 * list. open() queues one group holding two patients, starts the screen with the given intent,
 * waits until the group appears and checks the request. With no type extra, confirming returns the
 * ticked patients merged with those passed in under data. With type follow, confirming sends the
 * template passed under send to the ticked patients, and the screen finishes once the send
 * succeeds. With nothing ticked, confirming only shows a toast.
 */
package com.caldenex.westernmedicine.ui.patient.massmessage;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.gson.Gson;
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ScreenTest;
import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.bean.result.FindGroupsAndPatientsResult;
import com.caldenex.westernmedicine.bean.result.FindTemplateListResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking patients out of the doctor's groups, for a mass message or a follow-up template. */
@RunWith(RobolectricTestRunner.class)
public class SelecterPatienListActivityTest extends ScreenTest {
    /**
     * One group, g1, with two patients. The group's id is keyed Id, while each patient carries its
     * own groupId and the userId that the follow-up send uses.
     */
    static final String GROUPS = "{\"value\":[{\"Id\":\"g1\",\"groupName\":\"高血压\",\"patientList\":["
            + "{\"patientId\":\"p1\",\"groupId\":\"g1\",\"patientName\":\"张三\",\"userId\":\"u1\",\"age\":40,\"sex\":\"male\"},"
            + "{\"patientId\":\"p2\",\"groupId\":\"g1\",\"patientName\":\"李四\",\"userId\":\"u2\",\"age\":30,\"sex\":\"female\"}]}]}";

    private SelecterPatienListActivity open(Intent intent) throws Exception {
        server.enqueue(ServerStandIn.json(GROUPS));
        SelecterPatienListActivity activity = Robolectric.buildActivity(SelecterPatienListActivity.class, intent).setup().get();
        final ExpandableListView list = activity.findViewById(R.id.base_expandablelist);
        // Waits until the adapter holds the one group, which means the answer has been parsed and
        // shown.
        ServerStandIn.waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 1);
        // This load sends only the doctor id, with no paging.
        assertEquals("{\"doctorId\":\"d1\"}", body(nextRequest("/patient/webDoctor/findGroupsAndPatients")));
        return activity;
    }

    /**
     * Builds the child view for the patient at index in group 0 straight from the adapter, so a
     * patient's box can be clicked whether or not the group is expanded on screen.
     */
    private static View row(SelecterPatienListActivity activity, int index) {
        ExpandableListView list = activity.findViewById(R.id.base_expandablelist);
        return list.getExpandableListAdapter().getChildView(0, index, false, null, list);
    }

    @Test
    public void ticksReturnTheChosenPatientsAndKeepEarlierChoices() throws Exception {
        // The earlier choice, p2 of g1, is passed in under data the way an earlier pick would have
        // returned it.
        FindGroupsAndPatientsResult.PatientListBean chosen = new FindGroupsAndPatientsResult.PatientListBean();
        chosen.setPatientId("p2");
        chosen.setGroupId("g1");
        FindGroupsAndPatientsResult group = new FindGroupsAndPatientsResult();
        group.setPatientList(new ArrayList<>(java.util.Collections.singletonList(chosen)));
        ArrayList<FindGroupsAndPatientsResult> before = new ArrayList<>();
        before.add(group);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelecterPatienListActivity.class);
        intent.putParcelableArrayListExtra("data", before);
        SelecterPatienListActivity activity = open(intent);

        // Ticks the first patient, p1, while p2 stays chosen from before.
        row(activity, 0).findViewById(R.id.ck_item).performClick();
        // With no type extra, confirming finishes at once with the choice; no answer is queued and
        // none is waited for.
        activity.findViewById(R.id.tv_sure).performClick();

        assertTrue(activity.isFinishing());
        List<FindGroupsAndPatientsResult> result = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("data");
        // Two patients come back: the newly ticked p1 first, then the carried-over p2.
        assertEquals(2, result.get(0).getPatientList().size());
        assertEquals("张三", result.get(0).getPatientList().get(0).getPatientName());
    }

    @Test
    public void followModeSendsTheTemplateToTheTickedPatients() throws Exception {
        // Only id and type are set, and the template's id goes out as templateId.
        FindTemplateListResult template = new Gson().fromJson("{\"id\":\"t9\",\"type\":\"custom\"}", FindTemplateListResult.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelecterPatienListActivity.class)
                .putExtra("type", "follow").putExtra("send", template);
        SelecterPatienListActivity activity = open(intent);
        // Queued ahead of the confirm tap, which posts the send request.
        server.enqueue(ServerStandIn.json("{\"code\":\"XYWY-200\"}"));

        // ticking the group ticks both of its patients
        View groupRow = ((ExpandableListView) activity.findViewById(R.id.base_expandablelist))
                .getExpandableListAdapter().getGroupView(0, true, null, null);
        groupRow.findViewById(R.id.ck_item).performClick();
        activity.findViewById(R.id.tv_sure).performClick();

        // The send names the patients by userId rather than by patientId. The body is checked by
        // fragments because its other fields and their order are not fixed.
        String body = body(nextRequest("/webDoctor/followUpByDoctors/sendQuestionnaireTemplate"));
        assertTrue(body, body.contains("\"templateId\":\"t9\"") && body.contains("\"userId\":\"u1\"") && body.contains("\"userId\":\"u2\""));
        // In follow mode the screen finishes only after the server answers, so the test waits for
        // it.
        ServerStandIn.waitFor(activity::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nothingTickedAsksForPatients() throws Exception {
        SelecterPatienListActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), SelecterPatienListActivity.class));
        activity.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择患者", ShadowToast.getTextOfLatestToast());
        // The screen stays open, and with no answer queued, nothing is sent.
        assertEquals(false, activity.isFinishing());
    }
}
