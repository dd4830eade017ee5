/*
 * Checks the consultation screen's tabs against a MockWebServer, first with no service-status
 * answer and then with the text service opened. In the first case each tab shows the not-opened
 * message with a settings link, and no order list is ever requested. In the second case the
 * graphic tab requests page 1 of ten orders, renders one row, and opens the chat for that patient.
 * The rest covers tab switching: the video tab fetches its own list, and selecting a header
 * changes the indicator views and hides the previous fragment.
 */
package com.caldenex.westernmedicine.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ScreenTest;
import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.ui.mine.service.GraphicConsultationActivity;
import com.caldenex.westernmedicine.ui.patient.chat.PatientChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Consultation orders by type. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationServiceTest extends ScreenTest {
    /**
     * Fragments are looked up by tag, and the tag is the fragment's simple class name; this throws
     * if that fragment has not been added yet.
     */
    private static View tab(ConsultationServiceActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    @Test
    public void eachTabListsItsOrdersOrSaysTheServiceIsNotOpened() throws Exception {
        ConsultationServiceActivity closed = Robolectric.buildActivity(ConsultationServiceActivity.class).setup().get();
        // Confirms the graphic tab asked for the text-consult status for doctor d1, even though no
        // answer has been registered for it yet.
        request("queryServiceStatus/d1/textConsult");
        View graphic = tab(closed, "GraphicConsultationFragment");
        // The reply is applied asynchronously, so the check is retried until the message text
        // appears.
        ServerStandIn.waitFor(() -> text(graphic, R.id.tv_nodata).equals("暂未开通图文咨询服务"));
        assertEquals(View.VISIBLE, graphic.findViewById(R.id.tv_goset).getVisibility());
        click(graphic.findViewById(R.id.tv_goset));
        assertEquals(GraphicConsultationActivity.class.getName(), started(closed).getComponent().getClassName());
        click(closed.findViewById(R.id.tv_video_consultation_head));   // nor the video service
        // The video tab is expected to show the same message string as the graphic tab.
        ServerStandIn.waitFor(() -> text(tab(closed, "VideoConsultationFragment"), R.id.tv_nodata).equals("暂未开通图文咨询服务"));
        // Neither tab fetches orders while its status lookup has not succeeded.
        assertEquals(0, count("queryConsultationList"));

        // These answers are registered before the second activity is built, so its first status
        // calls find them.
        answer("queryServiceStatus/d1/textConsult", "{\"advisoryPrice\":20}");
        answer("queryServiceStatus/d1/videoConsult", "{}");
        // Each field feeds one rendered column: "male" sets the sex label, "fastCut" the
        // order-type label and "on" the status label, while patientId is kept for the chat.
        answer("queryConsultationList/d1/", "{\"total\":1,\"rows\":[{\"patientId\":\"p1\",\"patientName\":\"张三\",\"patientAge\":\"30\","
                + "\"patientSex\":\"male\",\"diseaseDesc\":\"咳嗽\",\"orderType\":\"fastCut\",\"status\":\"on\"}]}");
        ConsultationServiceActivity activity = Robolectric.buildActivity(ConsultationServiceActivity.class).setup().get();
        // The path is built from the doctor id d1, then the service type, page number 1 and page
        // size 10.
        assertEquals("/webDoctor/consultation/queryConsultationList/d1/textConsult/1/10", request("queryConsultationList/d1/textConsult").getPath());
        ListView orders = tab(activity, "GraphicConsultationFragment").findViewById(R.id.base_listview);
        ServerStandIn.waitFor(() -> orders.getAdapter().getCount() == 1);
        View row = row(orders, 0);
        // The six view texts are joined with "|": the age gets a suffix, and the codes male,
        // fastCut and on are turned into their display labels.
        assertEquals("张三|30岁|男|咳嗽|快速问诊|咨询中", texts(row, R.id.tv_user_name, R.id.tv_age, R.id.iv_sex,
                R.id.tv_diseasedesc, R.id.tv_order_type, R.id.tv_types));
        click(row);
        Intent chat = started(activity);
        assertEquals(PatientChatActivity.class.getName(), chat.getComponent().getClassName());
        // The row's patientId becomes the chat screen's userId extra.
        assertEquals("p1", chat.getStringExtra("userId"));

        click(activity.findViewById(R.id.tv_video_consultation_head));
        request("queryConsultationList/d1/videoConsult/1/10");
        ListView videos = tab(activity, "VideoConsultationFragment").findViewById(R.id.base_listview);
        ServerStandIn.waitFor(() -> videos.getAdapter().getCount() == 1);
        // The graphic tab's indicator becomes INVISIBLE rather than GONE when another header is
        // chosen.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.iv_graphic_consultation_head).getVisibility());

        click(activity.findViewById(R.id.tv_phone_advisory_head));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_phone_advisory_head).getVisibility());
        // The video fragment is hidden, not removed, so it can still be found by its tag.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("VideoConsultationFragment").isHidden());
    }
}
