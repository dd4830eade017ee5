/*
 * Tests the screen that lists one group's patients. open() queues a page with one patient, starts
 * the screen for group g1, checks the paged request and waits for the row. One test covers how a
 * row is shown, that tapping it opens that patient's health records, that the title's add action
 * opens the picker for the same group, and that an OK result from the picker reloads the list. The
 * other covers a long press asking before it deletes, and the row going away once the delete is
 * confirmed.
 */
package com.caldenex.westernmedicine.ui.patient.group;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ScreenTest;
import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.ui.patient.HealthRecordsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The patients of one group. */
@RunWith(RobolectricTestRunner.class)
public class TypeGroupingActivityTest extends ScreenTest {
    /**
     * Used for the first load and again for the reload after adding. Sex and age are sent raw so
     * that the row's rendering of them can be checked.
     */
    private static final String PATIENTS = "{\"value\":[{\"patientId\":\"p1\",\"patientName\":\"张三\",\"sex\":\"female\",\"age\":\"40\",\"diseaseDesc\":\"头痛\"}]}";
    private TypeGroupingActivity activity;
    private ListView list;

    private void open() throws Exception {
        server.enqueue(ServerStandIn.json(PATIENTS));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TypeGroupingActivity.class)
                .putExtra("id", "g1").putExtra("name", "高血压");
        activity = Robolectric.buildActivity(TypeGroupingActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.base_listview);
        assertEquals("{\"doctorId\":\"d1\",\"groupId\":\"g1\",\"pageNum\":0,\"pageSize\":10}", body(nextRequest("/patient/webDoctor/findPatientByGroupId")));
        waitRows(list, 1);
    }

    @Test
    public void listsThePatientsOpensTheirFilesAndAddsMore() throws Exception {
        open();
        // The row renders sex "female" as 女 and age "40" as 40岁, so the joined text is the name, 女
        // and 40岁.
        assertEquals("张三 女 40岁", text(row(list, 0), R.id.tv_user_name) + " " + text(row(list, 0), R.id.iv_user_sex) + " " + text(row(list, 0), R.id.tv_user_age));

        click(row(list, 0));
        // The next started intent is the one the row tap launched, and the patient's id travels
        // under the key userId.
        Intent file = shadowOf(activity).getNextStartedActivity();
        assertEquals(HealthRecordsActivity.class.getName(), file.getComponent().getClassName());
        assertEquals("p1", file.getStringExtra("userId"));

        // The view labelled 添加患者 inside the title is clicked.
        click(withText(activity.findViewById(R.id.title), "添加患者"));
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupSelecterPatienListActivity.class.getName(), add.getComponent().getClassName());
        // The picker gets the group id under the same key, id, that this screen was opened with.
        assertEquals("g1", add.getStringExtra("id"));

        // Queued before the result is delivered, because an OK result from the picker makes the
        // screen fetch its list again. nextRequest then proves that the reload happened.
        server.enqueue(ServerStandIn.json(PATIENTS));
        shadowOf(activity).receiveResult(add, Activity.RESULT_OK, null);
        nextRequest("/patient/webDoctor/findPatientByGroupId");
    }

    @Test
    public void removingAPatientAsksFirst() throws Exception {
        open();
        View row = row(list, 0);
        // The long-click listener is called directly with the row.
        shadowOf(row).getOnLongClickListener().onLongClick(row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您确定删除组内的该患者?", text(dialog.getWindow().getDecorView(), R.id.context_text));
        // Still one request: the long press only opens the dialog and sends nothing until it is
        // confirmed.
        assertEquals(1, server.getRequestCount());
        server.enqueue(ServerStandIn.json("{\"value\":\"ok\"}"));

        click(dialog.findViewById(R.id.positiveButton));

        // The delete request carries only the group and patient ids, with no doctor id.
        assertEquals("{\"groupId\":\"g1\",\"patientId\":\"p1\"}", body(nextRequest("/patient/webDoctor/delectGroupsAndPatients")));
        // The list must end up empty once the delete has succeeded.
        waitRows(list, 0);
    }
}
