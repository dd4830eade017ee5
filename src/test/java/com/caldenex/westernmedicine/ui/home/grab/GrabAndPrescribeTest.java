/*
 * Drives the doctor's order-pool screens end to end under Robolectric, with server calls answered
 * by JSON registered through the ScreenTest helpers and then checked by their recorded path or
 * body. The grab tests follow a tapped order through grabSheet to its detail screen. On that
 * screen the back key or refuse button hands the order back with status distribution, and the chat
 * button accepts it into PatientChatActivity. The prescribing tests share prescribe(), which walks
 * a patient demand into ModifyPrescriptionActivity and keeps its controller in modify so later
 * steps can deliver new intents to that same instance.
 */
package com.caldenex.westernmedicine.ui.home.grab;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ScreenTest;
import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.bean.result.CommonPrescriptionDetailResult;
import com.caldenex.westernmedicine.bean.result.GrabSheetListInfoResult;
import com.caldenex.westernmedicine.bean.result.QueryDrugResult;
import com.caldenex.westernmedicine.config.CommonConfig;
import com.caldenex.westernmedicine.ui.home.durg.SelectDrugListActivity;
import com.caldenex.westernmedicine.ui.patient.chat.PatientChatActivity;
import com.caldenex.westernmedicine.utils.GsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order pool, quick inquiry, drug purchase, patient demand, prescribing for a demand. */
@RunWith(RobolectricTestRunner.class)
public class GrabAndPrescribeTest extends ScreenTest {
    /**
     * Consulting order answered for queryConsultingOrder; its inquiryId o1 and orderType
     * textConsult come back as the id and type extras the demand screen forwards, and its
     * patientName reappears in the prescription push.
     */
    private static final String ORDER = "{\"inquiryId\":\"o1\",\"orderType\":\"textConsult\",\"status\":\"on\",\"patientId\":\"p1\","
            + "\"patientName\":\"张三\",\"patientAge\":\"30\",\"patientSex\":\"male\"}";
    /**
     * Patient demand with one drug from supplier s1; its price 12.5 and num 3 show up as the row
     * price and 库存：3, and the amount 37.5 answered later for addPrescription equals 12.5 × 3.
     */
    private static final String DEMAND = "{\"id\":\"dm1\",\"patientId\":\"p1\",\"patientName\":\"张三\",\"patientGender\":\"male\","
            + "\"patientAge\":\"30\",\"caseDescription\":\"咳嗽\",\"confirmAllergy\":\"yes\",\"patientDemandDetailList\":[{\"drugId\":\"drug1\","
            + "\"drugName\":\"布洛芬\",\"drugSpec\":\"0.3g*24\",\"factory\":\"一厂\",\"isPrescription\":\"yes\",\"price\":\"12.5\",\"num\":\"3\","
            + "\"supplierId\":\"s1\",\"supplierName\":\"一号药房\",\"drugDirections\":\"口服\"}]}";

    /**
     * Wraps an order JSON as a GrabSheetListInfoResult in the data extra, the form both grab
     * detail screens read their order from.
     */
    private static Intent order(String json) {
        return new Intent().putExtra("data", GsonUtil.toGson(json, GrabSheetListInfoResult.class));
    }

