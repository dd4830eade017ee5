/*
 * Covers the doctor's common-drug list and the two ways of adding to it, all answered by a
 * MockWebServer. The list test loads rows, deletes one by drugId, searches by name, and opens the
 * picker from the more action. The class flow reads stores and drug classes, expands a class to
 * reach CoommonDrugListActivity, and adds a drug. The search flow starts CommonDurgSearchActicvity
 * with an explicit store list and adds a found drug. Catalogue prices arrive as 1250 and are shown
 * and sent as "12.50". Each add ends by starting CommonDrugsListActivity again.
 */
package com.caldenex.westernmedicine.ui.home.commondurg;

import android.content.Intent;
import android.widget.AbsListView;
import android.widget.EditText;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ScreenTest;
import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.bean.result.QueryDrugstoreListResult;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The doctor's common drugs, and adding catalogue drugs to them by class or by search. */
@RunWith(RobolectricTestRunner.class)
public class CommonDrugsTest extends ScreenTest {
    /**
     * Two stores; the first, s1, is the one both add flows are expected to use as supplier.
     */
    private static final String STORES = "[{\"id\":\"s1\",\"name\":\"一号药房\"},{\"id\":\"s2\",\"name\":\"二号药房\"}]";
    /**
     * One catalogue drug with id d1, primary_id p1 and selling_price 1250; which id is sent
     * depends on the screen that adds it.
     */
    private static final String DRUGS = "{\"total\":1,\"rows\":[{\"id\":\"d1\",\"primary_id\":\"p1\","
            + "\"name\":\"布洛芬\",\"selling_price\":1250,\"packing_specification\":\"0.3g*24\",\"IsPrescription\":\"Y\"}]}";
    /**
     * A JSON string "1" is used as the success value of the add and delete answers.
     */
    private static final String OK = "\"1\"";

