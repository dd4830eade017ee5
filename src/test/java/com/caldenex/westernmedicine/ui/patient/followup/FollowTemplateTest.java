/*
 * Drives the follow-up questionnaire editor through Robolectric, along with the screens it starts
 * to add a choice question or edit an open question. Each test builds the editor from an intent,
 * works its views and dialogs, and then checks either the rows on screen or the JSON that saving
 * posts to the server. A question made in a child screen reaches the editor only after returnTo
 * passes the child's result back, so that call must come after the child has saved. For each save,
 * a reply is lined up with answerNext before the click, and the request is then taken from the
 * server and compared.
 */
package com.caldenex.westernmedicine.ui.patient.followup;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ScreenTest;
import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.bean.result.FindTemplateListResult;
import com.caldenex.westernmedicine.ui.patient.followup.creat.AnswerFollowSubjectActivity;
import com.caldenex.westernmedicine.ui.patient.followup.creat.FollowTemplateActvity;
import com.caldenex.westernmedicine.ui.patient.followup.creat.SelectFollowSubjectActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The questionnaire editor with its question editors. */
@RunWith(RobolectricTestRunner.class)
public class FollowTemplateTest extends ScreenTest {

    /**
     * setup() runs create, start and resume, so the editor's views and list adapter exist before
     * the first click.
     */
    private static FollowTemplateActvity open(Intent intent) {
        return Robolectric.buildActivity(FollowTemplateActvity.class, intent).setup().get();
    }

    /** Hands what the started screen returned to the screen that started it. */
    private static void returnTo(ShadowActivity caller, Intent started, ShadowActivity callee) {
        // Robolectric does not deliver activity results by itself; the caller's onActivityResult
        // runs only through this call, matched to the request by the started intent.
        caller.receiveResult(started, callee.getResultCode(), callee.getResultIntent());
    }

    @Test
    public void newQuestionnaireIsAddedWithTitleAndQuestions() throws Exception {
        // The name extra is what appears as bizType in the body posted on save.
        FollowTemplateActvity activity = open(intent(FollowTemplateActvity.class).putExtra("name", "慢病"));
        // The title is entered in a dialog, and the label changes only after the dialog's positive
        // button is pressed.
        click(activity.findViewById(R.id.ll_template_name));
        ((EditText) dialog().findViewById(R.id.message)).setText("术后问卷");
        click(dialog().findViewById(R.id.positiveButton));
        assertEquals("术后问卷", text(activity.getWindow().getDecorView(), R.id.tv_template_name));

        // The first entry of the menu under the more button starts the question screen with type
        // single.
        click(more(activity));
        ListView menu = dialog().findViewById(R.id.pop_down_listview);
        menu.performItemClick(row(menu, 0), 0, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectFollowSubjectActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("single", started.getStringExtra("type"));
        SelectFollowSubjectActivity subject = Robolectric.buildActivity(SelectFollowSubjectActivity.class, started).setup().get();
        LinearLayout options = subject.findViewById(R.id.ll_options);
        ((EditText) options.getChildAt(0)).setText("是");
        click(subject.findViewById(R.id.tv_save));
        assertEquals("请输入问题", ShadowToast.getTextOfLatestToast());
        ((EditText) subject.findViewById(R.id.ed_question)).setText("伤口是否疼痛");
        // After an option is added, the new answer field sits at child index 2 of the options
        // layout, so that is where the second answer is typed.
        click(subject.findViewById(R.id.tv_add_option));
        ((EditText) options.getChildAt(2)).setText("否");
        click(subject.findViewById(R.id.tv_save));
        assertTrue(subject.isFinishing());
        returnTo(shadowOf(activity), started, shadowOf(subject));

        // Question rows are numbered from 1, and options are lettered by position, so the second
        // option shows as B.
        View question = row(activity.findViewById(R.id.base_listview), 0);
        assertEquals("1、伤口是否疼痛", text(question, R.id.tv_content));
        assertEquals("B.否", text(row(question.findViewById(R.id.base_listview), 1), R.id.tv_answers));

        // The reply is queued before the click, and waitFor then blocks until the editor finishes,
        // because the request completes off the test thread.
        answerNext("null");
        click(activity.findViewById(R.id.tv_save));
        ServerStandIn.waitFor(activity::isFinishing);
        RecordedRequest request = nextRequest("/webDoctor/followUpByDoctors/addTemplate");
        // The body holds the title, type questionnaire, the bizType from the intent, the doctor's
        // id and name, and options flagged A and B in the order they were typed.
        assertEquals("{\"title\":\"术后问卷\",\"type\":\"questionnaire\",\"bizType\":\"慢病\",\"belongTo\":\"d1\","
                + "\"belongToName\":\"王医生\",\"questions\":[{\"content\":\"伤口是否疼痛\",\"type\":\"single\","
                + "\"answers\":[{\"flag\":\"A\",\"content\":\"是\"},{\"flag\":\"B\",\"content\":\"否\"}]}]}", request.getBody().readUtf8());
        // After a successful add, the editor closes with result code 99.
        assertEquals(99, shadowOf(activity).getResultCode());
    }

    @Test
    public void titleDialogRefusesAnEmptyTitle() {
        FollowTemplateActvity activity = open(intent(FollowTemplateActvity.class));
        click(activity.findViewById(R.id.ll_template_name));
        // Pressing OK with the field still empty shows a toast and keeps the dialog open, and the
        // title label stays empty.
        click(dialog().findViewById(R.id.positiveButton));
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog().isShowing());
        assertEquals("", text(activity.getWindow().getDecorView(), R.id.tv_template_name));
    }

