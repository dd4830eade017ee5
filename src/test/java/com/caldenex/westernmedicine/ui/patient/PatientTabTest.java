/*
 * Checks the Patients tab of MainActivity. Selecting the tab sends the group and served-patient
 * requests, whose bodies and rendered rows are verified. Each row or header entry is then clicked
 * to see which screen it starts. The opens helper turns a click into the started class name, or
 * null when nothing started, so one line can check an entry that only shows a toast. Both tests
 * click rb_meassge before touching the tab's views.
 */
package com.caldenex.westernmedicine.ui.patient;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ScreenTest;
import com.caldenex.westernmedicine.ui.MainActivity;
import com.caldenex.westernmedicine.ui.patient.after.AfterDiagnosisActivity;
import com.caldenex.westernmedicine.ui.patient.chat.PatientChatActivity;
import com.caldenex.westernmedicine.ui.patient.followup.FollowupManagerActivity;
import com.caldenex.westernmedicine.ui.patient.group.GroupListActivity;
import com.caldenex.westernmedicine.ui.patient.group.TypeGroupingActivity;
import com.caldenex.westernmedicine.ui.patient.massmessage.MassMessageHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The Patients tab of MainActivity: the groups, the served patients and the header's entries. */
@RunWith(RobolectricTestRunner.class)
public class PatientTabTest extends ScreenTest {

    /**
     * Returns null when the click started nothing, so the caller can assert that an entry does not
     * navigate.
     */
    private static String opens(MainActivity activity, View view) {
        click(view);
        Intent intent = started(activity);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void showsGroupsAndServedPatientsAndOpensThem() throws Exception {
        answerValue("findGrouping", "[{\"id\":\"g0\",\"groupName\":\"诊后报道\",\"num\":\"4\"},{\"id\":\"g1\",\"groupName\":\"糖尿病\",\"num\":\"2\"}]");
        answerValue("findServingPatientsList", "[{\"patientId\":\"p1\",\"patientName\":\"王五\",\"sex\":\"female\",\"age\":\"36\","
                + "\"remark\":\"复诊\",\"createTime\":\"1700049600000\"}]");
        MainActivity activity = open(MainActivity.class);
        // Selecting the tab triggers both requests; the grouping body sends an empty type.
        click(activity, R.id.rb_meassge);
        assertEquals("{\"doctorId\":\"d1\",\"type\":\"\"}", request("findGrouping").getBody().readUtf8());
        assertEquals("{\"doctorId\":\"d1\"}", request("findServingPatientsList").getBody().readUtf8());
        ListView patients = activity.findViewById(R.id.base_listview);
        // The reply holds one patient, yet it sits at position 1 of two rows, so position 0 holds
        // a row that is not a reply entry.
        View patient = row(patients, 2, 1);
        assertEquals("王五", text(patient, R.id.tv_user_name));
        // The sex female is turned into its Chinese label, and the age 36 into 36 followed by the
        // age unit.
        assertEquals("女", text(patient, R.id.iv_user_sex));
        assertEquals("36岁", text(patient, R.id.tv_user_age));
        assertEquals("2023-11-15", text(patient, R.id.tv_times));
        ListView groups = activity.findViewById(R.id.ls_group);
        // The second group, g1, is at position 1; its count 2 is shown inside full-width
        // parentheses with a unit.
        View group = row(groups, 2, 1);
        assertEquals("糖尿病", text(group, R.id.tv_item_group_name));
        assertEquals("（2人）", text(group, R.id.tv_item_group_number));

        click(patient);
        Intent chat = started(activity);
        assertEquals(PatientChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("p1", chat.getStringExtra("userId"));
        // A regular group opens TypeGroupingActivity with its id and name as extras.
        click(group);
        Intent grouped = started(activity);
        assertEquals(TypeGroupingActivity.class.getName(), grouped.getComponent().getClassName());
        assertEquals("g1", grouped.getStringExtra("id"));
        assertEquals("糖尿病", grouped.getStringExtra("name"));
        // The first group, g0, opens AfterDiagnosisActivity instead of the grouping screen.
        assertEquals(AfterDiagnosisActivity.class.getName(), opens(activity, row(groups, 2, 0)));
    }

    @Test
    public void headerEntriesOpenTheirScreensAndRecruitingIsNotYetOpen() throws Exception {
        MainActivity activity = open(MainActivity.class);
        click(activity, R.id.rb_meassge);
        assertEquals(MassMessageHistoryActivity.class.getName(), opens(activity, activity.findViewById(R.id.rl_mass_message)));
        assertEquals(AllPatientActivity.class.getName(), opens(activity, activity.findViewById(R.id.tv_all)));
        assertEquals(GroupListActivity.class.getName(), opens(activity, activity.findViewById(R.id.tv_group_management)));
        assertEquals(FollowupManagerActivity.class.getName(), opens(activity, activity.findViewById(R.id.rl_follow_management)));
        // The recruiting entry starts nothing and only shows a toast, so opens returns null.
        assertNull(opens(activity, activity.findViewById(R.id.rl_recruiting)));
        assertEquals("即将上线,敬请等待.", ShadowToast.getTextOfLatestToast());
    }
}
