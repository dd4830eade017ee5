/*
 * Tests DurgDosageActivity, which loads method, unit and rate choices when it starts, then
 * DiagnosisListActivity. The dosage helper queues that reply before building the activity and
 * waits for a rate label, so each test begins with the choices loaded. The intent extras pick the
 * mode. With a drug and a position, confirming returns result 99 with the edited drug and deleting
 * returns 98. With "open" and a catalogue row, confirming starts CommonPrescriptionDetailsActivity
 * with the price in yuan and the store id. The diagnosis picker queries only once text is typed,
 * and returns RESULT_OK with the tapped diagnosis.
 */
package com.caldenex.westernmedicine.ui.home.durg;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ScreenTest;
import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.bean.result.CommonPrescriptionDetailResult;
import com.caldenex.westernmedicine.bean.result.QueryDrugResult;
import com.caldenex.westernmedicine.ui.home.prescription.CommonPrescriptionDetailsActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dosage editor and diagnosis picker. */
@RunWith(RobolectricTestRunner.class)
public class DosageAndDiagnosisTest extends ScreenTest {
    /**
     * Each choice pairs a relateId with a display value, and rates also carry a code. Two rates
     * are given so matching must pick r3 for the saved text rather than the first entry.
     */
    private static final String DROP_DOWN = "{\"method\":[{\"relateId\":\"m1\",\"value\":\"口服\"}],"
            + "\"unit\":[{\"relateId\":\"u1\",\"value\":\"片\"}],\"rate\":[{\"relateId\":\"r1\",\"value\":\"每日一次\",\"code\":\"qd\"},"
            + "{\"relateId\":\"r3\",\"value\":\"每日三次\",\"code\":\"tid\"}]}";

    /**
     * answerNext queues the reply before setup because the activity requests the drop-down data as
     * it starts. take confirms that request was the first, and a non-empty rate label shows the
     * reply was applied.
     */
    private DurgDosageActivity dosage(Intent intent) throws Exception {
        answerNext(DROP_DOWN);
        DurgDosageActivity activity = Robolectric.buildActivity(DurgDosageActivity.class, intent).setup().get();
        assertEquals("/webDoctor/commonPrescription/findDropDownData", ServerStandIn.take(server).getPath());
        ServerStandIn.waitFor(() -> text(activity, R.id.tv_drug_evaluation_rate).length() > 0);
        return activity;
    }

    /**
     * The saved drug has dose 1, dosage 2 and day 3; position is the slot the edit should be
     * written back to.
     */
    private static Intent edit(int position) {
        CommonPrescriptionDetailResult.PrescriptionDrugEntitiesBean drug = new Gson().fromJson("{\"drugName\":\"布洛芬\","
                + "\"standard\":\"0.3g*24\",\"dose\":\"1\",\"dosage\":\"2\",\"day\":\"3\",\"rate\":\"每日三次\",\"unit\":\"片\",\"method\":\"口服\"}",
                CommonPrescriptionDetailResult.PrescriptionDrugEntitiesBean.class);
        return new Intent(RuntimeEnvironment.getApplication(), DurgDosageActivity.class).putExtra("data", drug).putExtra("position", position);
    }

    @Test
    public void editedDrugGoesBackWithItsPositionAndDoseFloorsAtZero() throws Exception {
        DurgDosageActivity activity = dosage(edit(1));
        assertEquals("布洛芬", text(activity, R.id.tv_durg_name));
        assertEquals("每日三次", text(activity, R.id.tv_drug_evaluation_rate));
        // The single-dose field shows the saved dosage of 2.
        assertEquals("2", text(activity, R.id.tv_single_dose_number));
        // The dose starts at 1: the first press brings it to 0 and the second leaves it at 0, the
        // floor.
        click(activity, R.id.iv_drugdosage_delete);
        click(activity, R.id.iv_drugdosage_delete);
        assertEquals("0", text(activity, R.id.tv_drugdosage_number));
        // The dose rises from 0 to 1, and the day count from 3 to 4.
        click(activity, R.id.iv_drugdosage_add);
        click(activity, R.id.iv_drugdosage_day_add);
        ((EditText) activity.findViewById(R.id.ed_remark)).setText("饭后");
        click(activity, R.id.tv_sure);

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(99, shadow.getResultCode());
        assertEquals(1, shadow.getResultIntent().getIntExtra("position", -1));
        CommonPrescriptionDetailResult.PrescriptionDrugEntitiesBean drug = shadow.getResultIntent().getParcelableExtra("data");
        assertEquals("1", drug.getDose());
        assertEquals("4", drug.getDay());
        assertEquals("饭后", drug.getRemark());
        // The saved rate text "每日三次" is matched against the drop-down values and stored as its
        // relateId r3.
        assertEquals("r3", drug.getMbfRate());
    }

