/*
 * Tests the Mine tab of MainActivity, logging out from the settings screen, and the prescription
 * records list. Replies are registered by a path keyword with answer, and the matching requests
 * are read back with request. Because the requests are asynchronous, the tests wait until the
 * screen shows the data before asserting on it.
 */
package com.caldenex.westernmedicine.ui.mine;

import android.content.Intent;
import android.view.View;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ScreenTest;
import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.ui.MainActivity;
import com.caldenex.westernmedicine.ui.WebViewActivity;
import com.caldenex.westernmedicine.ui.login.LoginActivity;
import com.caldenex.westernmedicine.ui.mine.personal.PersonalInformationActivity;
import com.caldenex.westernmedicine.ui.mine.wallet.MyWalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab of MainActivity shows MineFragment with the doctor's profile and income; logout from it; the prescription records. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends ScreenTest {

    @Test
    public void mineTabShowsProfileAndIncomeAndOpensWallet() throws Exception {
        // Only total is checked on screen (shown as "120.5"); diagnosis and thisMonth are not
        // asserted.
        answer("doctorFinanceInfo", "{\"total\":120.5,\"diagnosis\":30,\"thisMonth\":8}");
        answer("getDoctorInfo", "{\"name\":\"李医生\",\"deptName\":\"内科\",\"position\":\"主任医师\",\"hospitalName\":\"第一医院\",\"verifyStatus\":\"auditSuccess\"}");
        MainActivity activity = open(MainActivity.class);
        click(activity, R.id.rb_mine);
        // The finance and profile requests finish independently, so the wait covers both values.
        ServerStandIn.waitFor(() -> "李医生".equals(text(activity, R.id.tv_doctor_name)) && "120.5".equals(text(activity, R.id.tv_orderin)));
        assertEquals("/webDoctor/doctor/doctorFinanceInfo?doctorId=d1", request("doctorFinanceInfo").getPath());
        assertEquals("内科", text(activity, R.id.tv_doctor_department));
        // verifyStatus auditSuccess is shown as the audit-passed label.
        assertEquals("资质审核通过", text(activity, R.id.tv_verifystatus_top));
        click(activity, R.id.tv_to_personal);   // 查看详情
        assertEquals(PersonalInformationActivity.class.getName(), started(activity).getComponent().getClassName());
        click(activity, R.id.rl_wallet);
        assertEquals(MyWalletActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void logoutInTheSettingsReturnsToLogin() throws Exception {
        MainActivity activity = open(MainActivity.class);
        click(activity, R.id.rb_mine);
        click(activity, R.id.rl_system_settings);
        // Keeps the settings intent so its result can be delivered back to MainActivity.
        Intent settings = started(activity);
        SystemSettingActivity system = open(SystemSettingActivity.class, settings);
        click(system, R.id.tv_logout);
        ServerStandIn.waitFor(system::isFinishing);
        // Passes the settings screen's result code to MainActivity, which then opens login and
        // finishes.
        shadowOf(activity).receiveResult(settings, shadowOf(system).getResultCode(), null);
        assertEquals(LoginActivity.class.getName(), started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsRecordsAndOpensOneInTheWebView() throws Exception {
        answer("queryPrescriptionRecords", "{\"total\":1,\"rows\":[{\"id\":\"p7\",\"prescriptionCode\":\"CF1\",\"patientName\":\"张三\",\"state\":\"bought\","
                + "\"diseaseEntities\":[{\"diseaseName\":\"感冒\"},{\"diseaseName\":\"咳嗽\"}],\"prescriptionDrugEntities\":[{\"drugName\":\"阿莫西林\"}]}]}");
        PrescriptionRecordsActivity activity = open(PrescriptionRecordsActivity.class);
        // The path holds the doctor id, page 1 and page size 10.
        assertEquals("/webDoctor/prescriptionManagement/queryPrescriptionRecords/d1/1/10", request("queryPrescriptionRecords").getPath());
        View row = row(activity.findViewById(R.id.lv_records), 1, 0);
        assertEquals("CF1", text(row, R.id.tv_prescription_code));
        assertEquals("张三", text(row, R.id.tv_patient_name));
        // Each name is followed by ";" and two spaces, including the last one.
        assertEquals("感冒;  咳嗽;  ", text(row, R.id.tv_diagnosis));
        assertEquals("阿莫西林;  ", text(row, R.id.tv_drug_name));
        click(row);
        Intent intent = started(activity);
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The detail address ends with the record id p7, and the page title comes in the "name"
        // extra.
        assertEquals("https://prescription-host.example/webDoctor/prescriptionDetail/show/p7", intent.getStringExtra("data"));
        assertEquals("处方详情", intent.getStringExtra("name"));
    }
}
