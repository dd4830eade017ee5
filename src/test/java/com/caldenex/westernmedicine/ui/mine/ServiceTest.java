/*
 * Drives the doctor's service screens under Robolectric, starting from ServiceTypeListActivity and
 * following each row into the screen it starts. Each test registers the server reply first, then
 * opens the screen, acts on its views and checks two things: what is displayed, and the exact JSON
 * body or path of the request the screen sends. Screens reached from the list are built from the
 * Intent the list started, so extras such as the price are checked on both sides. Screens that
 * save are awaited until they finish, and some also check the RESULT_OK they set.
 */
package com.caldenex.westernmedicine.ui.mine;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ScreenTest;
import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.ui.WebViewActivity;
import com.caldenex.westernmedicine.ui.mine.service.GraphicConsultationActivity;
import com.caldenex.westernmedicine.ui.mine.service.PrivateDoctorsActivity;
import com.caldenex.westernmedicine.ui.mine.service.QuickInquiryActivity;
import com.caldenex.westernmedicine.ui.mine.service.ServiceTypeListActivity;
import com.caldenex.westernmedicine.ui.mine.service.VideoConsultationActivity;
import com.caldenex.westernmedicine.ui.mine.service.VideoNewTimeSetingActivity;
import com.caldenex.westernmedicine.ui.mine.service.VideoTimeSetingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The service list, the quick-inquiry switch, video time slots and the price and state screens. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest extends ScreenTest {

    /**
     * Shared setup for the list tests. The reply holds five entries, the first with no id and type
     * direction. The tests treat positions 0 to 3 as s1 to s4 in order, and the price check on
     * position 2 depends on s3 landing there. The row call on the list happens before returning,
     * so callers start from a list that already has rows.
     */
    private ServiceTypeListActivity serviceList() throws Exception {
        answerValue("findByDoctorId", "[{\"type\":\"direction\"},{\"id\":\"s1\",\"type\":\"textConsult\",\"status\":\"open\"},"
                + "{\"id\":\"s2\",\"type\":\"goHome\",\"status\":\"close\",\"admin_status\":\"close\"},"
                + "{\"id\":\"s3\",\"type\":\"privateDoctors\",\"status\":\"open\",\"admin_status\":\"open\",\"advisory_price\":\"200\"},"
                + "{\"id\":\"s4\",\"type\":\"quickInquiry\",\"status\":\"open\",\"admin_status\":\"open\"}]");
        ServiceTypeListActivity activity = open(ServiceTypeListActivity.class);
        row(activity.findViewById(R.id.base_listview), 4, 0);
        return activity;
    }

    @Test
    public void serviceListGatesClosedServicesAndOpensPriceScreens() throws Exception {
        ServiceTypeListActivity activity = serviceList();
        ListView list = activity.findViewById(R.id.base_listview);
        // Row 0 (s1, status open) and row 1 (s2, status and admin_status close) show the two
        // different labels, so the label follows the entry's state.
        assertEquals("开通", text(list.getAdapter().getView(0, null, list), R.id.tv_type));
        assertEquals("未开通", text(list.getAdapter().getView(1, null, list), R.id.tv_type));
        // A closed service starts no screen; clicking it raises a dialog, and its text is checked
        // in place of a started Intent.
        click(list.getAdapter().getView(1, null, list));
        assertEquals("  请联系客服申请开通", dialogText(R.id.context_text));
        click(list.getAdapter().getView(2, null, list));
        // Position 2 is s3, so the started Intent carries its advisory_price of 200 as the string
        // extra price.
        Intent intent = started(activity);
        assertEquals("200", intent.getStringExtra("price"));

        // The private-doctor screen is built from that same Intent, so the values checked here
        // have travelled through the extras.
        PrivateDoctorsActivity doctors = open(PrivateDoctorsActivity.class, intent);
        assertEquals("200", text(doctors, R.id.ed_price));
        assertTrue(((Switch) doctors.findViewById(R.id.sw_open)).isChecked());
        click(doctors, R.id.tv_save);
        // The saved body combines the entry id s3, the doctor id d1, the price as a string and the
        // switch state, together with type privateDoctors.
        assertEquals("{\"id\":\"s3\",\"doctorId\":\"d1\",\"advisoryPrice\":\"200\",\"status\":\"open\",\"type\":\"privateDoctors\"}",
                request("editHeathArchives").getBody().readUtf8());
        // Saving completes asynchronously, so the test waits for the screen to finish rather than
        // asserting at once.
        ServerStandIn.waitFor(doctors::isFinishing);
    }

    @Test
    public void quickInquirySwitchIsSaved() throws Exception {
        ServiceTypeListActivity activity = serviceList();
        ListView list = activity.findViewById(R.id.base_listview);
        // Position 3 is s4, the quickInquiry entry.
        click(list.getAdapter().getView(3, null, list));
        QuickInquiryActivity inquiry = open(QuickInquiryActivity.class, started(activity));
        Switch on = inquiry.findViewById(R.id.sw_checkbox);
        // The switch starts checked because s4's status is open.
        assertTrue(on.isChecked());
        click(inquiry, R.id.tv_xieyi);
        assertEquals(WebViewActivity.class.getName(), started(inquiry).getComponent().getClassName());
        // Turning the switch off before saving makes the request carry status close for serviceId
        // s4.
        on.setChecked(false);
        click(inquiry, R.id.tv_save);
        assertEquals("{\"serviceId\":\"s4\",\"status\":\"close\"}", request("editDoctorServiceStatus").getBody().readUtf8());
        ServerStandIn.waitFor(inquiry::isFinishing);
        // The screen reports RESULT_OK once the status save has gone through.
        assertEquals(Activity.RESULT_OK, shadowOf(inquiry).getResultCode());
    }

    @Test
    public void graphicConsultationShowsAndSavesItsPrice() throws Exception {
        answer("queryServiceStatus", "{\"id\":\"g1\",\"advisoryPrice\":30,\"status\":\"open\"}");
        GraphicConsultationActivity activity = open(GraphicConsultationActivity.class);
        // The price arrives from queryServiceStatus after the screen opens, so the test polls the
        // field; the number 30 in the reply is shown as 30.0.
        ServerStandIn.waitFor(() -> "30.0".equals(text(activity, R.id.ed_price)));
        // The request path ends with the doctor id and the service type textConsult.
        assertEquals("/webDoctor/consultation/queryServiceStatus/d1/textConsult", request("queryServiceStatus").getPath());
        ((Switch) activity.findViewById(R.id.sw_open)).setChecked(false);
        type(activity, R.id.ed_price, "35");
        click(activity, R.id.tv_save);
        // The new price is sent as the typed string 35 and the switch state as close, next to the
        // id g1 from the earlier reply.
        assertEquals("{\"id\":\"g1\",\"doctorId\":\"d1\",\"advisoryPrice\":\"35\",\"status\":\"close\",\"type\":\"textConsult\"}",
                request("editHeathArchives").getBody().readUtf8());
    }

    @Test
    public void videoConsultationShowsItsStateAndOpensTheTimeSlots() throws Exception {
        answer("videoConsult", "{\"id\":\"v1\",\"advisoryPrice\":50,\"status\":\"close\"}");
        VideoConsultationActivity activity = open(VideoConsultationActivity.class);
        // As with the text consultation, the numeric 50 is displayed as 50.0 once the reply
        // arrives.
        ServerStandIn.waitFor(() -> "50.0".equals(text(activity, R.id.ed_price)));
        // status close in the reply leaves the switch off.
        assertFalse(((Switch) activity.findViewById(R.id.sw_open)).isChecked());
        click(activity, R.id.rl_time);
        assertEquals(VideoTimeSetingActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void videoTimeSlotsPerDayAreSwitchedAndSaved() throws Exception {
        answer("listVideoServerPeriod", "[{\"startTime\":\"08:00\",\"endTime\":\"09:00\",\"status\":true}]");
        VideoTimeSetingActivity activity = open(VideoTimeSetingActivity.class);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives 0 to 6; on
        // a Wednesday (4) the first load asks for day 3.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        assertEquals("/webDoctor/server/listVideoServerPeriod/d1/" + today, request("listVideoServerPeriod").getPath());
        // The modulo wraps Saturday (6) round to Sunday (0), so other is never the same day as
        // today.
        int other = (today + 1) % 7;
        // Clicking another day's child in the day group reloads the slots for that day index,
        // which the path then shows.
        click(((LinearLayout) activity.findViewById(R.id.ll_check_group)).getChildAt(other));
        assertEquals("/webDoctor/server/listVideoServerPeriod/d1/" + other, request("listVideoServerPeriod").getPath());
        // The slot from the reply is shown with its start and end joined by a hyphen.
        View row = row(activity.findViewById(R.id.lv_openservice_settime), 1, 0);
        assertEquals("08:00-09:00", text(row, R.id.tv_times));
        ((CheckBox) row.findViewById(R.id.rc_checkbox)).setChecked(false);
        click(activity, R.id.tv_save);
        assertTrue(request("setTimePeriod").getBody().readUtf8().contains("\"status\":false"));
        // The more action starts the screen for adding a new slot.
        click(more(activity));
        assertEquals(VideoNewTimeSetingActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void newTimeSlotIsAddedForTheCheckedDays() throws Exception {
        VideoNewTimeSetingActivity activity = open(VideoNewTimeSetingActivity.class);
        // Both time rows are set through their dialogs; hours are zero-padded, so 9 and 30 show as
        // 09:30.
        pickTime(activity, R.id.rl_starttime, 9, 30);
        pickTime(activity, R.id.rl_endtime, 10, 0);
        assertEquals("09:30", text(activity, R.id.tv_starttime));
        // Monday and Wednesday are checked; with Sunday as 0 they become the week value 1,3 in the
        // request.
        click(activity, R.id.checkbox_monday);
        click(activity, R.id.checkbox_wednesday);
        click(activity, R.id.tv_save);
        assertEquals("{\"doctorId\":\"d1\",\"startTime\":\"09:30\",\"endTime\":\"10:00\",\"type\":\"videoConsult\",\"week\":\"1,3\"}",
                request("addTimePeriod").getBody().readUtf8());
        ServerStandIn.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /**
     * Clicks the given row and takes the TimePickerDialog it raised as the latest dialog. It then
     * sets the time and confirms with the positive button, which is what writes the chosen time
     * into the screen.
     */
    private static void pickTime(Activity activity, int row, int hour, int minute) {
        click(activity, row);
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
