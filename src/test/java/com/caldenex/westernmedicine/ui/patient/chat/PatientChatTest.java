/*
 * Tests the chat screen opened for patient p1. It covers the consulting-order lookup that fills
 * the header, the chat fragment's input menu and taps on messages, the patient file with remark
 * and group editing, and the visit history down to one case's detail. chat queues an order in a
 * given status and waits for the nested ChatFragment, which the other helpers reach through
 * chatFragment. Messages are added straight into the Hyphenate conversation for p1. Each test
 * checks what is sent to the backend and which screen opens.
 */
package com.caldenex.westernmedicine.ui.patient.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.caldenex.im.ChatFragment;
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ScreenTest;
import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.bean.IllnessProsecutionInfo;
import com.caldenex.westernmedicine.bean.result.QueryConsultingOrderResult;
import com.caldenex.westernmedicine.ui.WebViewActivity;
import com.caldenex.westernmedicine.ui.home.grab.DemandMedicineActivity;
import com.caldenex.westernmedicine.ui.home.prescription.CommonPrescriptionActivity;
import com.caldenex.westernmedicine.ui.mine.CommonPhrasesActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat shell, chat actions, patient file, visit history, self-report detail; a common prescription reached from the chat actions. */
@RunWith(RobolectricTestRunner.class)
public class PatientChatTest extends ScreenTest {
    /**
     * A format string whose %s takes the order status, "on" or "waiting" in these tests.
     */
    static final String ORDER = "{\"inquiryId\":\"o1\",\"orderType\":\"textConsult\",\"status\":\"%s\",\"patientId\":\"p1\","
            + "\"patientName\":\"张三\",\"patientAge\":\"30\",\"patientSex\":\"male\",\"remark\":\"老病号\",\"hospitalId\":\"h1\"}";

    /** As the home list and the order screens open it. */
    private PatientChatActivity chat(String status) throws Exception {
        answer("queryConsultingOrder", String.format(ORDER, status));
        Intent intent = new Intent().putExtra("userId", "p1");
        PatientChatActivity activity = Robolectric.buildActivity(PatientChatActivity.class, intent).setup().get();
        // The ChatFragment sits inside the fragment tagged PatientChatFragment, so the test waits
        // until chatFragment can reach it with a view.
        ServerStandIn.waitFor(() -> chatFragment(activity) != null);
        return activity;
    }

    static ChatFragment chatFragment(PatientChatActivity activity) {
        Fragment chat = activity.getSupportFragmentManager().findFragmentByTag("PatientChatFragment");
        // Returns null while the outer fragment or its child is absent, so that waitFor can keep
        // polling.
        if (chat == null || chat.getChildFragmentManager().getFragments().isEmpty()) {
            return null;
        }
        ChatFragment fragment = (ChatFragment) chat.getChildFragmentManager().getFragments().get(0);
        // A fragment whose view does not exist yet counts as absent, because callers look into its
        // view.
        return fragment.getView() == null ? null : fragment;
    }

    private static void menuItem(PatientChatActivity activity, int item) {
        // The second child of the input menu holds the toolbar items. In these tests index 0
        // prescribes, 1 opens the common phrases and 2 places a call.
        click(((ViewGroup) chatFragment(activity).inputMenu.getChildAt(1)).getChildAt(item));
    }

    private static View tapMessage(PatientChatActivity activity, String type, String data) {
        // Passing true creates the conversation if it does not exist yet.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("p1", EMConversation.EMConversationType.Chat, true);
        EMMessage message = EMMessage.createTxtSendMessage(type, "p1");
        // The type and data attributes decide what a tap on the message opens.
        message.setAttribute("type", type);
        message.setAttribute("data", data);
        conversation.appendMessage(message);
        ListView list = (ListView) ((ViewGroup) chatFragment(activity).getView()).getChildAt(0);
        // The appended message is the conversation's last one, so it is the list's last row.
        View row = row(list, conversation.getAllMessages().size() - 1);
        click(row);
        return row;
    }

