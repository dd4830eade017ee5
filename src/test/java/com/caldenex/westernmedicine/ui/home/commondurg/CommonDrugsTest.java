package com.caldenex.westernmedicine.ui.home.commondurg;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.bean.UserInfoBean;
import com.caldenex.westernmedicine.bean.result.QueryDrugstoreListResult;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C5–C7: the doctor's common drugs, and adding catalogue drugs to them by class or by search. */
@RunWith(RobolectricTestRunner.class)
public class CommonDrugsTest {
    private static final String STORES = "{\"code\":\"XYWY-200\",\"data\":[{\"id\":\"s1\",\"name\":\"一号药房\"},{\"id\":\"s2\",\"name\":\"二号药房\"}]}";
    private static final String DRUGS = "{\"code\":\"XYWY-200\",\"data\":{\"total\":1,\"rows\":[{\"id\":\"d1\",\"primary_id\":\"p1\","
            + "\"name\":\"布洛芬\",\"selling_price\":1250,\"packing_specification\":\"0.3g*24\",\"IsPrescription\":\"Y\"}]}}";
    private static final String OK = "{\"code\":\"XYWY-200\",\"value\":\"1\"}";
    private final Map<String, String> answers = new HashMap<>();
    private final Map<String, RecordedRequest> requests = new HashMap<>();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = ServerStandIn.start();
        // several screens ask in parallel: answer by path instead of by order
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath().split("\\?")[0];
                synchronized (requests) {
                    requests.put(path, request);
                }
                return ServerStandIn.json(answers.getOrDefault(path, "{\"code\":\"XYWY-500\",\"message\":\"?\"}"));
            }
        });
        UserInfoBean user = new UserInfoBean();
        user.setUserId("d1");
        UserUtil.save(RuntimeEnvironment.getApplication(), user);
    }

    @After
    public void tearDown() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        server.shutdown();
    }

    private RecordedRequest request(String path) throws Exception {
        ServerStandIn.waitFor(() -> {
            synchronized (requests) {
                return requests.containsKey(path);
            }
        });
        synchronized (requests) {
            return requests.remove(path);
        }
    }

    private static <T extends View> T text(AbsListView list, int row, int id) throws Exception {
        ServerStandIn.waitFor(() -> list.getChildCount() > row);
        return list.getChildAt(row).findViewById(id);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void commonDrugsAreListedSearchedAndDeleted() throws Exception {
        answers.put("/patient/webDoctor/findCommonMedicineTwo", "{\"code\":\"XYWY-200\",\"value\":[{\"drug_id\":\"d1\","
                + "\"name\":\"布洛芬\",\"selling_price\":\"12.50\",\"isPrescription\":\"Y\"},{\"drug_id\":\"d2\",\"name\":\"板蓝根\"}]}");
        answers.put("/patient/webDoctor/delCommonMedicine", OK);
        CommonDrugsListActivity activity = Robolectric.buildActivity(CommonDrugsListActivity.class).setup().get();
        AbsListView list = activity.findViewById(R.id.lv_drug);
        assertEquals("12.50", CommonDrugsTest.<TextView>text(list, 0, R.id.tv_durg_price).getText().toString());
        assertEquals("布洛芬", CommonDrugsTest.<TextView>text(list, 0, R.id.tv_durg_name).getText().toString());
        assertTrue(request("/patient/webDoctor/findCommonMedicineTwo").getBody().readUtf8().contains("\"doctorId\":\"d1\""));

        text(list, 0, R.id.tv_delete).performClick();
        assertEquals("{\"drugId\":\"d1\"}", request("/patient/webDoctor/delCommonMedicine").getBody().readUtf8());
        ServerStandIn.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("板蓝根", CommonDrugsTest.<TextView>text(list, 0, R.id.tv_durg_name).getText().toString());

        answers.put("/patient/webDoctor/findCommonMedicineTwo", "{\"code\":\"XYWY-200\",\"value\":[{\"drug_id\":\"d3\",\"name\":\"布洛芬缓释胶囊\"}]}");
        ((EditText) activity.findViewById(R.id.ed_search)).setText("布洛");
        click(activity, R.id.tv_search);
        assertTrue(request("/patient/webDoctor/findCommonMedicineTwo").getBody().readUtf8().contains("布洛"));
        ServerStandIn.waitFor(() -> "布洛芬缓释胶囊".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_durg_name)).getText().toString()));

        ((ViewGroup) activity.findViewById(R.id.title)).getChildAt(2).performClick();
        assertEquals(SelectCommonDrugListActivity.class.getName(), started(activity));
    }

    @Test
    public void drugOfAClassIsAddedWithItsPriceInYuan() throws Exception {
        answers.put("/webDoctor/drugstore/queryDrugstoreList", STORES);
        answers.put("/webDoctor/drugClassList/queryDrugClassList", "{\"code\":\"XYWY-200\",\"data\":[{\"categoryName\":\"西药\","
                + "\"children\":[{\"id\":\"c1\",\"categoryName\":\"感冒药\"}]}]}");
        SelectCommonDrugListActivity select = Robolectric.buildActivity(SelectCommonDrugListActivity.class).setup().get();
        ServerStandIn.waitFor(() -> "一号药房".equals(((TextView) select.findViewById(R.id.tv_hospite_name)).getText().toString()));
        text(select.findViewById(R.id.elv_drug), 0, R.id.rl_type).performClick();
        AbsListView grid = select.findViewById(R.id.lv_drug);
        text(grid, 0, R.id.tv_type).performClick();
        Intent open = shadowOf(select).getNextStartedActivity();
        assertEquals(CoommonDrugListActivity.class.getName(), open.getComponent().getClassName());

        answers.put("/webDoctor/drugList/queryDrugListByDrugClass/c1/s1/1/10", DRUGS);
        answers.put("/patient/webDoctor/addCommonMedicine", OK);
        CoommonDrugListActivity activity = Robolectric.buildActivity(CoommonDrugListActivity.class, open).setup().get();
        AbsListView list = activity.findViewById(R.id.lv_drug);
        assertEquals("12.50", CommonDrugsTest.<TextView>text(list, 0, R.id.tv_durg_price).getText().toString());
        assertEquals("一号药房", ((TextView) activity.findViewById(R.id.tv_hospite_name)).getText().toString());
        text(list, 0, R.id.tv_add).performClick();
        String body = request("/patient/webDoctor/addCommonMedicine").getBody().readUtf8();
        assertTrue(body, body.contains("\"drugId\":\"d1\"") && body.contains("\"sellingPrice\":\"12.50\"") && body.contains("\"supplierId\":\"s1\""));
        ServerStandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(CommonDrugsListActivity.class.getName(), started(activity));
    }

    @Test
    public void searchedDrugIsAddedUnderItsPrimaryId() throws Exception {
        answers.put("/webDoctor/medicalDrug/queryDrug", DRUGS);
        answers.put("/patient/webDoctor/addCommonMedicine", OK);
        ArrayList<QueryDrugstoreListResult> stores = new ArrayList<>(Arrays.asList(new Gson().fromJson(
                STORES.substring(STORES.indexOf('['), STORES.length() - 1), QueryDrugstoreListResult[].class)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonDurgSearchActicvity.class)
                .putExtra("id", "s1").putExtra("name", "一号药房").putParcelableArrayListExtra("data", stores);
        CommonDurgSearchActicvity activity = Robolectric.buildActivity(CommonDurgSearchActicvity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.ed_search)).setText("布洛芬");
        click(activity, R.id.tv_search);
        assertEquals("/webDoctor/medicalDrug/queryDrug?drugName=%E5%B8%83%E6%B4%9B%E8%8A%AC&drugStoreId=s1&pageNum=1&pageSize=10",
                request("/webDoctor/medicalDrug/queryDrug").getPath());
        AbsListView list = activity.findViewById(R.id.lv_drug);
        text(list, 0, R.id.tv_add).performClick();
        String body = request("/patient/webDoctor/addCommonMedicine").getBody().readUtf8();
        assertTrue(body, body.contains("\"drugId\":\"p1\"") && body.contains("\"isPrescription\":\"N\"") && body.contains("\"sellingPrice\":\"12.50\""));
        ServerStandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(CommonDrugsListActivity.class.getName(), started(activity));
    }
}
