/*
 * Covers the screens that show follow-up content: the article viewer, the template preview, the
 * list of sent follow-ups with its detail, and the list of answered ones with the patient's
 * answers. Each screen loads over the network after it is created, so the test queues a reply,
 * waits for the view to fill, and checks the recorded path to see which id and patient were asked
 * for. The shared constants supply one patient's fields and one questionnaire detail. Both detail
 * screens render that detail: one shows every option, the other only the chosen ones.
 */
package com.caldenex.westernmedicine.ui.patient.followup;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ScreenTest;
import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.bean.result.FindTemplateListResult;
import com.caldenex.westernmedicine.ui.patient.followup.richtext.ShowArtActivity;
import com.caldenex.westernmedicine.ui.patient.followup.send.SeeFollowTemplateActvity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Viewing articles, templates, sent follow-ups and the patients' answers. */
@RunWith(RobolectricTestRunner.class)
public class SentFollowUpTest extends ScreenTest {
    /**
     * Patient fields spliced into every list item, so each list row shows the same patient.
     */
    private static final String PATIENT = "\"patientId\":\"p1\",\"patientName\":\"李四\",\"patientGender\":\"female\",\"patientAge\":\"46\"";
    /**
     * A detail with one choice question answered AC among options A to C and one open question
     * with a written answer. The trace's updateTime and the detail's createTime differ, so the
     * tests can tell which time each screen shows.
     */
    private static final String DETAILS = "{\"title\":\"术后问卷\",\"createTime\":\"2024-05-01\",\"questionnairesTrace\":[{\"patientName\":\"李四\","
            + "\"patientGender\":\"female\",\"patientAge\":\"46\",\"updateTime\":\"2024-05-02\"}],\"questions\":["
            + "{\"content\":\"哪里疼\",\"type\":\"choices\",\"answers\":[{\"choose\":\"AC\"}],\"full\":[{\"flag\":\"A\",\"content\":\"头\"},"
            + "{\"flag\":\"B\",\"content\":\"腰\"},{\"flag\":\"C\",\"content\":\"腿\"}]},"
            + "{\"content\":\"还有什么\",\"type\":\"qa\",\"answers\":[{\"content\":\"睡不好\"}],\"full\":[]}]}";

