/*
 * Tests the qualification info screen, its certificates screen and its editor, all loaded from the
 * queryPersonInfo reply. The info screen maps raw fields to labels. It passes the whole loaded
 * result to the certificates screen as a parcel. The editor saves only while all four certificate
 * images are present. Its save body keeps the loaded values that were not edited. Each editor is
 * opened fresh so a removed image does not carry over.
 */
package com.caldenex.westernmedicine.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ScreenTest;
import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.bean.result.QueryPersonInfoResult;
import com.caldenex.westernmedicine.ui.mine.personal.EditPersonalInformationActivity;
import com.caldenex.westernmedicine.ui.mine.personal.PersonalInformationActivity;
import com.caldenex.westernmedicine.ui.mine.personal.SeeCardNumberActivitity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The qualification info with its certificates, and editing it. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest extends ScreenTest {
    /**
     * The four certificate images shared by both tests; the editor needs all of them present for a
     * save to go through.
     */
    private static final String IMAGES = "\"imageCard\":\"https://boss.example/1.png\",\"imageCardRev\":\"https://boss.example/2.png\","
            + "\"imageLic\":\"https://boss.example/3.png\",\"imageLicRev\":\"https://boss.example/4.png\"";

    @Test
    public void infoIsShownAndOpensCertificatesAndEditor() throws Exception {
        answer("queryPersonInfo", "{\"doctorName\":\"李医生\",\"sex\":\"male\",\"careerPos\":\"第一医院\",\"dept\":\"内科\",\"goodAt\":\"感冒\","
                + "\"verifyStatus\":\"auditSuccess\"," + IMAGES + "}");
        PersonalInformationActivity activity = open(PersonalInformationActivity.class);
        ServerStandIn.waitFor(() -> "李医生".equals(text(activity, R.id.tv_user_name)));
        assertEquals("/webDoctor/personalInformation/queryPersonInfo/d1", request("queryPersonInfo").getPath());
        // "male" is shown as its Chinese label and auditSuccess as the reviewed label.
        assertEquals("男", text(activity, R.id.tv_user_sex));
        assertEquals("已审核", text(activity, R.id.tv_type));
        click(activity, R.id.tv_see_card);
        Intent cards = started(activity);
        // The whole loaded result travels as the "data" parcel, and the certificates screen is
        // then opened with that intent.
        assertEquals("https://boss.example/3.png", ((QueryPersonInfoResult) cards.getParcelableExtra("data")).getImageLic());
        open(SeeCardNumberActivitity.class, cards);
        click(activity, R.id.tv_edit);
        assertEquals(EditPersonalInformationActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void editedInfoIsSavedOnlyWithAllCertificates() throws Exception {
        // hospitalId and deptId are not shown but must come back in the save body as hospital and
        // department.
        answer("queryPersonInfo", "{\"doctorName\":\"李医生\",\"hospitalId\":\"h1\",\"deptId\":\"k1\",\"verifyStatus\":\"waitReview\"," + IMAGES + "}");
        EditPersonalInformationActivity activity = open(EditPersonalInformationActivity.class);
        ServerStandIn.waitFor(() -> "李医生".equals(text(activity, R.id.tv_user_name)));
        // Removing the front ID image makes save stop with the ID-card toast.
        click(activity, R.id.iv_card_delete);
        click(activity, R.id.tv_save);
        assertEquals("请上传身份证", ShadowToast.getTextOfLatestToast());

        // A fresh editor is opened because the first one has lost its card image.
        EditPersonalInformationActivity again = open(EditPersonalInformationActivity.class);
        ServerStandIn.waitFor(() -> "李医生".equals(text(again, R.id.tv_user_name)));
        // Name and ID are edited through text dialogs, each confirmed with its positive button.
        click(again, R.id.rl_name);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.message)).setText("王医生");
        clickInDialog(R.id.positiveButton);
        click(again, R.id.rl_idcard);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.message)).setText("110101199001011234");
        clickInDialog(R.id.positiveButton);
        type(again, R.id.ed_goodat, "咳嗽");
        click(again, R.id.tv_save);
        String body = request("saveEditPersonalInformation").getBody().readUtf8();
        // Untouched values (hospital, department and the front card image) are sent as they were
        // loaded.
        assertTrue(body, body.contains("\"doctorName\":\"王医生\"") && body.contains("\"idCard\":\"110101199001011234\"") && body.contains("\"hospital\":\"h1\"")
                && body.contains("\"department\":\"k1\"")
                && body.contains("\"goodAt\":\"咳嗽\"") && body.contains("\"imageCard\":\"https://boss.example/1.png\""));
        ServerStandIn.waitFor(again::isFinishing);
        // The editor finishes with RESULT_OK after the save.
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
    }
}