    @Test
    public void questionsMoveDeleteAndAreEditedInPlaceThenTheTemplateIsEdited() throws Exception {
        FindTemplateListResult template = new Gson().fromJson("{\"id\":\"t1\",\"title\":\"复诊\",\"belongTo\":\"d9\",\"questions\":["
                + "{\"content\":\"Q1\",\"type\":\"qa\"},{\"content\":\"Q2\",\"type\":\"choices\",\"answers\":[{\"flag\":\"A\",\"content\":\"甲\"}]},"
                + "{\"content\":\"Q3\",\"type\":\"qa\"}]}", FindTemplateListResult.class);
        // Type updata opens the template for editing, which later makes save post to editTemplate
        // with the template's own id.
        FollowTemplateActvity activity = open(intent(FollowTemplateActvity.class).putExtra("data", template).putExtra("type", "updata"));
        ListView list = activity.findViewById(R.id.base_listview);
        assertEquals("复诊", text(activity.getWindow().getDecorView(), R.id.tv_template_name));

        // Starting order Q1, Q2, Q3. Moving row 1 up gives Q2, Q1, Q3, then down on row 0 gives
        // Q1, Q2, Q3, then down on row 1 gives Q1, Q3, Q2.
        click(row(list, 1).findViewById(R.id.tv_up_temple));
        assertEquals("1、Q2", text(row(list, 0), R.id.tv_content));
        click(row(list, 0).findViewById(R.id.tv_down_temple));
        click(row(list, 1).findViewById(R.id.tv_down_temple));
        assertEquals("3、Q2", text(row(list, 2), R.id.tv_content));

        // Delete asks for confirmation first, and only the positive button removes Q1, leaving Q3
        // and Q2.
        click(row(list, 0).findViewById(R.id.tv_delete_temple));
        assertEquals("确定要删除此问题？", text(dialog().getWindow().getDecorView(), R.id.context_text));
        click(dialog().findViewById(R.id.positiveButton));
        assertEquals(2, list.getAdapter().getCount());

        // The edit button on an open question starts the answer screen for a result with request
        // code 0, prefilled with the question text.
        click(row(list, 0).findViewById(R.id.tv_update_temple));
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AnswerFollowSubjectActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(0, edit.requestCode);
        AnswerFollowSubjectActivity answer = Robolectric.buildActivity(AnswerFollowSubjectActivity.class, edit.intent).setup().get();
        EditText text = answer.findViewById(R.id.ed_answer);
        assertEquals("Q3", text.getText().toString());
        text.setText("Q3 改");
        click(answer.findViewById(R.id.tv_save));
        // The returned question replaces row 0 in place, so the text changes while the row count
        // stays at 2.
        shadowOf(activity).receiveResult(edit.intent, shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());
        assertEquals("1、Q3 改", text(row(list, 0), R.id.tv_content));
        assertEquals(2, list.getAdapter().getCount());

        answerNext("null");
        click(activity.findViewById(R.id.tv_save));
        String body = body(nextRequest("/webDoctor/followUpByDoctors/editTemplate"));
        // The id and belongTo come from the loaded template rather than from the current doctor.
        assertTrue(body, body.startsWith("{\"id\":\"t1\",\"title\":\"复诊\",\"type\":\"questionnaire\",\"belongTo\":\"d9\""));
        // The posted order follows the screen order after the moves and the delete: the edited Q3
        // first, then Q2.
        assertTrue(body, body.contains("[{\"content\":\"Q3 改\",\"type\":\"qa\"},{\"content\":\"Q2\""));
    }

    @Test
    public void openQuestionNeedsTextAndComesBackAsQa() {
        // Started with no extras, as when a new open question is added.
        Intent started = intent(AnswerFollowSubjectActivity.class);
        AnswerFollowSubjectActivity activity = Robolectric.buildActivity(AnswerFollowSubjectActivity.class, started).setup().get();
        click(activity.findViewById(R.id.tv_save));
        assertEquals("请输入问题", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        ((EditText) activity.findViewById(R.id.ed_answer)).setText("还有哪里不适？");
        click(activity.findViewById(R.id.tv_save));
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result is RESULT_OK with the question as a parcelable extra whose type is set to qa.
        FindTemplateListResult.QuestionsBean question = shadowOf(activity).getResultIntent().getParcelableExtra("data");
        assertEquals("还有哪里不适？", question.getContent());
        assertEquals("qa", question.getType());
    }
}
