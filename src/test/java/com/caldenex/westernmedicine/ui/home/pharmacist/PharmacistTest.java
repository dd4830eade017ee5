/*
 * Covers the pharmacist side under Robolectric: the list of prescriptions awaiting audit, the
 * audited history and the audit screen, with server answers queued in request order by answerNext.
 * The user saved by login decides the audit path: with pushMode 0 approval or rejection posts
 * pharmacistauditRx directly, while pushMode 1 signs first and stops at a toast when no
 * certificate user is enrolled. audit() builds the audit screen for prescription rx1, and
 * awaitAudit() collects the final audit request once that screen has finished with RESULT_OK.
 */
package com.caldenex.westernmedicine.ui.home.pharmacist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ScreenTest;
import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.bean.UserInfoBean;
import com.caldenex.westernmedicine.bean.result.QueryPharmacistPrescriptionReult;
import com.caldenex.westernmedicine.ui.WebViewActivity;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.org.bjca.signet.component.core.activity.SignetCoreApi;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The prescriptions awaiting audit, the audit itself (plain and signed) and the audit history. */
@RunWith(RobolectricTestRunner.class)
public class PharmacistTest extends ScreenTest {
    /**
     * One row, id rx1 and code CF100; the id builds the detail URL while the code is what the
     * audited list shows.
     */
    private static final String ROWS = "{\"total\":1,\"rows\":[{\"id\":\"rx1\",\"prescriptionCode\":\"CF100\","
            + "\"patientName\":\"张三\",\"createTime\":\"2024-01-02\",\"diseaseName\":\"感冒\",\"drugName\":\"布洛芬\",\"state\":\"normal\"}]}";

    /**
     * Saves the current user as p1; pushMode selects plain or signed audit, and openId must match
     * the id later passed to SignetCoreApi.enrolUser for signing to find the user.
     */
    private static void login(String pushMode) {
        UserInfoBean user = new UserInfoBean();
        user.setUserId("p1");
        user.setName("王药师");
        user.setPushMode(pushMode);
        user.setOpenId("mssp-1");
        UserUtil.save(RuntimeEnvironment.getApplication(), user);
    }

