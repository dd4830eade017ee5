/*
 * Covers AfterDiagnosisActivity's two tabs, reported and not reported, each a fragment whose list
 * is filled from findReportList, plus the details screen for one report. A reply is queued before
 * each action that triggers a request, and the status value in the request body tells which tab
 * asked. The details test waits for the remark field before reading the others, because the reply
 * is applied after setup returns.
 */
package com.caldenex.westernmedicine.ui.patient.after;

import android.content.Intent;
import android.widget.ListView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ScreenTest;
import com.caldenex.westernmedicine.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The after-diagnosis reports, reported and not reported, and one report's details. */
@RunWith(RobolectricTestRunner.class)
public class AfterDiagnosisActivityTest extends ScreenTest {

    /**
     * Finds a tab's fragment by the simple name of its class, used as the tag, and returns its
     * list. It needs the fragment's view to exist, so each call comes after that tab is shown.
     */
    private static ListView list(AfterDiagnosisActivity activity, Class<?> tab) {
        return activity.getSupportFragmentManager().findFragmentByTag(tab.getSimpleName()).getView().findViewById(R.id.base_listview);
    }

    @Test
    public void tabsListReportsAndAReportOpensItsDetails() throws Exception {
        // Queued before setup, since the reported tab requests its first page during setup.
        server.enqueue(ServerStandIn.json("{\"value\":[{\"reportId\":\"r1\",\"patientName\":\"张三\",\"diseaseDesc\":\"头痛\"}]}"));
        AfterDiagnosisActivity activity = Robolectric.buildActivity(AfterDiagnosisActivity.class).setup().get();
        assertEquals("{\"doctorId\":\"d1\",\"status\":\"reported\",\"pageNum\":0,\"pageSize\":10}", body(nextRequest("/patient/webDoctor/findReportList")));
        ListView reported = list(activity, ReportFragment.class);
        waitRows(reported, 1);
        // Clicking a report starts the details screen with the reportId r1 as the id extra.
        click(row(reported, 0));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(AfterDiagnosisDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("r1", details.getStringExtra("id"));

        server.enqueue(ServerStandIn.json("{\"value\":[{\"patientName\":\"李四\"},{\"patientName\":\"王五\"}]}"));
        // Switching to the second tab sends the same request with status notReported.
        click(activity.findViewById(R.id.tv_not_report));
        assertEquals("{\"doctorId\":\"d1\",\"status\":\"notReported\",\"pageNum\":0,\"pageSize\":10}", body(nextRequest("/patient/webDoctor/findReportList")));
        ListView notReported = list(activity, NotReportFragment.class);
        waitRows(notReported, 2);
        // Both rows of the second reply are shown in order.
        assertEquals("王五", text(row(notReported, 1), R.id.tv_user_name));
    }

    @Test
    public void detailsShowTheReport() throws Exception {
        server.enqueue(ServerStandIn.json("{\"value\":{\"patientName\":\"张三\",\"sex\":\"female\",\"age\":40,\"diseaseDesc\":\"头痛\",\"remark\":\"服药后好转\"}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AfterDiagnosisDetailsActivity.class).putExtra("id", "r1");
        AfterDiagnosisDetailsActivity activity = Robolectric.buildActivity(AfterDiagnosisDetailsActivity.class, intent).setup().get();
        // The id extra becomes reportId in the request body.
        assertEquals("{\"reportId\":\"r1\"}", body(nextRequest("/patient/webDoctor/findReporDetailsD")));
        ServerStandIn.waitFor(() -> "服药后好转".equals(text(activity.getWindow().getDecorView(), R.id.tv_remark)));
        // Sex female and age 40 are rendered as label text, the age with its unit.
        assertEquals("张三 女 40岁", text(activity.getWindow().getDecorView(), R.id.tv_user_name) + " "
                + text(activity.getWindow().getDecorView(), R.id.iv_user_sex) + " " + text(activity.getWindow().getDecorView(), R.id.tv_user_age));
    }
}