    @Test
    public void aDrugWithNoMethodKeepsItsSavedRate() throws Exception {
        // This drug has a rate but no method, dose or unit.
        CommonPrescriptionDetailResult.PrescriptionDrugEntitiesBean drug = new Gson().fromJson("{\"drugName\":\"布洛芬\",\"rate\":\"每日三次\"}",
                CommonPrescriptionDetailResult.PrescriptionDrugEntitiesBean.class);
        DurgDosageActivity activity = dosage(new Intent(RuntimeEnvironment.getApplication(), DurgDosageActivity.class).putExtra("data", drug));
        // Even without a method, the rate label still shows the drug's saved rate rather than a
        // default.
        assertEquals("每日三次", text(activity, R.id.tv_drug_evaluation_rate));
    }

    @Test
    public void deletedDrugGoesBackWithItsPosition() throws Exception {
        DurgDosageActivity activity = dosage(edit(2));
        click(activity, R.id.tv_delete);
        // Deleting returns 98 with the same position, and the caller removes that slot.
        assertEquals(98, shadowOf(activity).getResultCode());
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("position", -1));
    }

    @Test
    public void pickedDrugGoesToTheCommonPrescriptionInYuan() throws Exception {
        // A catalogue row with price 1250 and stock 7.
        QueryDrugResult.RowsBean row = new Gson().fromJson("{\"id\":\"d1\",\"name\":\"布洛芬\",\"selling_price\":1250,\"stock\":7}",
                QueryDrugResult.RowsBean.class);
        // The "open" extra switches the screen to picking a new drug; name and id are the store's.
        DurgDosageActivity activity = dosage(new Intent(RuntimeEnvironment.getApplication(), DurgDosageActivity.class)
                .putExtra("open", "open").putExtra("data", row).putExtra("name", "一号药房").putExtra("id", "s1"));
        assertEquals("库存:7", text(activity, R.id.tv_goods_number));
        // The delete action is removed in pick mode because there is nothing to delete yet.
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.tv_delete).getVisibility());
        click(activity, R.id.tv_sure);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonPrescriptionDetailsActivity.class.getName(), next.getComponent().getClassName());
        CommonPrescriptionDetailResult.PrescriptionDrugEntitiesBean drug = next.getParcelableExtra("data");
        // The price is converted from 1250 to 12.5 before it is passed on.
        assertEquals(12.5, drug.getPrice(), 0);
        assertEquals("d1", drug.getDrugId());
        assertEquals("s1", next.getStringExtra("id"));
    }

    @Test
    public void typedDiagnosisIsSearchedAndTheTappedOneReturned() throws Exception {
        DiagnosisListActivity activity = Robolectric.buildActivity(DiagnosisListActivity.class).setup().get();
        click(activity, R.id.tv_search);
        // With an empty search box the button sends no request at all.
        assertEquals(0, server.getRequestCount());

        // The reply is queued before typing because typing alone triggers the query; no button
        // press follows.
        answerNext("{\"total\":1,\"rows\":[{\"id\":\"g1\",\"code\":\"J00\",\"name\":\"感冒\"}]}");
        ((EditText) activity.findViewById(R.id.ed_search)).setText("感");
        String body = body(nextRequest("/webDoctor/prescriptionManagement/queryDiagnosisList"));
        // The body carries the typed text as name and starts at page 1.
        assertTrue(body, body.contains("\"name\":\"感\"") && body.contains("\"pageNum\":1"));
        ListView list = activity.findViewById(R.id.lv_search);
        View first = shownRow(list, 0);
        assertEquals("感冒", text(first, R.id.tv_diagnosis));
        // Tapping a row returns RESULT_OK with the row's code and name copied into the diagnosis
        // bean.
        first.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        CommonPrescriptionDetailResult.DiseasePrescriptionEntitiesBean picked = shadowOf(activity).getResultIntent().getParcelableExtra("data");
        assertEquals("J00", picked.getDiseaseCode());
        assertEquals("感冒", picked.getDiseaseName());
    }
}
