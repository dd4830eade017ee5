/*
 * Tests the two registration steps that follow a first login: the profile step and the certificate
 * step. Each test runs as a signed-in doctor, and the saved bodies expect doctorId d1. pickPhoto
 * chooses the album entry and writes a real PNG file. It queues the upload reply and hands the
 * file back as the picker's result, then checks that a multipart upload was sent. pickFromList
 * queues a list reply, waits for the dialog that shows it and confirms its first entry. The
 * server's request count shows that a failed check sends nothing.
 */
package com.caldenex.westernmedicine.ui.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ScreenTest;
import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import okhttp3.mockwebserver.RecordedRequest;

import static com.caldenex.westernmedicine.ServerStandIn.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile step (RegisterInfometionActivity) and the certificate step (UpCardActivity). */
@RunWith(RobolectricTestRunner.class)
public class RegistrationStepsTest extends ScreenTest {

    @Before
    public void signInAsDoctor() {
        // Runs every test in this class as a doctor account.
        setAccountType("doctor");
    }

    /** Taps the view, picks 从相册选择 and hands back a picture; the server stores it under url. */
    private void pickPhoto(Activity activity, int id, String url) throws Exception {
        click(activity, id);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        idle();
        // A real 600x400 PNG is written so the picked Uri points to a readable image file.
        File picture = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The upload reply must be queued before the result is delivered, because delivering the
        // result starts the upload.
        answerNext("{\"url\":\"" + url + "\"}");
        // Returns the intent the screen started for picking with RESULT_OK and the file's Uri, as
        // a picker would.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        RecordedRequest upload = nextRequest("/webDoctor/fileUpload/upload");
        assertTrue(upload.getHeader("Content-Type").startsWith("multipart/form-data"));
    }

