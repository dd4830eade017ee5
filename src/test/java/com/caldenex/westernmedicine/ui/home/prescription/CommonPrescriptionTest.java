/*
 * Exercises the common prescription screens under Robolectric: the tabbed PrescriptionActivity
 * list with its delete confirmation, and CommonPrescriptionDetailsActivity in edit, add and open
 * modes. Results flow back by request code: the details screen finishes with 99 after saving an
 * edit or a new prescription, and the list reloads for 99 but not for RESULT_OK. The last test
 * follows a common prescription picked for a consulting order into addPrescription and back to the
 * chat, then hands the details' result to the picker so it closes too.
 */
package com.caldenex.westernmedicine.ui.home.prescription;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ScreenTest;
import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.bean.result.CommonPrescriptionDetailResult;
import com.caldenex.westernmedicine.bean.result.QueryConsultingOrderResult;
import com.caldenex.westernmedicine.ui.home.durg.DiagnosisListActivity;
import com.caldenex.westernmedicine.ui.home.durg.DurgDosageActivity;
import com.caldenex.westernmedicine.ui.home.durg.SelectDrugListActivity;
import com.caldenex.westernmedicine.ui.patient.chat.PatientChatActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Prescription tabs, common prescriptions and their details screen, one picked in the chat and prescribed. */
@RunWith(RobolectricTestRunner.class)
public class CommonPrescriptionTest extends ScreenTest {
    /**
     * One prescription cp1 with one diagnosis and two drugs, enough to check how names are joined.
     */
    private static final String LIST = "{\"total\":1,\"rows\":[{\"id\":\"cp1\",\"supplierName\":\"一号药房\","
            + "\"diseasePrescriptionEntities\":[{\"diseaseName\":\"感冒\"}],\"prescriptionDrugEntities\":[{\"drugName\":\"布洛芬\"},{\"drugName\":\"板蓝根\"}]}]}";