    @Test
    public void aTappedOrderIsGrabbedAndOpensItsDetailThenTheListReloads() throws Exception {
        // Two orders of different types: quickInquiry must open QuickInquiryActivity and drugBuy
        // GrabPrescriptionActivity, while doctorAmount 8 is shown as 8积分.
        answerValue("findGrabSheetList", "[{\"Id\":\"g1\",\"orderType\":\"quickInquiry\",\"patientName\":\"张三\",\"caseDescription\":\"头痛\",\"doctorAmount\":8},"
                + "{\"Id\":\"g2\",\"orderType\":\"drugBuy\",\"patientName\":\"李四\",\"doctorAmount\":5}]");
        GrabSheetListActivity activity = open(GrabSheetListActivity.class, new Intent());
        String page = body(request("findGrabSheetList"));
        // The first page is requested with pageNum 0 and pageSize 10 for doctor d1.
        assertTrue(page, page.contains("\"doctorId\":\"d1\"") && page.contains("\"pageNum\":\"0\"") && page.contains("\"pageSize\":\"10\""));
        ListView list = activity.findViewById(R.id.base_listview);
        // The adapter fills asynchronously, so the test waits for both rows before reading them.
        ServerStandIn.waitFor(() -> list.getAdapter().getCount() == 2);
        View row = row(list, 0);
        assertEquals("张三|头痛|8积分", texts(row, R.id.tv_patientname, R.id.tv_diseasedesc, R.id.tv_doctoramount));

        // Tapping a row posts grabSheet with status waiting, the doctor's name and the row's Id as
        // orderId, and starts the detail screen for its type.
        click(row);
        String grab = body(request("grabSheet"));
        assertTrue(grab, grab.contains("\"status\":\"waiting\"") && grab.contains("\"doctorName\":\"王医生\"")
                && grab.contains("\"orderId\":\"g1\""));
        Intent detail = waitForStarted(activity);
        assertEquals(QuickInquiryActivity.class.getName(), detail.getComponent().getClassName());
        click(row(list, 1));
        assertEquals(GrabPrescriptionActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());

        // A RESULT_OK from the detail reloads the list, so findGrabSheetList has been called
        // twice: once on open and once now.
        shadowOf(activity).receiveResult(detail, Activity.RESULT_OK, null);
        ServerStandIn.waitFor(() -> count("findGrabSheetList") == 2);
    }

    @Test
    public void aQuickInquiryIsHandedBackOrAcceptedIntoTheChat() throws Exception {
        // The case fields map onto the screen this way: sex female shows 女, isReturn no shows 否
        // and days greatHalfYear shows ＞半年.
        answerValue("quickInquiry/case", "{\"doctorId\":\"d1\",\"patientName\":\"李四\",\"age\":\"40\",\"sex\":\"female\",\"diseaseDesc\":\"头痛\","
                + "\"isReturn\":\"no\",\"days\":\"greatHalfYear\"}");
        String json = "{\"Id\":\"g1\",\"orderType\":\"quickInquiry\",\"patientId\":\"p1\"}";
        QuickInquiryActivity refused = open(QuickInquiryActivity.class, order(json));
        // The case is fetched with the order's Id g1 sent as orderId.
        assertTrue(body(request("quickInquiry/case")).contains("\"orderId\":\"g1\""));
        ServerStandIn.waitFor(() -> text(refused, R.id.tv_user_name).equals("李四"));
        assertEquals("女|40|头痛|否|＞半年", texts(refused, R.id.iv_doctor_sex, R.id.tv_doctor_age,
                R.id.tv_condition, R.id.tv_tohosiptol, R.id.tv_sicken_time));
        // The back key hands the order back with editorderState status distribution, and the
        // screen finishes with RESULT_OK, the code the grab list reloads on.
        refused.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(body(request("editorderState")).contains("\"status\":\"distribution\""));
        ServerStandIn.waitFor(refused::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(refused).getResultCode());

        // A second screen on the same order takes the accept path.
        QuickInquiryActivity accepted = open(QuickInquiryActivity.class, order(json));
        ServerStandIn.waitFor(() -> text(accepted, R.id.tv_user_name).equals("李四"));
        // Accepting pushes a message to the patient with the order Id in the path and changes the
        // order state once more, so editorderState totals 2 across both screens; the chat then
        // opens for patient p1 and the screen finishes.
        click(accepted.findViewById(R.id.tv_communication));
        assertEquals("/webDoctor/hisCallback/pushMsgToThePatient/g1", request("pushMsgToThePatient").getPath());
        assertEquals(2, count("editorderState"));
        Intent chat = waitForStarted(accepted);
        assertEquals("p1", chat.getStringExtra("userId"));
        assertTrue(accepted.isFinishing());

        answer("queryConsultingOrder", ORDER);   // the chat tells the patient of the case as the doctor
        open(PatientChatActivity.class, chat);
        String push = body(request("pushImMsgByAdmin"));
        assertTrue(push, push.contains("\"msg\":\"病情自诉\"") && push.contains("\"type\":\"QuickInquirycase\"")
                && push.contains("\"from\":\"d1\"") && push.contains("\"target\":\"p1\""));
    }