    /** Answers the next request with a list and picks its first entry in the dialog that shows it. */
    private void pickFromList(Activity activity, int id, String list) throws Exception {
        answerNext(list);
        // Keeps the current dialog so the wait can tell, by identity, when the new one appears.
        Dialog before = ShadowDialog.getLatestDialog();
        click(activity, id);
        ServerStandIn.waitFor(() -> ShadowDialog.getLatestDialog() != before);
        // Takes the list request off the server so later nextRequest calls start at the request
        // after it.
        ServerStandIn.take(server);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Two kinds of dialog are handled: a popup with pop_down_listview, whose row 0 is clicked,
        // or a platform AlertDialog, whose positive button confirms the choice.
        ListView list1 = dialog.findViewById(R.id.pop_down_listview);
        if (list1 != null) {
            list1.performItemClick(null, 0, 0);
        } else {
            ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        idle();
    }

    @Test
    public void profileStepUploadsAvatarSavesTheProfileAndOpensCertificateStep() throws Exception {
        RegisterInfometionActivity activity = Robolectric.buildActivity(RegisterInfometionActivity.class).setup().get();
        ImageView avatar = activity.findViewById(R.id.mine_v_userimg);
        // Keeps the placeholder so the wait can detect when the uploaded avatar replaces it.
        Drawable placeholder = avatar.getDrawable();
        pickPhoto(activity, R.id.mine_v_userimg, "https://files.example/head.jpg");
        ServerStandIn.waitFor(() -> avatar.getDrawable() != placeholder);

        type(activity, R.id.ed_user_name, "张医生");
        pickFromList(activity, R.id.rl_user_hospital, "[{\"id\":\"h1\",\"name\":\"第一医院\"}]");
        // The department has one child; picking gives the text parent/child, and the saved body
        // holds the ids as "3,17" and the names as "内科/心内科".
        pickFromList(activity, R.id.rl_user_dpname, "[{\"deptid\":\"3\",\"deptName\":\"内科\",\"children\":[{\"deptid\":\"17\",\"deptName\":\"心内科\"}]}]");
        assertEquals("内科/心内科", ((TextView) activity.findViewById(R.id.tv_user_dpname)).getText().toString());
        pickFromList(activity, R.id.rl_user_positione, "[{\"positionid\":\"p2\",\"positionName\":\"主治医师\"}]");
        // This ID differs from the accepted one only in its last character; the screen rejects it
        // with a toast.
        type(activity, R.id.ed_user_cardnumber, "110101199003071234");
        click(activity, R.id.tv_next);
        assertEquals("请输入您的正确身份证号码", ShadowToast.getTextOfLatestToast());
        // One avatar upload and three list requests make four; the rejected ID sent no save
        // request.
        assertEquals(4, server.getRequestCount());

        type(activity, R.id.ed_user_cardnumber, "110101199003071233");
        // The reply to the save request; after it the screen opens UpCardActivity.
        server.enqueue(json("{\"code\":\"XYWY-200\"}"));
        click(activity, R.id.tv_next);
        assertEquals(UpCardActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());
        String body = body(nextRequest("/webDoctor/personalInformation/saveEditPersonalInformation"));
        // The body gathers values from every source: the upload reply's URL, the typed name and
        // ID, and the ids picked from each list.
        for (String field : new String[]{"\"doctorId\":\"d1\"", "\"headPicUrl\":\"https://files.example/head.jpg\"",
                "\"doctorName\":\"张医生\"", "\"hospital\":\"h1\"", "\"department\":\"3,17\"", "\"deptName\":\"内科/心内科\"",
                "\"positionId\":\"p2\"", "\"idCard\":\"110101199003071233\""}) {
            assertTrue(body, body.contains(field));
        }
    }

    @Test
    public void profileStepAsksForNameThenHospitalAndNeedsAHospitalForDepartments() {
        RegisterInfometionActivity activity = Robolectric.buildActivity(RegisterInfometionActivity.class).setup().get();
        // Name is checked before hospital.
        click(activity, R.id.tv_next);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.ed_user_name, "张医生");
        click(activity, R.id.tv_next);
        assertEquals("请选择医院", ShadowToast.getTextOfLatestToast());
        // Departments are loaded for the chosen hospital, so with none chosen the tap sends no
        // request.
        click(activity, R.id.rl_user_dpname);
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void certificateStepPostsImagesResumeAndSpecialtyAndOpensMain() throws Exception {
        UpCardActivity activity = Robolectric.buildActivity(UpCardActivity.class).setup().get();
        // A dialog is already showing as soon as the screen opens.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Each slot pairs an image with its delete button, which becomes visible once that image's
        // upload has finished; the loop waits on that.
        int[][] slots = {{R.id.iv_card, R.id.iv_card_delete}, {R.id.iv_back_card, R.id.iv_back_card_delete},
                {R.id.iv_doctor_card, R.id.iv_doctor_card_delete}, {R.id.iv_doctor_card2, R.id.iv_doctor_card2_delete}};
        for (int i = 0; i < slots.length; i++) {
            // Slot i is uploaded as i.jpg, so 0 to 3 map to imageCard, imageCardRev, imageLic and
            // imageLicRev.
            pickPhoto(activity, slots[i][0], "https://files.example/" + i + ".jpg");
            View delete = activity.findViewById(slots[i][1]);
            ServerStandIn.waitFor(() -> delete.getVisibility() == View.VISIBLE);
        }
        // With every image in place, the resume is checked first and then goodAt.
        click(activity, R.id.tv_sure);
        assertEquals("请填写简介", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.ed_introduction, "从医十年");
        click(activity, R.id.tv_sure);
        assertEquals("请填写擅长", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.ed_goodat, "高血压");
        server.enqueue(json("{\"code\":\"XYWY-200\"}"));
        click(activity, R.id.tv_sure);

        assertEquals(MainActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());
        String body = body(nextRequest("/webDoctor/personalInformation/saveEditPersonalInformation"));
        for (String field : new String[]{"\"doctorId\":\"d1\"", "\"imageCard\":\"https://files.example/0.jpg\"",
                "\"imageCardRev\":\"https://files.example/1.jpg\"", "\"imageLic\":\"https://files.example/2.jpg\"",
                "\"imageLicRev\":\"https://files.example/3.jpg\"", "\"resume\":\"从医十年\"", "\"goodAt\":\"高血压\""}) {
            assertTrue(body, body.contains(field));
        }
    }

    @Test
    public void certificateStepNeedsTheIdCardAndMayBeSkipped() throws Exception {
        UpCardActivity activity = Robolectric.buildActivity(UpCardActivity.class).setup().get();
        click(activity, R.id.tv_sure);
        assertEquals("请上传身份证", ShadowToast.getTextOfLatestToast());
        pickPhoto(activity, R.id.iv_card, "https://files.example/0.jpg");
        View delete = activity.findViewById(R.id.iv_card_delete);
        ServerStandIn.waitFor(() -> delete.getVisibility() == View.VISIBLE);
        // Deleting the uploaded front card clears it, so saving asks for the ID card again.
        click(activity, R.id.iv_card_delete);
        click(activity, R.id.tv_sure);
        assertEquals("请上传身份证", ShadowToast.getTextOfLatestToast());
        ArrayList<View> skip = new ArrayList<>();
        // The skip button is found by its text inside the title bar; skipping opens MainActivity
        // without a save, leaving only the one upload request.
        activity.title.findViewsWithText(skip, "跳过", View.FIND_VIEWS_WITH_TEXT);
        skip.get(0).performClick();
        assertEquals(MainActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());
        assertEquals(1, server.getRequestCount());
    }
}
