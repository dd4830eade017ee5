package com.caldenex.westernmedicine.ui.mine;

import android.content.Intent;
import android.view.View;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ui.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** C3: the Mine tab's prescription records, each row opening its detail page. */
@RunWith(RobolectricTestRunner.class)
public class PrescriptionRecordsTest extends ScreenTestBase {

    @Test
    public void showsRecordsAndOpensOneInTheWebView() throws Exception {
        answer("queryPrescriptionRecords", "{\"total\":1,\"rows\":[{\"id\":\"p7\",\"prescriptionCode\":\"CF1\",\"patientName\":\"张三\",\"state\":\"bought\","
                + "\"diseaseEntities\":[{\"diseaseName\":\"感冒\"},{\"diseaseName\":\"咳嗽\"}],\"prescriptionDrugEntities\":[{\"drugName\":\"阿莫西林\"}]}]}");
        PrescriptionRecordsActivity activity = open(PrescriptionRecordsActivity.class);
        assertEquals("/webDoctor/prescriptionManagement/queryPrescriptionRecords/d1/1/10", request("queryPrescriptionRecords").getPath());
        View row = row(activity.findViewById(R.id.lv_records), 1, 0);
        assertEquals("CF1", text(row, R.id.tv_prescription_code));
        assertEquals("张三", text(row, R.id.tv_patient_name));
        assertEquals("感冒;  咳嗽;  ", text(row, R.id.tv_diagnosis));
        assertEquals("阿莫西林;  ", text(row, R.id.tv_drug_name));
        click(row);
        Intent intent = started(activity);
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://prescription-host.example/webDoctor/prescriptionDetail/show/p7", intent.getStringExtra("data"));
        assertEquals("处方详情", intent.getStringExtra("name"));
    }
}