    @Test
    public void consultingOrderShowsThePatientAndItsStateAndOpensTheChat() throws Exception {
        PatientChatActivity activity = chat("on");
        // The order is looked up by doctor d1 and patient p1.
        assertEquals("/webDoctor/patientInfo/queryConsultingOrder/d1/p1", request("queryConsultingOrder").getPath());
        assertEquals("张三", title(activity));
        assertEquals("咨询中", text(activity, R.id.tv_type));
        // For an order in consultation, the header shows its state and the report entry.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.v_report).getVisibility());
    }

    @Test
    public void anAnswerWithNoOrderClosesTheLoadingDialog() throws Exception {
        // A JSON null answer leaves no order, yet the loading dialog must still close.
        answer("queryConsultingOrder", "null");
        Robolectric.buildActivity(PatientChatActivity.class, new Intent().putExtra("userId", "p1")).setup();
        request("queryConsultingOrder");
        ServerStandIn.waitFor(() -> !dialog().isShowing());
    }

    @Test
    public void aSentTextIsRecordedAndAWaitingOrderRegistersThePatient() throws Exception {
        PatientChatActivity activity = chat("waiting");
        EditText input = chatFragment(activity).inputMenu.getPrimaryMenu().getEditText();
        input.setText("请问哪里不舒服");
        // The send button is the second child of the edit text's parent.
        click(((ViewGroup) input.getParent()).getChildAt(1));

        // Each sent text is recorded against the order, with its type and its content.
        String record = body(request("/webDoctor/doctor/addMessageRecord"));
        assertTrue(record, record.contains("\"orderId\":\"o1\"") && record.contains("\"messageType\":\"text\"")
                && record.contains("\"message\":\"请问哪里不舒服\""));
        // For a waiting order, sending also checks the order online and then registers the patient
        // with the doctor as operator.
        assertTrue(request("/webDoctor/remark/checkOnline").getPath().contains("orderId=o1"));
        String patient = body(request("/webDoctor/hisCallback/savePatient"));
        assertTrue(patient, patient.contains("\"patId\":\"p1\"") && patient.contains("\"operator\":\"d1\""));
        ServerStandIn.waitFor(() -> count("queryConsultingOrder") == 3);   // the screen, the message, then the refresh
    }

    @Test
    public void tappedMessagesOpenTheirPages() throws Exception {
        PatientChatActivity activity = chat("on");
        tapMessage(activity, "prescription", "{\"id\":\"rx9\"}");
        Intent page = started(activity);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // A prescription message opens a web page whose URL ends with the prescription id.
        assertEquals("https://prescriptions.example/webDoctor/prescriptionDetail/show/rx9", page.getStringExtra("data"));

        tapMessage(activity, "buy", "{\"id\":\"dm1\"}");
        Intent demand = started(activity);
        assertEquals(DemandMedicineActivity.class.getName(), demand.getComponent().getClassName());
        // A buy message opens the demand screen with the demand id.
        assertEquals("dm1", demand.getStringExtra("id"));

        tapMessage(activity, "text", "{}");   // a message of no known type opens nothing
        assertNull(started(activity));
    }

    @Test
    public void toolbarItemsNeedAnOrderInConsultationToPrescribeAndFillInPhrasesAndCall() throws Exception {
        PatientChatActivity activity = chat("waiting");
        menuItem(activity, 0);
        // Only an order in consultation can prescribe, so a waiting one gets a toast and no needs
        // request goes out.
        assertEquals("咨询中的订单才可开具处方。", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("findNeedsByDoctorIDAndPatientID"));

        menuItem(activity, 1);
        Intent phrases = started(activity);
        assertEquals(CommonPhrasesActivity.class.getName(), phrases.getComponent().getClassName());
        assertEquals("send", phrases.getStringExtra("type"));
        // The chosen phrase is put into the input box rather than sent.
        shadowOf(activity).receiveResult(phrases, Activity.RESULT_OK, new Intent().putExtra("data", "多喝热水"));
        assertEquals("多喝热水", chatFragment(activity).inputMenu.getPrimaryMenu().getEditText().getText().toString());

        menuItem(activity, 2);   // not a video consultation: asks first
        assertEquals("患者未购买视频咨询服务，是否继续拨打", text(dialog().getWindow().getDecorView(), R.id.context_text));
        click(dialog().findViewById(R.id.positiveButton));
        // Confirming places the call to p1.
        assertEquals("p1", EMClient.getInstance().callManager().getRemoteName());
    }

