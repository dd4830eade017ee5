/*
 * Tests the mass-message editor. Opened with a message tag, it loads that message's text and
 * recipients and shows the recipient count and the length counter. Sending then posts the message
 * with each recipient, and the screen finishes with RESULT_OK and a toast. Opened empty, the send
 * button checks the text first and the recipients second, without touching the server. An OK
 * result from the patient picker fills in the recipients.
 */
package com.caldenex.westernmedicine.ui.patient.massmessage;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ScreenTest;
import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.bean.result.FindGroupsAndPatientsResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Writing a mass message and sending it. */
@RunWith(RobolectricTestRunner.class)
public class MassMessageSendActivityTest extends ScreenTest {

    @Test
    public void earlierMessageIsFilledInAndSent() throws Exception {
        // The answer to the message lookup: one group holding one patient, with totalQuantity 1.
        server.enqueue(ServerStandIn.json("{\"value\":{\"message\":\"请按时复诊\",\"totalQuantity\":\"1\",\"groupList\":[{\"groupName\":\"高血压\","
                + "\"patientList\":[{\"patientId\":\"p1\",\"patientName\":\"张三\",\"groupId\":\"g1\",\"userId\":\"u1\"}]}]}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MassMessageSendActivity.class).putExtra("id", "m1");
        final MassMessageSendActivity activity = Robolectric.buildActivity(MassMessageSendActivity.class, intent).setup().get();
        // The lookup body holds only messageTag, taken from the id extra.
        assertEquals("{\"messageTag\":\"m1\"}", body(nextRequest("/patient/webDoctor/findMassMessagePatients")));
        // Waiting until the count reads 1人 makes sure the answer has been applied before the
        // counter is checked.
        ServerStandIn.waitFor(() -> "1人".equals(text(activity.getWindow().getDecorView(), R.id.tv_patien_number)));
        // The counter shows the message's length against a maximum of 150: 请按时复诊 is 5 characters,
        // hence 5/150.
        assertEquals("5/150", text(activity.getWindow().getDecorView(), R.id.tv_et_number));
        // A code of XYWY-200 is what this screen treats as a successful send.
        server.enqueue(ServerStandIn.json("{\"code\":\"XYWY-200\"}"));

        click(activity.findViewById(R.id.tv_sure));

        // The send path starts with /webDoctor, not /patient/webDoctor as the lookup does.
        String body = body(nextRequest("/webDoctor/patientInfo/sendMessageToPatient/"));
        // Each recipient is sent with patientId renamed to id and with isSend set to Y. The rest
        // of the body is not fixed, so only these fragments are checked.
        assertTrue(body, body.contains("\"message\":\"请按时复诊\"") && body.contains("{\"id\":\"p1\",\"patientName\":\"张三\",\"groupId\":\"g1\",\"userId\":\"u1\",\"isSend\":\"Y\"}"));
        ServerStandIn.waitFor(activity::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void chosenPatientsReplaceTheRecipientsAndBothPartsAreRequired() throws Exception {
        MassMessageSendActivity activity = Robolectric.buildActivity(MassMessageSendActivity.class).setup().get();
        // With nothing typed, the text check fails first.
        click(activity.findViewById(R.id.tv_sure));
        assertEquals("请填写群发的消息内容", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_sendmessage)).setText("你好");
        click(activity.findViewById(R.id.tv_sure));
        assertEquals("请选择群发消息的患者", ShadowToast.getTextOfLatestToast());
        // Neither failed check reaches the server.
        assertEquals(0, server.getRequestCount());

        // Tapping the add-patients row opens the picker.
        click(activity.findViewById(R.id.rl_add_patien));
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelecterPatienListActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<FindGroupsAndPatientsResult> chosen = new ArrayList<>();
        chosen.add(new FindGroupsAndPatientsResult());
        chosen.get(0).setPatientList(new ArrayList<>());
        // The picker returns its choice as a parcelable list under data. A single group, even one
        // with no patients in it, is enough here for the count to read 1人.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("data", chosen));
        assertEquals("1人", text(activity.getWindow().getDecorView(), R.id.tv_patien_number));
    }
}
