/*
 * Checks the follow-up hub's four entry rows and the sending of a template: its templates are
 * listed on two tabs, each kind is previewed, and the ticked patients are posted. Each list screen
 * fetches its data once it is set up, so its reply is queued first and the request is then drained
 * with take or nextRequest. This keeps the server's request queue lined up with the next
 * assertion.
 */
package com.caldenex.westernmedicine.ui.patient.followup;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ScreenTest;
import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.bean.result.FindTemplateListResult;
import com.caldenex.westernmedicine.ui.patient.followup.richtext.ShowArtActivity;
import com.caldenex.westernmedicine.ui.patient.followup.send.SeeFollowTemplateActvity;
import com.caldenex.westernmedicine.ui.patient.followup.send.SendFollowListActivity;
import com.caldenex.westernmedicine.ui.patient.massmessage.SelecterPatienListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The follow-up hub and sending a template to patients. */
@RunWith(RobolectricTestRunner.class)
public class SendFollowTest extends ScreenTest {

    @Test
    public void hubRowsOpenTheirScreens() {
        FollowupManagerActivity activity = Robolectric.buildActivity(FollowupManagerActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // Rows and expected screens are paired by index, and each click's started activity is read
        // before the next click so the order is kept.
        int[] rows = {R.id.rl_creat_follw, R.id.rl_send_follow, R.id.rl_mysend_follow, R.id.rl_result_follow};
        String[] opened = new String[4];
        for (int i = 0; i < 4; i++) {
            click(activity.findViewById(rows[i]));
            opened[i] = shadow.getNextStartedActivity().getComponent().getClassName();
        }
        assertEquals(Arrays.asList(FollowModeListActivity.class.getName(), SendFollowListActivity.class.getName(),
                MySendFollowListActivity.class.getName(), MyResultFollowListActivity.class.getName()), Arrays.asList(opened));
    }

    @Test
    public void templateIsViewedAndSentToTheTickedPatients() throws Exception {
        answerNext("[{\"id\":\"t1\",\"title\":\"术后问卷\",\"type\":\"questionnaire\"},{\"id\":\"t2\",\"title\":\"饮食须知\",\"type\":\"image-text\"}]");
        SendFollowListActivity activity = Robolectric.buildActivity(SendFollowListActivity.class).setup().get();
        // The list belongs to the first fragment, which fetches templates with belongTo set to the
        // current doctor's id.
        ListView list = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.base_listview);
        ServerStandIn.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("/webDoctor/followUpByDoctors/findTemplateList?belongTo=d1", ServerStandIn.take(server).getPath());
        ShadowActivity shadow = shadowOf(activity);
        // The preview button picks a screen by type: a questionnaire opens the template viewer
        // with the whole template as a parcelable, and an image-text article opens the article
        // screen with only its id.
        click(row(list, 0).findViewById(R.id.iv_see));
        Intent questionnaire = shadow.getNextStartedActivity();
        assertEquals(SeeFollowTemplateActvity.class.getName(), questionnaire.getComponent().getClassName());
        assertEquals("术后问卷", questionnaire.<FindTemplateListResult>getParcelableExtra("data").getTitle());
        click(row(list, 1).findViewById(R.id.iv_see));
        Intent article = shadow.getNextStartedActivity();
        assertEquals(ShowArtActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("t2", article.getStringExtra("id"));

        // The send button on row 1 starts the patient picker, and that row's id and type appear
        // later in the send body.
        click(row(list, 1).findViewById(R.id.iv_send));
        Intent send = shadow.getNextStartedActivity();
        assertEquals(SelecterPatienListActivity.class.getName(), send.getComponent().getClassName());
        // Queued directly, before the picker is built, because the picker asks for its groups
        // during setup. The one patient is in group g1 with userId u1.
        server.enqueue(ServerStandIn.json("{\"value\":[{\"Id\":\"g1\",\"groupName\":\"高血压\",\"patientList\":["
                + "{\"patientId\":\"p1\",\"groupId\":\"g1\",\"patientName\":\"张三\",\"userId\":\"u1\",\"age\":40,\"sex\":\"male\"}]}]}"));
        SelecterPatienListActivity patients = Robolectric.buildActivity(SelecterPatienListActivity.class, send).setup().get();
        ExpandableListView groups = patients.findViewById(R.id.base_expandablelist);
        ServerStandIn.waitFor(() -> groups.getExpandableListAdapter().getGroupCount() == 1);
        // Drains the group request so that nextRequest below finds the send request.
        ServerStandIn.take(server);
        // Ticking the group's checkbox selects its patient, and the send body lists that patient
        // by userId.
        click(groups.getExpandableListAdapter().getGroupView(0, true, null, null).findViewById(R.id.ck_item));
        answerNext("null");
        click(patients.findViewById(R.id.tv_sure));
        String body = body(nextRequest("/webDoctor/followUpByDoctors/sendQuestionnaireTemplate"));
        assertTrue(body, body.contains("\"templateId\":\"t2\",\"templateType\":\"image-text\",\"patients\":[{\"userId\":\"u1\""));
        // The picker finishes once the send reply has come back.
        ServerStandIn.waitFor(patients::isFinishing);
    }

    @Test
    public void systemTabListsTheSystemTemplates() throws Exception {
        // The own-templates tab still fetches on start, so an empty list is queued and its request
        // drained before the system tab is opened.
        answerNext("[]");
        SendFollowListActivity activity = Robolectric.buildActivity(SendFollowListActivity.class).setup().get();
        ServerStandIn.take(server);
        answerNext("[{\"id\":\"s1\",\"title\":\"系统问卷\",\"type\":\"questionnaire\"}]");
        click(activity.findViewById(R.id.tv_health_file));
        // Opening the system tab adds a second fragment, which fetches with belongTo=system; the
        // test waits for it before reading its list.
        ServerStandIn.waitFor(() -> activity.getSupportFragmentManager().getFragments().size() == 2);
        ListView list = activity.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.base_listview);
        ServerStandIn.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("/webDoctor/followUpByDoctors/findTemplateList?belongTo=system", ServerStandIn.take(server).getPath());
        assertEquals("系统问卷", text(row(list, 0), R.id.tv_template_name));
    }
}