    @Test
    public void commonDrugsAreListedSearchedAndDeleted() throws Exception {
        // The common list already gives prices as yuan strings, so "12.50" is shown unchanged; the
        // second drug has no price.
        answerValue("/patient/webDoctor/findCommonMedicineTwo", "[{\"drug_id\":\"d1\","
                + "\"name\":\"布洛芬\",\"selling_price\":\"12.50\",\"isPrescription\":\"Y\"},{\"drug_id\":\"d2\",\"name\":\"板蓝根\"}]");
        answerValue("/patient/webDoctor/delCommonMedicine", OK);
        CommonDrugsListActivity activity = Robolectric.buildActivity(CommonDrugsListActivity.class).setup().get();
        AbsListView list = activity.findViewById(R.id.lv_drug);
        assertEquals("12.50", text(shownRow(list, 0), R.id.tv_durg_price));
        assertEquals("布洛芬", text(shownRow(list, 0), R.id.tv_durg_name));
        // The list request carries the doctor id in its JSON body.
        assertTrue(request("/patient/webDoctor/findCommonMedicineTwo").getBody().readUtf8().contains("\"doctorId\":\"d1\""));

        shownRow(list, 0).findViewById(R.id.tv_delete).performClick();
        // The delete body carries only the drug_id of the tapped row, renamed to drugId.
        assertEquals("{\"drugId\":\"d1\"}", request("/patient/webDoctor/delCommonMedicine").getBody().readUtf8());
        // After the delete, one row remains and the second drug moves to position 0.
        ServerStandIn.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("板蓝根", text(shownRow(list, 0), R.id.tv_durg_name));

        // A new answer is registered before searching, so the search result can be told apart from
        // the first list.
        answerValue("/patient/webDoctor/findCommonMedicineTwo", "[{\"drug_id\":\"d3\",\"name\":\"布洛芬缓释胶囊\"}]");
        ((EditText) activity.findViewById(R.id.ed_search)).setText("布洛");
        click(activity, R.id.tv_search);
        // The typed text is sent in the request body.
        assertTrue(request("/patient/webDoctor/findCommonMedicineTwo").getBody().readUtf8().contains("布洛"));
        ServerStandIn.waitFor(() -> "布洛芬缓释胶囊".equals(text(list.getChildAt(0), R.id.tv_durg_name)));

        more(activity).performClick();
        assertEquals(SelectCommonDrugListActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void drugOfAClassIsAddedWithItsPriceInYuan() throws Exception {
        answer("/webDoctor/drugstore/queryDrugstoreList", STORES);
        answer("/webDoctor/drugClassList/queryDrugClassList", "[{\"categoryName\":\"西药\","
                + "\"children\":[{\"id\":\"c1\",\"categoryName\":\"感冒药\"}]}]");
        SelectCommonDrugListActivity select = Robolectric.buildActivity(SelectCommonDrugListActivity.class).setup().get();
        ServerStandIn.waitFor(() -> "一号药房".equals(text(select, R.id.tv_hospite_name)));
        // Tapping the first group reveals its child classes in the grid below it.
        shownRow(select.findViewById(R.id.elv_drug), 0).findViewById(R.id.rl_type).performClick();
        AbsListView grid = select.findViewById(R.id.lv_drug);
        // Tapping class c1 starts the drug list for that class with the default store.
        shownRow(grid, 0).findViewById(R.id.tv_type).performClick();
        Intent open = shadowOf(select).getNextStartedActivity();
        assertEquals(CoommonDrugListActivity.class.getName(), open.getComponent().getClassName());

        // The list path is class c1, store s1, page 1, size 10, so the intent must carry both the
        // class and the store.
        answer("/webDoctor/drugList/queryDrugListByDrugClass/c1/s1/1/10", DRUGS);
        answerValue("/patient/webDoctor/addCommonMedicine", OK);
        CoommonDrugListActivity activity = Robolectric.buildActivity(CoommonDrugListActivity.class, open).setup().get();
        AbsListView list = activity.findViewById(R.id.lv_drug);
        // 1250 is divided by 100 and shown with two decimals as 12.50.
        assertEquals("12.50", text(shownRow(list, 0), R.id.tv_durg_price));
        assertEquals("一号药房", text(activity, R.id.tv_hospite_name));
        shownRow(list, 0).findViewById(R.id.tv_add).performClick();
        String body = request("/patient/webDoctor/addCommonMedicine").getBody().readUtf8();
        // The add body carries drugId d1, the price as the string "12.50", and the first store s1
        // as supplierId.
        assertTrue(body, body.contains("\"drugId\":\"d1\"") && body.contains("\"sellingPrice\":\"12.50\"") && body.contains("\"supplierId\":\"s1\""));
        // The add reply arrives asynchronously, so the test waits for the activity started after
        // it.
        assertEquals(CommonDrugsListActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());
    }

    @Test
    public void searchedDrugIsAddedUnderItsPrimaryId() throws Exception {
        answer("/webDoctor/medicalDrug/queryDrug", DRUGS);
        answerValue("/patient/webDoctor/addCommonMedicine", OK);
        // Gson parses STORES into an array, which is then wrapped in an ArrayList because
        // putParcelableArrayListExtra requires one.
        ArrayList<QueryDrugstoreListResult> stores = new ArrayList<>(Arrays.asList(new Gson().fromJson(STORES, QueryDrugstoreListResult[].class)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonDurgSearchActicvity.class)
                .putExtra("id", "s1").putExtra("name", "一号药房").putParcelableArrayListExtra("data", stores);
        CommonDurgSearchActicvity activity = Robolectric.buildActivity(CommonDurgSearchActicvity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.ed_search)).setText("布洛芬");
        click(activity, R.id.tv_search);
        // The query string holds the URL-encoded UTF-8 drug name, the store id from the intent,
        // and page 1 of 10.
        assertEquals("/webDoctor/medicalDrug/queryDrug?drugName=%E5%B8%83%E6%B4%9B%E8%8A%AC&drugStoreId=s1&pageNum=1&pageSize=10",
                request("/webDoctor/medicalDrug/queryDrug").getPath());
        AbsListView list = activity.findViewById(R.id.lv_drug);
        shownRow(list, 0).findViewById(R.id.tv_add).performClick();
        String body = request("/patient/webDoctor/addCommonMedicine").getBody().readUtf8();
        // This screen sends primary_id p1 rather than id d1, and isPrescription "N" even though
        // the catalogue row has IsPrescription "Y".
        assertTrue(body, body.contains("\"drugId\":\"p1\"") && body.contains("\"isPrescription\":\"N\"") && body.contains("\"sellingPrice\":\"12.50\""));
        assertEquals(CommonDrugsListActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());
    }
}
