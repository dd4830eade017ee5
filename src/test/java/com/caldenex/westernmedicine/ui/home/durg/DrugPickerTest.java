/*
 * Drives the drug-picking screens of a prescription opened as type 1 for store s1. Each backend
 * call is answered with canned JSON, and the test checks what each screen sends and where it hands
 * the chosen drug. SelectDrugListActivity shows the common drugs and the drug classes. A class
 * leads to DrugListActivity, which can switch stores, and both screens lead to
 * DurgSearchActicvity. Every picked drug has to come back to ModifyPrescriptionActivity with the
 * store's name and id, which picked checks.
 */
package com.caldenex.westernmedicine.ui.home.durg;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ScreenTest;
import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.bean.result.QueryDrugResult;
import com.caldenex.westernmedicine.config.CommonConfig;
import com.caldenex.westernmedicine.ui.home.grab.ModifyPrescriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking a drug by class or among the common ones, searching one, both for the prescription being written (type 1). */
@RunWith(RobolectricTestRunner.class)
public class DrugPickerTest extends ScreenTest {
    /**
     * A one-row drug page. selling_price 1250 shows as ￥12.50 on the class list, so the price is
     * in cents here. The common-drug answer instead gives "12.5" as text.
     */
    private static final String DRUGS = "{\"total\":1,\"rows\":[{\"id\":\"drug3\",\"drug_id\":\"drug3\",\"name\":\"阿莫西林\",\"factory\":\"二厂\","
            + "\"selling_price\":1250,\"stock\":5}]}";

    /** As the prescription opens it: its drugs' store is fixed. */
    private SelectDrugListActivity select() throws Exception {
        answerValue("findCommonMedicine", "[{\"drug_id\":\"drug1\",\"name\":\"布洛芬\",\"selling_price\":\"12.5\",\"stock\":\"3\"}]");
        answer("queryDrugClassList", "[{\"id\":\"c1\",\"categoryName\":\"抗生素\",\"children\":[{\"id\":\"c11\",\"categoryName\":\"青霉素类\"}]}]");
        // Type 1 plus the store's name and id, as the prescription passes them in.
        Intent intent = new Intent()
                .putExtra("type", 1).putExtra("name", "一号药房").putExtra("id", "s1");
        return Robolectric.buildActivity(SelectDrugListActivity.class, intent).setup().get();
    }