    @Test
    public void aDrugPurchaseIsHandedBackOrAcceptedIntoTheChatWithTheDemand() throws Exception {
        answerValue("findPatientDemand", DEMAND);
        String json = "{\"Id\":\"g2\",\"orderType\":\"drugBuy\",\"demandId\":\"dm1\",\"patientId\":\"p1\"}";
        GrabPrescriptionActivity refused = open(GrabPrescriptionActivity.class, order(json));
        // The demand is looked up by the order's demandId dm1, sent under the key Id.
        assertTrue(body(request("findPatientDemand")).contains("\"Id\":\"dm1\""));
        ListView list = refused.findViewById(R.id.base_listview);
        // Three rows: the patient head at 0, the single demand drug at 1, and the row holding
        // refuse and accept at 2; the adapter is set late, so null is checked first.
        ServerStandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        View head = row(list, 0);
        assertEquals("张三|病情描述:咳嗽|有|无", texts(head, R.id.tv_user_name, R.id.tv_condition, R.id.tv_history_drug,
                R.id.tv_medical_history));
        assertEquals("布洛芬", text(row(list, 1), R.id.tv_durg_name));
        // Refusing hands the order back the same way the quick inquiry's back key does.
        click(row(list, 2).findViewById(R.id.tv_refuse));
        assertTrue(body(request("editorderState")).contains("\"status\":\"distribution\""));
        ServerStandIn.waitFor(refused::isFinishing);

        GrabPrescriptionActivity accepted = open(GrabPrescriptionActivity.class, order(json));
        ListView rows = accepted.findViewById(R.id.base_listview);
        ServerStandIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 3);
        // Accepting a drug purchase notifies the server with the order Id as inquiryId, starts the
        // chat and pushes a message to the patient for g2.
        click(row(rows, 2).findViewById(R.id.tv_communication));
        assertEquals("/webDoctor/xiErAn/noticeAccepts?inquiryId=g2", request("noticeAccepts").getPath());
        Intent chat = waitForStarted(accepted);
        assertEquals("/webDoctor/hisCallback/pushMsgToThePatient/g2", request("pushMsgToThePatient").getPath());