    @Test
    public void prescribingOpensAnOpenDemandOrElsePicksACommonPrescription() throws Exception {
        PatientChatActivity activity = chat("on");
        menuItem(activity, 0);
        // For an order in consultation, prescribing first asks for the patient's open demand.
        assertEquals("/webDoctor/patientInfo/findNeedsByDoctorIDAndPatientID/d1/p1", request("findNeedsByDoctorIDAndPatientID").getPath());
        // With no open demand in the answer, the common-prescription screen opens and receives the
        // whole order as data.
        Intent common = waitForStarted(activity);
        assertEquals(CommonPrescriptionActivity.class.getName(), common.getComponent().getClassName());
        assertEquals("o1", ((QueryConsultingOrderResult) common.getParcelableExtra("data")).getInquiryId());

        // An answer with status on and a demandId makes the same tap open that demand instead.
        answer("findNeedsByDoctorIDAndPatientID", "{\"status\":\"on\",\"demandId\":\"dm2\"}");
        menuItem(activity, 0);
        assertEquals("dm2", waitForStarted(activity).getStringExtra("id"));
    }

    @Test
    public void aQuickInquiryCaseOpensItsSelfReportWithItsPictures() throws Exception {
        PatientChatActivity activity = chat("on");
        // The message data becomes an IllnessProsecutionInfo that is handed to the self-report
        // screen, pictures included.
        tapMessage(activity, "QuickInquirycase", "{\"doctorId\":\"d1\",\"patientName\":\"李四\",\"age\":\"40\",\"sex\":\"female\","
                + "\"diseaseDesc\":\"头痛\",\"isReturn\":\"yes\",\"days\":\"lessThreeDays\",\"imgFirst\":\"https://img.example/1.png\"}");
        Intent intent = started(activity);
        assertEquals("https://img.example/1.png", ((IllnessProsecutionInfo) intent.getParcelableExtra("data")).getImgFirst());

        IllnessProsecutionDetailsActivity detail = Robolectric.buildActivity(IllnessProsecutionDetailsActivity.class, intent).setup().get();
        // sex female shows as 女, age 40 as 40岁, days lessThreeDays as 0~3天, and isReturn yes as 是.
        assertEquals("李四|女|40岁|头痛|0~3天|是", texts(detail, R.id.tv_user_name, R.id.iv_doctor_sex,
                R.id.tv_doctor_age, R.id.tv_condition, R.id.tv_length_illness, R.id.tv_tohosiptol));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_length_illness).getVisibility());
        // The illness-length row is shown and the review-time row is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_review_time).getVisibility());
        click(detail.findViewById(R.id.tv_back));
        assertTrue(detail.isFinishing());
    }

    /**
     * Tapping the health file shows the fragment tagged PatientDetailsFragment, and the helper
     * returns its view.
     */
    private static View details(PatientChatActivity activity) {
        click(activity.findViewById(R.id.tv_health_file));
        return activity.getSupportFragmentManager().findFragmentByTag("PatientDetailsFragment").getView();
    }

    @Test
    public void patientFileRefusesALongRemarkAndSavesRemarkAndGroup() throws Exception {
        answerValue("findGrouping", "[{\"id\":\"g1\",\"groupName\":\"高血压\"}]");
        answer("queryPatientInfo", "[{\"typeName\":\"过敏史\",\"valueName\":\"\"},{\"typeName\":\"身高\",\"valueName\":\"170\"}]");
        View file = details(chat("on"));
        ServerStandIn.waitFor(() -> text(file, R.id.tv_doctor_name).equals("张三"));
        assertEquals("男|30岁|备注:老病号", texts(file, R.id.iv_doctor_sex, R.id.tv_doctor_age, R.id.tv_nike_name));
        ListView personal = file.findViewById(R.id.lv_patient);
        ServerStandIn.waitFor(() -> personal.getAdapter() != null);
        // An empty valueName shows the placeholder 暂无.
        assertEquals("过敏史 暂无", text(row(personal, 0), R.id.tv_typename) + " " + text(row(personal, 0), R.id.tv_valuename));

        click(file.findViewById(R.id.rl_up_nikename));
        ((EditText) dialog().findViewById(R.id.message)).setText("一二三四五六七八九十一二三四五六七八九十");
        // This remark is exactly 20 characters long, and it is refused.
        click(dialog().findViewById(R.id.positiveButton));
        assertEquals("备注不能超过20", ShadowToast.getTextOfLatestToast());
        click(file.findViewById(R.id.rl_up_nikename));
        ((EditText) dialog().findViewById(R.id.message)).setText("老朋友");
        click(dialog().findViewById(R.id.positiveButton));
        RecordedRequest remark = request("updatePatientRemarkById");
        // Exactly one update went out, so the refused remark sent nothing.
        assertEquals(1, count("updatePatientRemarkById"));
        assertTrue(body(remark).contains("老朋友"));
        ServerStandIn.waitFor(() -> text(file, R.id.tv_nike_name).equals("备注:老朋友"));

        click(file.findViewById(R.id.rl_grouping));
        ServerStandIn.waitFor(() -> dialog().isShowing() && dialog().findViewById(R.id.pop_down_listview) != null);
        ListView groups = dialog().findViewById(R.id.pop_down_listview);
        // Picking row 0 adds p1 to group g1 and puts the group name on the file.
        groups.performItemClick(row(groups, 0), 0, 0);
        String group = body(request("addPatientToGroup"));
        assertTrue(group, group.contains("\"groupId\":\"g1\"") && group.contains("\"patientId\":\"p1\""));
        assertEquals("高血压", text(file, R.id.tv_group_name));
    }

    @Test
    public void visitHistoryOpensACaseWithItsDetails() throws Exception {
        answer("queryConsultationList", "[{\"id\":\"c1\",\"createTime\":\"2024-05-01\",\"doctorName\":\"刘医生\",\"diseaseNameMain\":\"感冒\"}]");
        answerValue("findOneCase", "{\"patient_name\":\"李四\",\"doctor_name\":\"刘医生\",\"dept_name\":\"内科\",\"sexStr\":\"男\",\"age\":\"30\",\"disease_desc\":\"咳嗽\",\"disease_ids\":\"感冒\"}");
        PatientChatActivity activity = chat("on");
        View file = details(activity);
        click(file.findViewById(R.id.rl_medical_record));
        // Tapping the medical record loads the visits by patient id.
        assertEquals("/webDoctor/patientInfo/queryConsultationList/p1", request("queryConsultationList").getPath());
        // The visit list lives in MedicalRecordFragment, nested inside PatientDetailsFragment.
        ListView visits = activity.getSupportFragmentManager().findFragmentByTag("PatientDetailsFragment").getChildFragmentManager()
                .findFragmentByTag("MedicalRecordFragment").getView().findViewById(R.id.base_listview);
        ServerStandIn.waitFor(() -> visits.getAdapter().getCount() == 1);
        View visit = row(visits, 0);
        assertEquals("2024-05-01|刘医生|感冒", texts(visit, R.id.tv_creat_time, R.id.tv_doctor, R.id.tv_diagnosis));
        click(visit);

        HistoricaRecordDetailsActivity detail = Robolectric.buildActivity(HistoricaRecordDetailsActivity.class, started(activity)).setup().get();
        // The case is fetched on the /patient base, with its id c1 as the caseId query parameter.
        assertEquals("/patient/findOneCase?caseId=c1", request("findOneCase").getPath());
        ServerStandIn.waitFor(() -> text(detail, R.id.tv_doctor_dep).equals("内科"));
        // The age is shown with a suffix, and disease_ids fills the diagnosis.
        assertEquals("李四|刘医生|男|30岁|咳嗽|感冒", texts(detail, R.id.tv_user_name, R.id.tv_doctor_name, R.id.tv_user_sex, R.id.tv_age,
                R.id.tv_desc, R.id.tv_diagnosis));
    }
}
