/*
 * Tests the doctor's group list: groups are loaded, deleted and added through the server. open
 * queues the groups wrapped in a value field, builds the screen and checks the load body, so each
 * test starts with that one request already taken.
 */
package com.caldenex.westernmedicine.ui.patient.group;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ScreenTest;
import com.caldenex.westernmedicine.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The doctor's own groups; add and delete. */
@RunWith(RobolectricTestRunner.class)
public class GroupListActivityTest extends ScreenTest {
    private ListView list;

    private void open(String groups) throws Exception {
        server.enqueue(ServerStandIn.json("{\"value\":[" + groups + "]}"));
        list = Robolectric.buildActivity(GroupListActivity.class).setup().get().findViewById(R.id.base_listview);
        assertEquals("{\"doctorId\":\"d1\",\"type\":\"other\"}", body(nextRequest("/patient/webDoctor/findGrouping")));
    }

    @Test
    public void deleteRemovesTheGroupAtOnce() throws Exception {
        open("{\"id\":\"g1\",\"groupName\":\"高血压\",\"num\":\"3\"},{\"id\":\"g2\",\"groupName\":\"糖尿病\",\"num\":\"1\"}");
        // The list has one row more than there are groups: two groups give three rows, and an
        // empty list gives one row holding the add control.
        waitRows(list, 3);
        assertEquals("（3人）", text(row(list, 0), R.id.tv_item_group_number));
        // Only the delete reply is queued; the list drops to two rows without asking the server
        // for the groups again.
        server.enqueue(ServerStandIn.json("{\"value\":\"ok\"}"));

        click(row(list, 0).findViewById(R.id.iv_item_delete));

        assertEquals("{\"groupId\":\"g1\"}", body(nextRequest("/patient/webDoctor/delGroup")));
        waitRows(list, 2);
        assertEquals("糖尿病", text(row(list, 0), R.id.tv_item_group_name));
    }

    @Test
    public void newGroupIsSentAndTheListReloaded() throws Exception {
        open("");
        waitRows(list, 1);
        // Two replies are queued in order: the add succeeds, then the reload returns the new
        // group.
        server.enqueue(ServerStandIn.json("{\"value\":\"ok\"}"));
        server.enqueue(ServerStandIn.json("{\"value\":[{\"id\":\"g3\",\"groupName\":\"复诊\",\"num\":\"0\"}]}"));

        click(row(list, 0).findViewById(R.id.ll_add));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.message)).setText("复诊");
        click(dialog.findViewById(R.id.positiveButton));

        String body = body(nextRequest("/patient/webDoctor/addGrouping"));
        assertEquals("{\"doctorId\":\"d1\",\"groupName\":\"复诊\",\"type\":\"other\"}", body);
        // Adding starts a reload, and its request is taken before the rows are counted.
        nextRequest("/patient/webDoctor/findGrouping");
        waitRows(list, 2);
        assertEquals("复诊", text(row(list, 0), R.id.tv_item_group_name));
    }

    @Test
    public void emptyGroupNameIsRefused() throws Exception {
        open("");
        waitRows(list, 1);
        click(row(list, 0).findViewById(R.id.ll_add));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        // Only the first load reached the server, since the empty name sent nothing.
        assertEquals(1, server.getRequestCount());
    }
}