    @Test
    public void waitingListShowsRowsAndOpensTheAudit() throws Exception {
        login("0");
        answerNext(ROWS);
        PharmacistPrescriptionListActivity activity = Robolectric.buildActivity(PharmacistPrescriptionListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_records);
        assertEquals("张三", text(shownRow(list, 0), R.id.tv_patient_name));
        // The waiting list asks for operationType waitReview under the pharmacist's user id p1.
        String body = body(nextRequest("/webDoctor/prescriptionManagement/queryPharmacistPrescriptionList"));
        assertTrue(body, body.contains("\"operationType\":\"waitReview\"") && body.contains("\"pharmacistId\":\"p1\""));

        list.getChildAt(0).performClick();
        Intent audit = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhaemacistWebViewActivity.class.getName(), audit.getComponent().getClassName());
        // The audit URL ends with the row id rx1.
        assertEquals("https://app.example/webDoctor/prescriptionDetail/show/rx1", audit.getStringExtra("data"));
        // The title bar's more button leads to the audited history.
        more(activity).performClick();
        assertEquals(PharmacistAuditedListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void auditedListShowsRowsAndOpensTheDetail() throws Exception {
        login("0");
        answerNext(ROWS);
        PharmacistAuditedListActivity activity = Robolectric.buildActivity(PharmacistAuditedListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_records);
        assertEquals("CF100", text(shownRow(list, 0), R.id.tv_prescription_code));
        // The first recorded request is the list load, which asks for operationType audited.
        assertTrue(ServerStandIn.take(server).getBody().readUtf8().contains("\"operationType\":\"audited\""));
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("https://app.example/webDoctor/prescriptionDetail/show/rx1", detail.getStringExtra("data"));
    }

    /**
     * Opens the audit screen as the waiting list would, with the detail URL, a title and the row
     * bean under send; that bean supplies rx1 and CF100 to the audit requests.
     */
    private PhaemacistWebViewActivity audit() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhaemacistWebViewActivity.class)
                .putExtra("data", "https://app.example/webDoctor/prescriptionDetail/show/rx1")
                .putExtra("name", "处方详情")
                .putExtra("send", new Gson().fromJson("{\"id\":\"rx1\",\"prescriptionCode\":\"CF100\"}", QueryPharmacistPrescriptionReult.RowsBean.class));
        return Robolectric.buildActivity(PhaemacistWebViewActivity.class, intent).setup().get();
    }

    /**
     * Waits for the audit post, then requires the screen to finish with RESULT_OK before returning
     * the posted body.
     */
    private String awaitAudit(Activity activity) throws Exception {
        RecordedRequest request = nextRequest("/webDoctor/prescriptionManagement/pharmacistauditRx");
        ServerStandIn.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return body(request);
    }

    @Test
    public void withoutSigningApprovalPostsTheAudit() throws Exception {
        login("0");
        answerNext("{}");
        PhaemacistWebViewActivity activity = audit();
        // Approving without signing sends status normal with the fixed remark 通过.
        click(activity, R.id.tv_agree);
        String body = awaitAudit(activity);
        assertTrue(body, body.contains("\"prescriptionId\":\"rx1\"") && body.contains("\"status\":\"normal\"") && body.contains("\"remark\":\"通过\""));
    }

    @Test
    public void withoutSigningRejectionNeedsARemark() throws Exception {
        login("0");
        answerNext("{}");
        PhaemacistWebViewActivity activity = audit();
        click(activity, R.id.tv_not_agree);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // An empty remark is refused by a toast and nothing reaches the server.
        dialog.findViewById(R.id.positiveButton).performClick();
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
        ((EditText) dialog.findViewById(R.id.message)).setText("剂量过大");
        dialog.findViewById(R.id.positiveButton).performClick();
        // With a remark entered, rejection posts status auditfailure carrying that text.
        String body = awaitAudit(activity);
        assertTrue(body, body.contains("\"status\":\"auditfailure\"") && body.contains("\"remark\":\"剂量过大\""));
    }

    @Test
    public void signingWithNobodyEnrolledStops() throws Exception {
        login("1");
        PhaemacistWebViewActivity activity = audit();
        click(activity, R.id.tv_agree);
        // With pushMode 1 and nobody enrolled, approval stops at a toast before any request.
        assertEquals("该用户没申请证书", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void signingWithAnEnrolledUserSignsThenAudits() throws Exception {
        login("1");
        SignetCoreApi.enrolUser(RuntimeEnvironment.getApplication(), "mssp-1", "王药师", "aW1n");
        // Answers are taken in order: the sync call gets the sign job, the editPharmacist call
        // gets the signature values, and the audit post gets the empty object.
        answerNext("{\"signJobId\":\"job-1\"}");
        answerNext("{\"trialPharmSignatureValue\":\"sig\",\"trialPharmSigncertificate\":\"cert\",\"pharmacistSignatureBody\":\"body\"}");
        answerNext("{}");
        PhaemacistWebViewActivity activity = audit();
        click(activity, R.id.tv_agree);
        ServerStandIn.waitFor(() -> server.getRequestCount() == 3);
        // The sync call sends the prescription id rx1, while editPharmacist sends the code CF100
        // as prescriptionId together with job-1 from the first answer.
        assertTrue(body(nextRequest("/webDoctor/drNetSignCallback/pharmacistSyncRecipe")).contains("\"urId\":\"rx1\""));
        String editBody = body(nextRequest("/webDoctor/drNetSignCallback/editPharmacist"));
        assertTrue(editBody, editBody.contains("\"signJobId\":\"job-1\"") && editBody.contains("\"prescriptionId\":\"CF100\""));
        // The signature value answered by editPharmacist is carried into the audit post.
        String body = awaitAudit(activity);
        assertTrue(body, body.contains("\"trialPharmSignatureValue\":\"sig\"") && body.contains("\"status\":\"normal\""));
    }
}