    /**
     * Parses a bean with plain Gson, for extras the screens expect as objects.
     */
    private static <T> T bean(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    /**
     * Opens the list and checks the first page request: doctor d1, page 1, size 10.
     */
    private PrescriptionActivity prescriptions() throws Exception {
        answer("queryCommonPrescriptionList", LIST);
        PrescriptionActivity activity = open(PrescriptionActivity.class);
        assertEquals("/webDoctor/commonPrescription/queryCommonPrescriptionList/d1/1/10", request("queryCommonPrescriptionList").getPath());
        return activity;
    }

    @Test
    public void tabsShowCommonPrescriptionsAndRecords() throws Exception {
        PrescriptionActivity activity = prescriptions();
        View row = row(activity.findViewById(R.id.base_listview), 1, 0);
        assertEquals("一号药房", text(row, R.id.tv_hospite_name));
        assertEquals("感冒;  ", text(row, R.id.tv_diagnosis));
        // Each name is followed by a semicolon and two spaces, the last one too, so two drugs give
        // 布洛芬;  板蓝根;  .
        assertEquals("布洛芬;  板蓝根;  ", text(row, R.id.tv_drug_name));

        // Tapping rb_medicine does not move the check off rb_commone.
        click(activity, R.id.rb_medicine);
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_commone)).isChecked());
        answer("queryPrescriptionRecords", "{\"total\":0,\"rows\":[]}");
        // The records tab loads its own first page, page 1 and size 10, and hides the common list
        // fragment.
        click(activity, R.id.rb_record);
        assertEquals("/webDoctor/prescriptionManagement/queryPrescriptionRecords/d1/1/10", request("queryPrescriptionRecords").getPath());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("CommonPrescriptionFragment").isHidden());
    }

    @Test
    public void rowsAndAddOpenTheDetailsAndOnly99Reloads() throws Exception {
        PrescriptionActivity activity = prescriptions();
        click(row(activity.findViewById(R.id.base_listview), 1, 0).findViewById(R.id.tv_play));
        Intent details = started(activity);
        assertEquals(CommonPrescriptionDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("cp1", details.getStringExtra("id"));
        click(activity, R.id.ll_add);
        Intent add = started(activity);
        assertEquals("add", add.getStringExtra("type"));

        // RESULT_OK from the details triggers no reload: the request count stays at the single
        // list load.
        shadowOf(activity).receiveResult(details, Activity.RESULT_OK, null);
        idle();
        assertEquals(1, server.getRequestCount());
        // Result code 99 is the one that reloads the list.
        shadowOf(activity).receiveResult(add, 99, null);
        assertEquals("/webDoctor/commonPrescription/queryCommonPrescriptionList/d1/1/10", request("queryCommonPrescriptionList").getPath());
    }

    @Test
    public void commonPrescriptionIsDeletedOnlyAfterConfirmation() throws Exception {
        PrescriptionActivity activity = prescriptions();
        ListView list = activity.findViewById(R.id.base_listview);
        click(row(list, 1, 0).findViewById(R.id.tv_delete));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要删除此处方？", text(dialog.getWindow().getDecorView(), R.id.context_text));
        // Cancelling sends nothing, so the only request is still the list load.
        click(dialog.findViewById(R.id.negativeButton));
        assertEquals(1, server.getRequestCount());

        click(row(list, 1, 0).findViewById(R.id.tv_delete));
        // Confirming issues DELETE with the prescription id in the path, and the row then leaves
        // the list.
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.positiveButton));
        RecordedRequest delete = request("delCommonPrescriptionDetail");
        assertEquals("DELETE /webDoctor/commonPrescription/delCommonPrescriptionDetail/cp1", delete.getMethod() + " " + delete.getPath());
        ServerStandIn.waitFor(() -> list.getAdapter().getCount() == 0);
    }

    @Test
    public void openedPrescriptionIsEditedAndUpdated() throws Exception {
        // Two drugs, a and b; the adapter holds one row more than the drugs, which the counts
        // below bear out, so there are 3 rows here.
        answer("queryCommonPrescriptionDetail", "{\"id\":\"cp1\",\"doctorId\":\"d1\",\"supplierName\":\"一号药房\",\"diseasePrescriptionEntities\":[{\"diseaseName\":\"感冒\"}],"
                + "\"prescriptionDrugEntities\":[{\"drugId\":\"a\",\"drugName\":\"布洛芬\",\"dose\":\"1\"},{\"drugId\":\"b\",\"drugName\":\"板蓝根\",\"dose\":\"2\"}]}");
        CommonPrescriptionDetailsActivity activity = open(CommonPrescriptionDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommonPrescriptionDetailsActivity.class).putExtra("id", "cp1"));
        assertEquals("/webDoctor/commonPrescription/queryCommonPrescriptionDetail/cp1", request("queryCommonPrescriptionDetail").getPath());
        ListView list = activity.findViewById(R.id.base_listview);
        assertEquals("布洛芬", text(row(list, 3, 1), R.id.tv_durg_name));
        assertEquals("一号药房", text(activity, R.id.tv_hospite_name));
        assertEquals("感冒", text(activity, R.id.tv_disease_one));

        // Tapping a drug opens the dosage screen with that drug's position, 0 for 布洛芬.
        click(row(list, 3, 1));
        Intent dosage = started(activity);
        assertEquals(DurgDosageActivity.class.getName(), dosage.getComponent().getClassName());
        assertEquals(0, dosage.getIntExtra("position", -1));
        // Code 98 at position 0 drops 布洛芬, then code 99 at position 0 replaces what is now there
        // (板蓝根, dose 2) with dose 5; rows go from 3 to 2, since 99 replaces rather than adds.
        shadowOf(activity).receiveResult(dosage, 98, new Intent().putExtra("position", 0));
        shadowOf(activity).receiveResult(dosage, 99, new Intent().putExtra("position", 0).putExtra("data",
                bean("{\"drugId\":\"b\",\"drugName\":\"板蓝根\",\"dose\":\"5\"}", CommonPrescriptionDetailResult.PrescriptionDrugEntitiesBean.class)));
        assertEquals(2, list.getAdapter().getCount());

        click(activity, R.id.tv_add_diagnosis);
        Intent diagnosis = started(activity);
        assertEquals(DiagnosisListActivity.class.getName(), diagnosis.getComponent().getClassName());
        shadowOf(activity).receiveResult(diagnosis, Activity.RESULT_OK, new Intent().putExtra("data",
                bean("{\"diseaseName\":\"咳嗽\",\"diseaseCode\":\"R05\"}", CommonPrescriptionDetailResult.DiseasePrescriptionEntitiesBean.class)));
        // Tapping the first diagnosis removes 感冒, so 咳嗽 moves into the first slot and the second
        // slot is hidden; the update body holds 咳嗽 alone.
        click(activity, R.id.tv_disease_one);
        assertEquals("咳嗽", text(activity, R.id.tv_disease_one));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_disease_two).getVisibility());

        // Saving an opened prescription sends a PUT with the edited drugs and diagnoses, then
        // finishes with 99.
        click(more(activity));
        RecordedRequest update = request("updateCommonPrescription");
        assertEquals("PUT /webDoctor/commonPrescription/updateCommonPrescription", update.getMethod() + " " + update.getPath());
        String body = update.getBody().readUtf8();
        // The returned drug bean has no price, and it is sent as 0.0, the default of a numeric
        // field.
        assertTrue(body, body.contains("\"id\":\"cp1\"") && body.contains("\"commonUsePrescriptDetails\":[{\"drugId\":\"b\",\"drugName\":\"板蓝根\",\"price\":0.0,\"dose\":\"5\"")
                && body.contains("\"commonUsePrescriptDiseases\":[{\"diseaseCode\":\"R05\",\"diseaseName\":\"咳嗽\"}]"));
        ServerStandIn.waitFor(activity::isFinishing);
        assertEquals(99, shadowOf(activity).getResultCode());
    }

    @Test
    public void newPrescriptionTakesDrugsFromTheDosageScreenAndIsAdded() throws Exception {
        // Type add starts an empty prescription without any request.
        ActivityController<CommonPrescriptionDetailsActivity> controller = Robolectric.buildActivity(CommonPrescriptionDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommonPrescriptionDetailsActivity.class).putExtra("type", "add")).setup();
        CommonPrescriptionDetailsActivity activity = controller.get();
        // A drug arrives by newIntent with open, the supplier's name and id; it adds one drug row
        // and sets the supplier that the picker and the add request then carry.
        controller.newIntent(new Intent().putExtra("open", "open").putExtra("name", "一号药房").putExtra("id", "s1").putExtra("data",
                bean("{\"drugId\":\"a\",\"drugName\":\"布洛芬\",\"dose\":\"1\",\"price\":12.5}", CommonPrescriptionDetailResult.PrescriptionDrugEntitiesBean.class)));
        assertEquals("布洛芬", text(row(activity.findViewById(R.id.base_listview), 2, 1), R.id.tv_durg_name));
        assertEquals("一号药房", text(activity, R.id.tv_hospite_name));
        assertEquals(0, server.getRequestCount());
        click(activity, R.id.tv_add_drug);
        Intent picker = started(activity);
        assertEquals(SelectDrugListActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("一号药房 s1", picker.getStringExtra("name") + " " + picker.getStringExtra("id"));

        // Saving a new prescription posts addCommonPrescription with doctor d1 and the supplier,
        // then finishes with 99.
        click(more(activity));
        RecordedRequest add = request("addCommonPrescription");
        assertEquals("/webDoctor/commonPrescription/addCommonPrescription", add.getPath());
        String body = add.getBody().readUtf8();
        assertTrue(body, body.contains("\"doctorId\":\"d1\"") && body.contains("\"supplierName\":\"一号药房\"") && body.contains("\"supplierId\":\"s1\""));
        ServerStandIn.waitFor(activity::isFinishing);
        assertEquals(99, shadowOf(activity).getResultCode());
    }

    @Test
    public void aPrescriptionPickedInTheChatIsPrescribedForTheOrderAndClosesThePicker() throws Exception {
        answer("queryCommonPrescriptionList", LIST);
        answer("queryCommonPrescriptionDetail", "{\"id\":\"cp1\",\"supplierName\":\"一号药房\",\"diseasePrescriptionEntities\":[{\"diseaseName\":\"感冒\"}],"
                + "\"prescriptionDrugEntities\":[{\"drugId\":\"a\",\"drugName\":\"布洛芬\",\"supplierId\":\"s1\",\"dose\":\"1\"}]}");
        answer("addPrescription", "{\"id\":\"rx1\",\"amount\":\"12.5\"}");
        // The consulting order given to the picker supplies the inquiryId and patientId of the
        // prescription that is sent.
        QueryConsultingOrderResult order = bean("{\"inquiryId\":\"o1\",\"orderType\":\"textConsult\",\"patientId\":\"p1\",\"patientName\":\"张三\"}",
                QueryConsultingOrderResult.class);
        CommonPrescriptionActivity picker = open(CommonPrescriptionActivity.class, intent(CommonPrescriptionActivity.class).putExtra("data", order));
        // In the picker a row opens the details with its id and type open.
        click(row(picker.findViewById(R.id.base_listview), 1, 0));
        Intent picked = started(picker);
        assertEquals("cp1|open", picked.getStringExtra("id") + "|" + picked.getStringExtra("type"));

        CommonPrescriptionDetailsActivity details = open(CommonPrescriptionDetailsActivity.class, picked);
        ListView drugs = details.findViewById(R.id.base_listview);
        // One drug plus the extra row gives 2.
        ServerStandIn.waitFor(() -> drugs.getAdapter().getCount() == 2);
        // In open mode saving asks for confirmation, then sends addPrescription for the order.
        click(more(details));
        ((androidx.appcompat.app.AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String sent = body(request("addPrescription"));
        assertTrue(sent, sent.contains("\"inquiryId\":\"o1\"") && sent.contains("\"patientId\":\"p1\"") && sent.contains("\"drugName\":\"布洛芬\"")
                && sent.contains("\"diseaseName\":\"感冒\""));
        // The details start the chat and finish, and updateCommonPrescription is never called.
        assertEquals(PatientChatActivity.class.getName(), waitForStarted(details).getComponent().getClassName());
        assertTrue(details.isFinishing());
        assertEquals(0, count("updateCommonPrescription"));
        // The details' result code is handed to the picker, which then finishes as well.
        shadowOf(picker).receiveResult(picked, shadowOf(details).getResultCode(), null);
        assertTrue(picker.isFinishing());
    }
}
