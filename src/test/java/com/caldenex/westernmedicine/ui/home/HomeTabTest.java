/*
 * Drives MainActivity's home tab from a canned doctor profile, checking the header, the wallet
 * total, the help banner and where the profile is cached. The home helper sets the account type,
 * registers the profile reply and waits for the name, so every test starts from a loaded header.
 * The entries are gated on verifyStatus. Only "auditSuccess" lets the prescription entry through;
 * "waitReview" shows a toast, while "auditFailure" and a JSON null show a dialog leading to the
 * personal information screen. The wallet opens in every case tried. The last test sends a chat
 * message first so that the conversation list has a row to tap.
 */
package com.caldenex.westernmedicine.ui.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ScreenTest;
import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.bean.result.GetDoctorInfoResult;
import com.caldenex.westernmedicine.ui.MainActivity;
import com.caldenex.westernmedicine.ui.home.commondurg.CommonDrugsListActivity;
import com.caldenex.westernmedicine.ui.home.grab.GrabSheetListActivity;
import com.caldenex.westernmedicine.ui.home.pharmacist.PharmacistPrescriptionListActivity;
import com.caldenex.westernmedicine.ui.home.prescription.PrescriptionActivity;
import com.caldenex.westernmedicine.ui.mine.personal.PersonalInformationActivity;
import com.caldenex.westernmedicine.ui.mine.service.ServiceTypeListActivity;
import com.caldenex.westernmedicine.ui.mine.wallet.MyWalletActivity;
import com.caldenex.westernmedicine.ui.patient.after.AfterDiagnosisActivity;
import com.caldenex.westernmedicine.ui.patient.chat.PatientChatActivity;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The Home tab of MainActivity: the doctor's header, its entries behind the audit gate, the conversations. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends ScreenTest {

    /**
     * The account type is set before the activity opens because the layout differs by type.
     * verifyStatus is spliced into the JSON unquoted, so callers pass either a quoted string or
     * the literal null.
     */
    private MainActivity home(String accountType, String verifyStatus) throws Exception {
        setAccountType(accountType);
        answer("getDoctorInfo", "{\"name\":\"张医生\",\"deptName\":\"内科\",\"position\":\"主治医师\",\"hospitalName\":\"第一医院\","
                + "\"patients\":\"12\",\"reports\":\"3\",\"total\":1234.567,\"verifyStatus\":" + verifyStatus + "}");
        MainActivity activity = open(MainActivity.class);
        // Returns only once the name is displayed, meaning the profile reply has been applied to
        // the whole header.
        ServerStandIn.waitFor(() -> "张医生".equals(text(activity, R.id.tv_user_name)));
        return activity;
    }

    /**
     * Returns null when the click started nothing; the audit tests use this to detect a blocked
     * entry.
     */
    private static String opens(MainActivity activity, int id) {
        click(activity, id);
        Intent intent = started(activity);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void auditedDoctorSeesHisHeaderAndEachEntryOpensItsScreen() throws Exception {
        // The total of 2 drives the help-count banner, while the single row's doctorAmount of 20
        // is shown with a points suffix.
        answerValue("findScrollList", "{\"total\":2,\"list\":[{\"patientName\":\"王五\",\"diseaseDesc\":\"头痛三天\",\"doctorAmount\":\"20\"}]}");
        MainActivity activity = home("doctor", "\"auditSuccess\"");
        assertEquals("/webDoctor/doctor/getDoctorInfo/d1", request("getDoctorInfo").getPath());
        // The scroll list carries the doctor id in the JSON body, not in the path as getDoctorInfo
        // does.
        assertTrue(request("findScrollList").getBody().readUtf8().contains("\"doctorId\":\"d1\""));
        assertEquals("内科", text(activity, R.id.tv_user_dpname));
        assertEquals("第一医院", text(activity, R.id.tv_address));
        assertEquals("12", text(activity, R.id.tv_patient_count));
        assertEquals("3", text(activity, R.id.tv_diagnosis_count));
        // The total 1234.567 is displayed with two decimals, which rounds it to 1234.57.
        assertEquals("1234.57", text(activity, R.id.tv_all_price));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_status).getVisibility());
        ServerStandIn.waitFor(() -> "当前有2人正在求助".equals(text(activity, R.id.tv_help_numbe)));
        assertEquals("20积分", text(activity, R.id.tv_doctoramount));
        // The profile reply is also stored in the saved user, so other screens can read the
        // hospital name from UserUtil.
        assertEquals("第一医院", UserUtil.get(activity).getHospitalName());
        // EaseUI's profile provider gives the logged-in id d1 the fetched name; any other id, such
        // as p1, gets a user with no nickname.
        assertEquals("张医生", EaseUI.getInstance().getUserProfileProvider().getUser("d1").getNickname());
        assertNull(EaseUI.getInstance().getUserProfileProvider().getUser("p1").getNickname());

        assertEquals(InviteUserActivity.class.getName(), opens(activity, R.id.tv_invite_user));
        assertEquals(ConsultationServiceActivity.class.getName(), opens(activity, R.id.tv_consultation_service));
        assertEquals(CommonDrugsListActivity.class.getName(), opens(activity, R.id.tv_processing_prescription));
        assertEquals(PrescriptionActivity.class.getName(), opens(activity, R.id.tv_prescription_management));
        assertEquals(ServiceTypeListActivity.class.getName(), opens(activity, R.id.tv_service_settings));
        assertEquals(GrabSheetListActivity.class.getName(), opens(activity, R.id.tv_grab_sheet));
        // The row containing the points label opens the grab-sheet list too, not just its own
        // entry.
        click((View) activity.findViewById(R.id.tv_doctoramount).getParent());
        assertEquals(GrabSheetListActivity.class.getName(), started(activity).getComponent().getClassName());
        assertEquals(AfterDiagnosisActivity.class.getName(), opens(activity, R.id.ll_to_after_diagnosis));
        assertEquals(MyWalletActivity.class.getName(), opens(activity, R.id.ll_to_wallet));
        // Invite is clicked again to inspect the extra: the whole profile result travels as the
        // Parcelable "data".
        click(activity, R.id.tv_invite_user);
        assertEquals("张医生", ((GetDoctorInfoResult) started(activity).getParcelableExtra("data")).getName());
        click(activity, R.id.ll_to_patient);
        // The patient entry starts no activity; it switches the bottom bar to the message tab.
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_meassge)).isChecked());
    }

    @Test
    public void entriesWaitForTheAuditAndLeadToTheMaterialsWhenItFailed() throws Exception {
        MainActivity activity = home("pharmacist", "\"waitReview\"");
        // While under review, the grab-sheet entry is made invisible and the advertisement row is
        // removed from layout.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_grab_sheet).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_adv).getVisibility());
        assertNull(opens(activity, R.id.tv_deal_prescription));
        assertEquals("请稍等!客服人员正火速给您审核!", ShadowToast.getTextOfLatestToast());
        // The wallet entry is not gated on the audit state.
        assertEquals(MyWalletActivity.class.getName(), opens(activity, R.id.ll_to_wallet));

        // Each call opens a new activity and replaces the profile answer, so the screen reads the
        // new status from scratch.
        activity = home("pharmacist", "\"auditFailure\"");
        assertNull(opens(activity, R.id.tv_deal_prescription));
        assertEquals("请修改您的材料重新进行认证", dialogText(R.id.context_text));
        assertEquals("修改材料", dialogText(R.id.positiveButton));
        clickInDialog(R.id.positiveButton);
        assertEquals(PersonalInformationActivity.class.getName(), started(activity).getComponent().getClassName());

        // A JSON null status is treated like a failed audit, but the dialog uses the
        // not-yet-certified wording.
        activity = home("pharmacist", "null");
        assertNull(opens(activity, R.id.tv_deal_prescription));
        assertTrue(dialogText(R.id.context_text).contains("您尚未通过认证"));
        clickInDialog(R.id.positiveButton);
        assertEquals(PersonalInformationActivity.class.getName(), started(activity).getComponent().getClassName());

        activity = home("pharmacist", "\"auditSuccess\"");
        assertEquals(PharmacistPrescriptionListActivity.class.getName(), opens(activity, R.id.tv_deal_prescription));
    }

    @Test
    public void conversationTapOpensTheChatWithThatPatient() throws Exception {
        // Sending to p1 before the activity opens creates the conversation the list is expected to
        // show.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("明天记得复诊", "p1"));
        MainActivity activity = home("doctor", "\"auditSuccess\"");
        ListView list = (ListView) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
        // Position 1 with id 1 is the row that, in this setup, must belong to p1; the item view
        // passed is null.
        list.performItemClick(null, 1, 1);
        Intent chat = started(activity);
        assertEquals(PatientChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("p1", chat.getStringExtra("userId"));
    }
}
