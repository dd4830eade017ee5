/*
 * Covers the practice-point list and the add/edit screen for doctor d1, answering requests with
 * canned JSON and checking the requests each screen sends. The list test captures the edit intent
 * and later opens AddPointActivity with it, so both halves of that test depend on the same row c1.
 * pick walks the region picker one level at a time.
 */
package com.caldenex.westernmedicine.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ScreenTest;
import com.caldenex.westernmedicine.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Practice points, the main one read-only; adding one with the region picker, editing one. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest extends ScreenTest {

    @Test
    public void pointsShowMainPointReadOnlyAndDeleteAfterConfirming() throws Exception {
        answer("pagingQueryCareerPoint", "{\"total\":2,\"rows\":[{\"id\":\"c0\",\"hospital\":\"第一医院\",\"department\":\"内科\",\"mainPoint\":true},"
                + "{\"id\":\"c1\",\"hospital\":\"第二医院\",\"department\":\"外科\",\"areaCode\":\"广东省-广州市-天河区\",\"address\":\"体育西路2号\"}]}");
        PointManagementActivity activity = open(PointManagementActivity.class);
        ListView list = activity.findViewById(R.id.lv_point);
        // The row flagged mainPoint shows the main-point title and has no delete icon.
        View main = row(list, 2, 0);
        assertEquals("主执业点", text(main, R.id.tv_title));
        assertEquals(View.GONE, main.findViewById(R.id.iv_delete).getVisibility());
        View other = list.getAdapter().getView(1, null, list);
        assertEquals("第二医院", text(other, R.id.tv_hospite_name));
        // The edit intent marks the edit mode with type "up".
        click(other.findViewById(R.id.iv_updete));
        Intent edit = started(activity);
        assertEquals("up", edit.getStringExtra("type"));
        click(other.findViewById(R.id.iv_delete));
        assertEquals("您确定要删除营业点吗?", dialogText(R.id.context_text));
        // Deleting happens only after confirming, and the path carries the doctor id and the point
        // id.
        clickInDialog(R.id.positiveButton);
        assertEquals("/webDoctor/careerPointManagement/delCareerPoint/d1/c1", request("delCareerPoint").getPath());
        // The list drops to one row once the deletion is answered.
        ServerStandIn.waitFor(() -> list.getAdapter().getCount() == 1);

        AddPointActivity editor = open(AddPointActivity.class, edit);
        // The editor fills the region from the row's areaCode string.
        assertEquals("广东省-广州市-天河区", text(editor, R.id.tv_cicty));
        type(editor, R.id.ed_address, "体育西路3号");
        click(editor, R.id.tv_sure);
        String body = request("editCareerPoint").getBody().readUtf8();
        assertTrue(body, body.contains("\"id\":\"c1\"") && body.contains("\"address\":\"体育西路3号\""));
        ServerStandIn.waitFor(editor::isFinishing);
        // A successful edit finishes the editor with result code 99.
        assertEquals(99, shadowOf(editor).getResultCode());
    }

    @Test
    public void newPointNeedsAHospitalAndTakesTheRegionFromThePicker() throws Exception {
        AddPointActivity activity = open(AddPointActivity.class);
        // An empty form stops at the hospital check, before any request goes out.
        click(activity, R.id.tv_sure);
        assertEquals("请输入医院", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.ed_point_hospitel, "第三医院");
        type(activity, R.id.ed_department, "儿科");
        type(activity, R.id.ed_address, "文三路5号");
        click(activity, R.id.rl_cicty);
        pick("浙江省");
        pick("杭州市");
        pick("西湖区");
        assertEquals("浙江省-杭州市-西湖区", text(activity, R.id.tv_cicty));
        click(activity, R.id.tv_sure);
        // The body has the fields in this exact order, with areaCode joining the three picked
        // names by hyphens.
        assertEquals("{\"doctorId\":\"d1\",\"hospital\":\"第三医院\",\"department\":\"儿科\",\"areaCode\":\"浙江省-杭州市-西湖区\",\"address\":\"文三路5号\"}",
                request("addCareerPoint").getBody().readUtf8());
    }

    /** Taps the entry with this name in the region picker. */
    private static void pick(String name) {
        // Each level is looked up in the latest dialog's first ListView, so every pick reads
        // whatever the previous pick left showing.
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, null);
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(list.getItemAtPosition(i).toString())) {
                // Idling lets the next level load before the next pick looks for it.
                shadowOf(list).performItemClick(i);
                idle();
                return;
            }
        }
        // A name not in the list fails at once instead of leaving the region unset.
        throw new AssertionError("no " + name);
    }
}