    private static QueryDrugResult.RowsBean picked(Intent intent) {
        // The intent must open the prescription and carry the OPEN extra set to
        // CommonConfig.OPEN's own value, together with the unchanged store name and id.
        assertEquals(ModifyPrescriptionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(CommonConfig.OPEN + "|一号药房|s1", intent.getStringExtra(CommonConfig.OPEN) + "|" + intent.getStringExtra("name") + "|"
                + intent.getStringExtra("id"));
        return intent.getParcelableExtra("data");
    }

    @Test
    public void aCommonDrugOrOneOfAClassGoesBackToThePrescription() throws Exception {
        SelectDrugListActivity activity = select();
        String common = body(request("findCommonMedicine"));
        // The common-drug request is scoped to the doctor d1 and to store s1.
        assertTrue(common, common.contains("\"doctorId\":\"d1\"") && common.contains("s1"));
        ListView commons = activity.findViewById(R.id.lv_dr);
        // Answers arrive asynchronously, so the test polls until the adapter holds the row.
        ServerStandIn.waitFor(() -> commons.getAdapter().getCount() == 1);
        assertEquals("布洛芬|￥12.5", texts(row(commons, 0), R.id.tv_durg_name, R.id.tv_durg_price));
        click(row(commons, 0).findViewById(R.id.tv_add));
        QueryDrugResult.RowsBean drug = picked(started(activity));
        // The common drug is converted on the way back: "12.5" becomes 1250, "3" becomes 3, and
        // the store s1 is filled in as supplier_id.
        assertEquals("drug1|1250|3|s1", drug.getId() + "|" + drug.getSelling_price() + "|" + drug.getStock() + "|" + drug.getSupplier_id());
        click(activity.findViewById(R.id.rl_hospite_name));   // the store is the prescription's
        assertTrue(dialog() == null || !dialog().isShowing());

        ListView classes = activity.findViewById(R.id.elv_drug);
        ServerStandIn.waitFor(() -> classes.getAdapter() != null);
        // Row 0 of the class list is an extra common-drugs entry, so the answered class c1 sits at
        // row 1.
        assertEquals("常用药", text(row(classes, 0), R.id.tv_type));
        click(row(classes, 1).findViewById(R.id.rl_type));
        // Tapping a class hides the common-drug list; the class's children show in the grid
        // instead.
        assertEquals(View.GONE, commons.getVisibility());
        GridView children = activity.findViewById(R.id.lv_drug);
        click(children.getAdapter().getView(0, null, children));
        Intent intent = started(activity);
        // The child class c11 goes on as drugid, and the store name travels in data, along with
        // type 1 and isopen true.
        assertEquals("s1|c11|一号药房|1|true", intent.getStringExtra("id") + "|" + intent.getStringExtra("drugid") + "|"
                + intent.getStringExtra("data") + "|" + intent.getIntExtra("type", 0) + "|" + intent.getBooleanExtra("isopen", false));

        answer("queryDrugListByDrugClass", DRUGS);
        answer("queryDrugstoreList", "[{\"id\":\"s1\",\"name\":\"一号药房\"}]");
        DrugListActivity list = Robolectric.buildActivity(DrugListActivity.class, intent).setup().get();
        // The path segments run class, store, page 1, page size 10.
        assertEquals("/webDoctor/drugList/queryDrugListByDrugClass/c11/s1/1/10", request("queryDrugListByDrugClass").getPath());
        ListView drugs = list.findViewById(R.id.lv_drug);
        ServerStandIn.waitFor(() -> drugs.getAdapter().getCount() == 1);
        // 1250 cents is formatted as ￥12.50 with two decimals, and the stock shows as the
        // remaining count.
        assertEquals("阿莫西林|￥12.50|剩余: 5", texts(row(drugs, 0), R.id.tv_goods_name, R.id.tv_goods_price, R.id.tv_goods_number));
        click(row(drugs, 0).findViewById(R.id.rl_add));
        assertEquals("drug3", picked(started(list)).getId());
        ServerStandIn.waitFor(() -> {   // its search, once the stores are in, hands the prescription on too
            click(more(list));
            return shadowOf(list).peekNextStartedActivity() != null;
        });
        Intent search = started(list);
        assertEquals(DurgSearchActicvity.class.getName() + "|1", search.getComponent().getClassName() + "|" + search.getIntExtra("type", 0));
    }

    @Test
    public void anotherStoreShowsOnlyItsOwnDrugsAndHandsOnItsName() throws Exception {
        // Two stores are offered, so the store header opens a picker rather than staying fixed.
        answer("queryDrugstoreList", "[{\"id\":\"s1\",\"name\":\"一号药房\"},{\"id\":\"s2\",\"name\":\"二号药房\"}]");
        answer("queryDrugListByDrugClass/c11/s2", DRUGS);
        // the first store's drugs come only after the user has switched
        server.enqueue(ServerStandIn.json("{\"code\":\"XYWY-200\",\"data\":" + DRUGS.replace("drug3", "drug9") + "}").setBodyDelay(1, TimeUnit.SECONDS));
        // Built the way the class screen starts this activity in the first test.
        Intent intent = new Intent().putExtra("id", "s1").putExtra("drugid", "c11").putExtra("data", "一号药房").putExtra("type", 1);
        DrugListActivity list = Robolectric.buildActivity(DrugListActivity.class, intent).setup().get();
        // The tap is repeated until the store list has loaded and the dialog appears.
        ServerStandIn.waitFor(() -> {
            click(list.findViewById(R.id.rl_hospite_name));
            return dialog() != null;
        });
        ((ListView) dialog().findViewById(R.id.pop_down_listview)).performItemClick(null, 1, 1);
        // Picking item 1 reloads the same class for store s2.
        assertEquals("/webDoctor/drugList/queryDrugListByDrugClass/c11/s2/1/10", request("queryDrugListByDrugClass/c11/s2").getPath());
        ListView drugs = list.findViewById(R.id.lv_drug);
        ServerStandIn.waitFor(() -> drugs.getAdapter().getCount() == 1);
        // This sleeps past the one-second delay of the s1 answer and then idles, so a late answer
        // for the old store would have landed. One row, and drug3 rather than drug9, means it did
        // not replace the list.
        Thread.sleep(1500);
        idle();
        assertEquals(1, drugs.getAdapter().getCount());
        click(row(drugs, 0).findViewById(R.id.rl_add));
        Intent added = started(list);
        // The added drug carries the name and id of the store switched to, not of the one the
        // screen opened with.
        assertEquals("drug3|二号药房|s2", ((QueryDrugResult.RowsBean) added.getParcelableExtra("data")).getId() + "|"
                + added.getStringExtra("name") + "|" + added.getStringExtra("id"));
    }

    @Test
    public void aSearchedDrugGoesBackToThePrescription() throws Exception {
        SelectDrugListActivity activity = select();
        click(more(activity));
        Intent intent = started(activity);
        // The search screen is opened with OPEN set to true, which marks the prescription flow.
        assertTrue(intent.getBooleanExtra(CommonConfig.OPEN, false));

        // Without the id field, drug3 can only reach picked through drug_id.
        answer("medicalDrug/queryDrug", DRUGS.replace("\"id\":\"drug3\",", ""));
        DurgSearchActicvity search = Robolectric.buildActivity(DurgSearchActicvity.class, intent).setup().get();
        // The search shows the prescription's store name without a store request.
        assertEquals("一号药房", text(search, R.id.tv_hospite_name));
        ((EditText) search.findViewById(R.id.ed_search)).setText("阿莫");
        click(search.findViewById(R.id.tv_search));
        // drugName is sent URL-encoded in UTF-8, together with the store id and page 1 of size 10.
        assertEquals("/webDoctor/medicalDrug/queryDrug?drugName=%E9%98%BF%E8%8E%AB&drugStoreId=s1&pageNum=1&pageSize=10", request("medicalDrug/queryDrug").getPath());
        ListView drugs = search.findViewById(R.id.lv_drug);
        ServerStandIn.waitFor(() -> drugs.getAdapter().getCount() == 1);
        click(row(drugs, 0).findViewById(R.id.rl_add));
        assertEquals("drug3", picked(started(search)).getId());
    }
}