        answer("queryConsultingOrder", ORDER);   // the chat shows the demand's bar and pushes self-report, demand and doctor card
        PatientChatActivity patient = open(PatientChatActivity.class, chat);
        assertEquals(View.VISIBLE, patient.findViewById(R.id.rl_buying_medicine).getVisibility());
        // The three admin pushes arrive asynchronously, so the test waits for the count before
        // joining their bodies.
        ServerStandIn.waitFor(() -> count("pushImMsgByAdmin") == 3);
        String pushes = bodies("pushImMsgByAdmin").toString();
        assertTrue(pushes, pushes.contains("\"type\":\"Illness\"") && pushes.contains("\"type\":\"buy\"") && pushes.contains("\"type\":\"doctorInfo\""));
        // The buying-medicine bar opens the demand by its id dm1.
        click(patient.findViewById(R.id.rl_buying_medicine));
        assertEquals("dm1", waitForStarted(patient).getStringExtra("id"));
    }

    /**
     * Controller of the ModifyPrescriptionActivity that prescribe() built, kept so a test can
     * deliver a picked drug to that same instance with newIntent.
     */
    private ActivityController<ModifyPrescriptionActivity> modify;

    /** The patient demand as the chat opens it, then 开处方. */
    private ModifyPrescriptionActivity prescribe() throws Exception {
        // Registered before the demand screen opens, because opening it requests the demand and
        // the consulting order.
        answerValue("findPatientDemand", DEMAND);
        answer("queryConsultingOrder", ORDER);
        // These drop-down choices are what the drug row later shows as method 口服, unit 片 and rate
        // 每日三次.
        answer("findDropDownData", "{\"method\":[{\"relateId\":\"m1\",\"value\":\"口服\"}],\"unit\":[{\"relateId\":\"u1\",\"value\":\"片\"}],"
                + "\"rate\":[{\"relateId\":\"r3\",\"value\":\"每日三次\",\"code\":\"tid\"}]}");
        DemandMedicineActivity demand = open(DemandMedicineActivity.class,
                new Intent().putExtra("id", "dm1"));
        // The consulting order is fetched with doctor d1 and the demand's patientId p1 in the
        // path.
        assertEquals("/webDoctor/patientInfo/queryConsultingOrder/d1/p1", request("queryConsultingOrder").getPath());
        ListView drugs = demand.findViewById(R.id.base_listview);
        ServerStandIn.waitFor(() -> drugs.getAdapter() != null && text(demand, R.id.tv_hospite_name).equals("一号药房"));
        assertEquals("布洛芬|12.5", texts(row(drugs, 0), R.id.tv_durg_name, R.id.tv_durg_price));
        ServerStandIn.waitFor(() -> !dialog().isShowing());   // the loading dialog closes once the order is in
        click(demand.findViewById(R.id.tv_communication));
        // The prescribe button forwards the order's inquiryId and orderType as the id and type
        // extras.
        Intent intent = started(demand);
        assertEquals("o1|textConsult", intent.getStringExtra("id") + "|" + intent.getStringExtra("type"));
        // Built through its own controller rather than open(), so the controller can be kept in
        // modify.
        modify = Robolectric.buildActivity(ModifyPrescriptionActivity.class, intent).setup();
        ModifyPrescriptionActivity activity = modify.get();
        ListView list = activity.findViewById(R.id.base_listview);
        ServerStandIn.waitFor(() -> list.getAdapter() != null);
        return activity;
    }

    @Test
    public void aDemandFillsThePrescriptionWhichIsSubmittedAndSentInTheChat() throws Exception {
        ModifyPrescriptionActivity activity = prescribe();
        ListView list = activity.findViewById(R.id.base_listview);
        View drug = row(list, 1);
        // Stock 3 is the demand's num, and method, unit and rate come from the drop-down answer.
        assertEquals("布洛芬|库存：3|12.5|口服|片|每日三次", texts(drug, R.id.tv_durg_name, R.id.tv_goods_number,
                R.id.tv_durg_price, R.id.tv_taking_medicine, R.id.tv_unit, R.id.tv_drug_evaluation_rate));
        click(drug.findViewById(R.id.sw_not_disturb));   // made a common drug at its own price
        String common = body(request("addCommonMedicine"));
        assertTrue(common, common.contains("\"drugId\":\"drug1\"") && common.contains("\"sellingPrice\":\"12.5\""));

        View head = row(list, 0);
        // Submitting before any diagnosis is refused with a toast; the submit button sits in the
        // last row of the list.
        click(row(list, list.getAdapter().getCount() - 1).findViewById(R.id.tv_sure));
        assertEquals("请添加症状", ShadowToast.getTextOfLatestToast());
        // The drug picker is bound to the demand's supplier: type 1 with its name 一号药房 and id s1.
        click(head.findViewById(R.id.tv_add_drug));
        Intent picker = started(activity);
        assertEquals(SelectDrugListActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("1|一号药房|s1", picker.getIntExtra("type", 0) + "|" + picker.getStringExtra("name") + "|" + picker.getStringExtra("id"));

        click(head.findViewById(R.id.tv_add_diagnosis));
        CommonPrescriptionDetailResult.DiseasePrescriptionEntitiesBean diagnosis = GsonUtil.toGson(
                "{\"diseaseCode\":\"J00\",\"diseaseName\":\"感冒\"}", CommonPrescriptionDetailResult.DiseasePrescriptionEntitiesBean.class);
        // The diagnosis comes back as the result of the screen tv_add_diagnosis started, carried
        // in the data extra.
        shadowOf(activity).receiveResult(started(activity), Activity.RESULT_OK, new Intent().putExtra("data", diagnosis));
        assertEquals("感冒", text(head, R.id.tv_disease_one));

        // The id rx1 answered here is what the chat later pushes as the prescription.
        answer("addPrescription", "{\"id\":\"rx1\",\"amount\":\"37.5\"}");
        click(row(list, list.getAdapter().getCount() - 1).findViewById(R.id.tv_sure));
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String sent = body(request("addPrescription"));
        // The prescription code sent starts with CF, and the body ties the prescription to order
        // o1, patient p1, the diagnosis and the drug.
        assertTrue(sent, sent.contains("\"state\":\"waitReview\"") && sent.contains("\"prescriptionCode\":\"CF") && sent.contains("\"inquiryId\":\"o1\"")
                && sent.contains("\"diseaseName\":\"感冒\"") && sent.contains("\"drugName\":\"布洛芬\"") && sent.contains("\"patientId\":\"p1\""));
        Intent back = waitForStarted(activity);
        assertEquals(PatientChatActivity.class.getName(), back.getComponent().getClassName());

        // the chat that is open (singleTask) gets the advice and sends it to the patient
        ActivityController<PatientChatActivity> chat = Robolectric.buildActivity(PatientChatActivity.class,
                new Intent().putExtra("userId", "p1")).setup();
        // The chat fragment is added asynchronously, so the test waits for it before handing over
        // the returned intent.
        ServerStandIn.waitFor(() -> chat.get().getSupportFragmentManager().findFragmentByTag("PatientChatFragment") != null);
        chat.newIntent(back);
        String push = body(request("pushImMsgByAdmin"));
        assertTrue(push, push.contains("\"msg\":\"处方建议\"") && push.contains("\"type\":\"prescription\"") && push.contains("\"id\":\"rx1\"")
                && push.contains("\"patientName\":\"张三\""));
    }

    @Test
    public void aPickedDrugIsAddedOnceWithItsPriceInYuan() throws Exception {
        ModifyPrescriptionActivity activity = prescribe();
        ListView list = activity.findViewById(R.id.base_listview);
        // selling_price 1250 must be shown as 12.5, that is divided by 100.
        QueryDrugResult.RowsBean drug = GsonUtil.toGson("{\"id\":\"drug1\",\"name\":\"布洛芬\",\"selling_price\":1250}", QueryDrugResult.RowsBean.class);
        Intent picked = new Intent(activity, ModifyPrescriptionActivity.class).putExtra(CommonConfig.OPEN, CommonConfig.OPEN)
                .putExtra("name", "一号药房").putExtra("id", "s1").putExtra("data", drug);
        // drug1 is already on the prescription from the demand, so it is refused with a toast and
        // the row count stays at 3: head, one drug and the submit row.
        modify.newIntent(picked);
        assertEquals("处方中已存在该药品,请重新选择!", ShadowToast.getTextOfLatestToast());
        assertEquals(3, list.getAdapter().getCount());

        // The same bean and intent are reused with a new id, which is now accepted.
        drug.setId("drug2");
        drug.setName("维C");
        modify.newIntent(picked.putExtra("data", drug));
        // A new drug adds one row, 3 to 4, placed at index 2 ahead of the submit row.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("维C|12.5", texts(row(list, 2), R.id.tv_durg_name, R.id.tv_durg_price));
    }
}
