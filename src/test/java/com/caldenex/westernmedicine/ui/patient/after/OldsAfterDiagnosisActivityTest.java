/*
 * Checks OldsAfterDiagnosisActivity, which asks for afterDiagnosisList with the doctor id and
 * paging in the query string and renders the snake_case rows of the reply. The single row's name,
 * sex and disease are checked. Clicking the row must then start PatientChatActivity for that
 * patient.
 */
package com.caldenex.westernmedicine.ui.patient.after;

import android.content.Intent;
import android.view.View;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ScreenTest;
import com.caldenex.westernmedicine.ui.patient.chat.PatientChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The old after-diagnosis list (nothing in the app starts it). */
@RunWith(RobolectricTestRunner.class)
public class OldsAfterDiagnosisActivityTest extends ScreenTest {

    @Test
    public void listsThePatientsAndOpensTheChat() throws Exception {
        answer("afterDiagnosisList", "{\"total\":1,\"rows\":[{\"patient_id\":\"p1\",\"patient_name\":\"王五\",\"sex\":\"male\",\"age\":\"40\","
                + "\"disease_desc\":\"高血压\",\"treatment_time\":\"2023-11-15\"}]}");
        OldsAfterDiagnosisActivity activity = open(OldsAfterDiagnosisActivity.class);
        // Paging here starts at pageNum 1 and is passed in the URL rather than in a JSON body.
        assertEquals("/webDoctor/patientInfo/afterDiagnosisList?doctorId=d1&pageNum=1&pageSize=10", request("afterDiagnosisList").getPath());
        View row = row(activity.findViewById(R.id.base_listview), 1, 0);
        assertEquals("王五", text(row, R.id.tv_user_name));
        // The sex male is displayed as its Chinese label.
        assertEquals("男", text(row, R.id.tv_sex));
        assertEquals("高血压", text(row, R.id.tv_disease));
        click(row);
        Intent chat = started(activity);
        assertEquals(PatientChatActivity.class.getName(), chat.getComponent().getClassName());
        // patient_id from the reply becomes the userId extra.
        assertEquals("p1", chat.getStringExtra("userId"));
    }
}