    /**
     * Joins the tv_content text of each row in the question's option list with single spaces and
     * trims the trailing space; three rows give three labels separated by two spaces.
     */
    private static String options(View question) {
        ListView options = question.findViewById(R.id.ls_full);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            shown.append(text(row(options, i), R.id.tv_content)).append(' ');
        }
        return shown.toString().trim();
    }

    @Test
    public void articleIsShownWithLocalPicturesAsFiles() throws Exception {
        // The article holds one picture by local path and one by https address.
        answerNext("{\"title\":\"饮食须知\",\"content\":\"<p>清淡</p><img src=\\\"/sdcard/a.jpg\\\"><img src=\\\"https://img.example/b.jpg\\\">\"}");
        ShowArtActivity activity = open(ShowArtActivity.class, intent(ShowArtActivity.class).putExtra("id", "f1").putExtra("data", "p1"));
        WebView web = activity.findViewById(R.id.webView);
        // The WebView gets its HTML only after the reply arrives, so the test waits for the first
        // loadDataWithBaseURL.
        ServerStandIn.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("/webDoctor/followUpByDoctors/findIssuedDetails?id=f1&patientId=p1", ServerStandIn.take(server).getPath());
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.endsWith("<p>清淡</p><img src=\"file:///sdcard/a.jpg\"><img src=\"https://img.example/b.jpg\">"));
        assertTrue(html.contains("img{ width:100% !important;"));
        assertEquals("饮食须知", title(activity));

        answerNext("{\"title\":\"模版\",\"content\":\"<p>模版正文</p>\"}");
        // Without the data extra, the id is treated as a template, and template details are asked
        // for with no patient.
        ShowArtActivity template = open(ShowArtActivity.class, intent(ShowArtActivity.class).putExtra("id", "t2"));
        WebView templateWeb = template.findViewById(R.id.webView);
        ServerStandIn.waitFor(() -> shadowOf(templateWeb).getLastLoadDataWithBaseURL() != null);
        assertEquals("/webDoctor/followUpByDoctors/findTemplateDetails?id=t2", ServerStandIn.take(server).getPath());
        assertTrue(shadowOf(templateWeb).getLastLoadDataWithBaseURL().data.endsWith("<p>模版正文</p>"));
    }

    @Test
    public void templatePreviewListsQuestionsWithTheirOptions() {
        FindTemplateListResult template = new Gson().fromJson("{\"title\":\"复诊\",\"questions\":[{\"content\":\"睡眠\",\"type\":\"single\","
                + "\"answers\":[{\"flag\":\"A\",\"content\":\"好\"},{\"flag\":\"B\",\"content\":\"差\"}]}]}", FindTemplateListResult.class);
        SeeFollowTemplateActvity activity = open(SeeFollowTemplateActvity.class, intent(SeeFollowTemplateActvity.class).putExtra("data", template));
        assertEquals("复诊", text(activity.getWindow().getDecorView(), R.id.tv_template_name));
        // Question rows are numbered from 1 and their options lettered by position, so the second
        // shows as B.
        View question = row(activity.findViewById(R.id.base_listview), 0);
        assertEquals("1、睡眠", text(question, R.id.tv_content));
        ListView options = question.findViewById(R.id.ls_full);
        assertEquals("B.差", text(row(options, 1), R.id.tv_answers));
    }

    @Test
    public void sentFollowUpsOpenTheArticleOrTheQuestionnaire() throws Exception {
        // The first item is an article and the second a questionnaire, both for the same patient.
        answerNext("[{\"id\":\"f1\",\"type\":\"image-text\",\"title\":\"饮食须知\",\"traceCreateTime\":\"2024-05-01\"," + PATIENT + "},"
                + "{\"id\":\"f2\",\"type\":\"questionnaire\",\"title\":\"术后问卷\"," + PATIENT + "}]");
        MySendFollowListActivity activity = open(MySendFollowListActivity.class, intent(MySendFollowListActivity.class));
        ListView list = activity.findViewById(R.id.base_listview);
        ServerStandIn.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("/webDoctor/followUpByDoctors/findIssued?doctorId=d1", ServerStandIn.take(server).getPath());
        View first = row(list, 0);
        // A row shows the name, the gender as text, the age with a unit, the title and
        // traceCreateTime.
        assertEquals("李四 女 46岁 饮食须知 2024-05-01", text(first, R.id.tv_user_name) + " " + text(first, R.id.iv_user_sex) + " "
                + text(first, R.id.tv_user_age) + " " + text(first, R.id.tv_title) + " " + text(first, R.id.tv_times));
        // The detail button branches on type: an article opens the viewer with the patient id in
        // data and the follow-up id in id.
        click(first.findViewById(R.id.tv_to_detail));
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowArtActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("p1 f1", article.getStringExtra("data") + " " + article.getStringExtra("id"));
        // A questionnaire row opens the sent-detail screen instead.
        click(row(list, 1).findViewById(R.id.tv_to_detail));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MySendFollowDetailActivity.class.getName(), detail.getComponent().getClassName());

        answerNext(DETAILS);
        // The detail screen is built from the intent the list started, so it asks for f2 with
        // patient p1.
        MySendFollowDetailActivity sent = open(MySendFollowDetailActivity.class, detail);
        ListView questions = sent.findViewById(R.id.base_listview);
        // The adapter is set once the reply has been applied, so a non-null adapter marks the end
        // of the load.
        ServerStandIn.waitFor(() -> questions.getAdapter() != null);
        assertEquals("/webDoctor/followUpByDoctors/findIssuedDetails?id=f2&patientId=p1", ServerStandIn.take(server).getPath());
        View root = sent.getWindow().getDecorView();
        // The header time is the trace's updateTime, not the detail's createTime.
        assertEquals("术后问卷 李四 女 46岁 2024-05-02", text(root, R.id.tv_template_name) + " " + text(root, R.id.tv_user_name) + " "
                + text(root, R.id.iv_user_sex) + " " + text(root, R.id.tv_user_age) + " " + text(root, R.id.tv_times));
        assertEquals("1、哪里疼", text(row(questions, 0), R.id.tv_content));
        // The sent view lists every option with a period after the flag, whatever the patient
        // chose.
        assertEquals("A.头 B.腰 C.腿", options(row(questions, 0)));
    }

    @Test
    public void answeredFollowUpShowsOnlyTheChosenOptionsAndTheWrittenAnswer() throws Exception {
        answerNext("[{\"id\":\"f2\",\"type\":\"questionnaire\",\"title\":\"术后问卷\",\"updateTime\":\"2024-05-02\"," + PATIENT + "}]");
        MyResultFollowListActivity activity = open(MyResultFollowListActivity.class, intent(MyResultFollowListActivity.class));
        ListView list = activity.findViewById(R.id.base_listview);
        ServerStandIn.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("/webDoctor/followUpByDoctors/findReceived?doctorId=d1", ServerStandIn.take(server).getPath());
        // A row of the answered list shows the item's updateTime.
        assertEquals("术后问卷 2024-05-02", text(row(list, 0), R.id.tv_title) + " " + text(row(list, 0), R.id.tv_times));
        click(row(list, 0).findViewById(R.id.tv_to_detail));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyResultFollowDetailActivity.class.getName(), detail.getComponent().getClassName());

        answerNext(DETAILS);
        MyResultFollowDetailActivity result = open(MyResultFollowDetailActivity.class, detail);
        ListView questions = result.findViewById(R.id.base_listview);
        ServerStandIn.waitFor(() -> questions.getAdapter() != null);
        assertEquals("/webDoctor/followUpByDoctors/findIssuedDetails?id=f2&patientId=p1", ServerStandIn.take(server).getPath());
        // Unlike the sent view, the time shown here is the detail's createTime.
        assertEquals("随访时间：2024-05-01", text(result.getWindow().getDecorView(), R.id.tv_follow_time));
        // Only options whose flags appear in the choose string AC are listed, with a colon after
        // the flag, so B is left out.
        assertEquals("A:头 C:腿", options(row(questions, 0)));
        View open = row(questions, 1);
        // An open question shows the patient's written answer in a visible field.
        assertEquals(View.VISIBLE, open.findViewById(R.id.tv_qa_content).getVisibility());
        assertEquals("睡不好", text(open, R.id.tv_qa_content));
    }
}
