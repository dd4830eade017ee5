/*
 * Exercises the patient list screens and a patient's health records, with replies queued on server
 * in the order the screens ask for them. Both list tests share opensFile, which waits for the
 * single patient row and checks the name. It then clicks the row and expects HealthRecordsActivity
 * to start with the patient id as userId. Request bodies are read with nextRequest on the expected
 * path, so each assertion concerns the request the screen sent there.
 */
package com.caldenex.westernmedicine.ui.patient;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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

/** All patients, the patient search and a patient's health records. */
@RunWith(RobolectricTestRunner.class)
public class PatientFilesTest extends ScreenTest {
    /**
     * One patient, p1, wrapped in value; both list screens are answered with it.
     */
    private static final String PATIENT = "{\"value\":[{\"patientId\":\"p1\",\"patientName\":\"张三\",\"age\":\"40\"}]}";

    /**
     * Shared end of both list tests: row 0 must be p1, and clicking it must start
     * HealthRecordsActivity with userId p1.
     */
    private void opensFile(Activity activity, ListView list) throws Exception {
        waitRows(list, 1);
        assertEquals("张三", text(row(list, 0), R.id.tv_user_name));
        click(row(list, 0));
        Intent file = shadowOf(activity).getNextStartedActivity();
        assertEquals(HealthRecordsActivity.class.getName(), file.getComponent().getClassName());
        assertEquals("p1", file.getStringExtra("userId"));
    }

    @Test
    public void allPatientsOpenTheirFiles() throws Exception {
        // Queued before the activity is built because the list is requested during setup, as the
        // next line's request shows.
        server.enqueue(ServerStandIn.json(PATIENT));
        AllPatientActivity activity = Robolectric.buildActivity(AllPatientActivity.class).setup().get();
        assertEquals("{\"doctorId\":\"d1\"}", body(nextRequest("/patient/webDoctor/findServingPatientsList")));
        opensFile(activity, activity.findViewById(R.id.base_listview));
    }

    @Test
    public void searchFindsPatientsByName() throws Exception {
        // Built before the reply is queued, so the reply is left for the search fired below.
        SearchAfterDiagnosisActivity activity = Robolectric.buildActivity(SearchAfterDiagnosisActivity.class).setup().get();
        server.enqueue(ServerStandIn.json(PATIENT));
        EditText search = activity.findViewById(R.id.ed_search);
        search.setText("张");
        // The search runs on the keyboard's search action, and the request carries the typed text
        // with page 0 and size 10.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("{\"doctorId\":\"d1\",\"patientName\":\"张\",\"pageNum\":0,\"pageSize\":10}", body(nextRequest("/patient/webDoctor/findPatientList")));
        opensFile(activity, activity.findViewById(R.id.base_listview));
    }

    @Test
    public void healthRecordsShowInformationAndVisits() throws Exception {
        // Two replies keyed by path, one for the patient's information and one for the visit list;
        // both paths end with p1 from the userId extra.
        answer("queryPatientInfo/p1", "[{\"typeName\":\"过敏史\",\"valueName\":\"\"}]");
        answer("queryConsultationList/p1", "[{\"createTime\":\"2024-03-01\",\"hospitalName\":\"一院\",\"doctorName\":\"王医生\",\"diseaseNameMain\":\"感冒\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HealthRecordsActivity.class).putExtra("userId", "p1");
        HealthRecordsActivity activity = Robolectric.buildActivity(HealthRecordsActivity.class, intent).setup().get();
        ListView info = activity.findViewById(R.id.lv_patient);
        ListView visits = activity.findViewById(R.id.base_listview);
        waitRows(info, 1);
        waitRows(visits, 1);
        // An empty valueName is shown as a placeholder text instead of a blank.
        assertEquals("过敏史 暂无", text(row(info, 0), android.R.id.text1) + " " + text(row(info, 0), android.R.id.text2));
        // The visit row joins creation time, hospital and doctor in text1 and puts the main
        // diagnosis in text2.
        assertEquals("2024-03-01  一院  王医生 感冒", text(row(visits, 0), android.R.id.text1) + " " + text(row(visits, 0), android.R.id.text2));
    }
}
