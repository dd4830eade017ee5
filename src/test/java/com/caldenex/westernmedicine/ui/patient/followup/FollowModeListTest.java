/*
 * Tests FollowModeListActivity, whose tabs are fragments each holding a list of follow-up
 * templates loaded from findTemplateList. belongTo is d1 for the doctor's own templates and system
 * for the shared ones. Each reply is queued with answerNext just before the action that requests
 * it, and the request is then taken from server to check its path. Deleting goes through a
 * confirmation dialog, and editing picks the editor from the template type. Creating runs through
 * SelectTypeFollowActivity, whose result code is passed back so the list reloads.
 */
package com.caldenex.westernmedicine.ui.patient.followup;

import android.content.Intent;
import android.widget.ListView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ScreenTest;
import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.ui.patient.followup.creat.FollowTemplateActvity;
import com.caldenex.westernmedicine.ui.patient.followup.creat.SelectTypeFollowActivity;
import com.caldenex.westernmedicine.ui.patient.followup.richtext.PublishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The template lists, deleting, editing and creating through SelectTypeFollowActivity. */
@RunWith(RobolectricTestRunner.class)
public class FollowModeListTest extends ScreenTest {
    /**
     * Two templates of different types, questionnaire and image-text, so one list exercises both
     * editors.
     */
    private static final String TEMPLATES = "[{\"id\":\"t1\",\"title\":\"术后问卷\",\"type\":\"questionnaire\"},"
            + "{\"id\":\"t2\",\"title\":\"饮食须知\",\"type\":\"image-text\"}]";

    /**
     * Queues the doctor's templates, builds the screen and waits for both rows. It then takes the
     * load request so that later takes see only new requests.
     */
    private FollowModeListActivity open() throws Exception {
        answerNext(TEMPLATES);
        FollowModeListActivity activity = Robolectric.buildActivity(FollowModeListActivity.class).setup().get();
        ServerStandIn.waitFor(() -> list(activity, 0).getAdapter().getCount() == 2);
        assertEquals("/webDoctor/followUpByDoctors/findTemplateList?belongTo=d1", ServerStandIn.take(server).getPath());
        return activity;
    }

    /**
     * Picks the tab by its index among the fragment manager's fragments; the test waits for a
     * second fragment before using index 1.
     */
    private static ListView list(FollowModeListActivity activity, int tab) {
        return activity.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.base_listview);
    }

    @Test
    public void deleteAsksFirstThenRemovesTheTemplate() throws Exception {
        FollowModeListActivity activity = open();
        ListView list = list(activity, 0);
        assertEquals("术后问卷", text(row(list, 0), R.id.tv_template_name));

        // The first delete is cancelled; the request count staying at 1, the initial load, shows
        // that cancelling sends nothing.
        click(row(list, 0).findViewById(R.id.iv_delete));
        assertEquals("确定要删除此随访模版？", text(dialog().getWindow().getDecorView(), R.id.context_text));
        click(dialog().findViewById(R.id.negativeButton));
        assertEquals(1, server.getRequestCount());

        click(row(list, 0).findViewById(R.id.iv_delete));
        // The reply is queued before confirming so the delete request gets an answer; the test
        // then waits for the list to drop to one row.
        answerNext("null");
        click(dialog().findViewById(R.id.positiveButton));
        ServerStandIn.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("/webDoctor/followUpByDoctors/delTemplate?id=t1", ServerStandIn.take(server).getPath());
        assertEquals("饮食须知", text(row(list, 0), R.id.tv_template_name));
    }

    @Test
    public void editOpensTheEditorOfEachKind() throws Exception {
        FollowModeListActivity activity = open();
        ShadowActivity shadow = shadowOf(activity);
        // Row 1 is the image-text template t2, which opens PublishActivity with its id as data and
        // the type updata.
        click(row(list(activity, 0), 1).findViewById(R.id.iv_updata));
        Intent article = shadow.getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("t2", article.getStringExtra("data"));
        assertEquals("updata", article.getStringExtra("type"));

        answerNext("[{\"id\":\"s1\",\"title\":\"系统问卷\",\"type\":\"questionnaire\"}]");
        // Opening the second tab loads the system templates, so the second fragment appears and
        // fills after this click.
        click(activity.findViewById(R.id.tv_health_file));
        ServerStandIn.waitFor(() -> activity.getSupportFragmentManager().getFragments().size() == 2
                && list(activity, 1).getAdapter().getCount() == 1);
        assertEquals("/webDoctor/followUpByDoctors/findTemplateList?belongTo=system", ServerStandIn.take(server).getPath());
        click(row(list(activity, 1), 0).findViewById(R.id.iv_updata));
        Intent copy = shadow.getNextStartedActivity();
        assertEquals(FollowTemplateActvity.class.getName(), copy.getComponent().getClassName());
        // A system questionnaire opens FollowTemplateActvity with the whole template as a
        // Parcelable and no type extra, unlike the doctor's own image-text template above.
        assertEquals("系统问卷", copy.<com.caldenex.westernmedicine.bean.result.FindTemplateListResult>getParcelableExtra("data").getTitle());
        assertNull(copy.getStringExtra("type"));
    }

    @Test
    public void newTemplateGetsTheChosenCategoryAndReloadsTheList() throws Exception {
        FollowModeListActivity activity = open();
        click(more(activity));
        Intent select = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectTypeFollowActivity.class.getName(), select.getComponent().getClassName());

        answerNext("[{\"name\":\"术后\"},{\"name\":\"慢病\"}]");
        SelectTypeFollowActivity chooser = Robolectric.buildActivity(SelectTypeFollowActivity.class, select).setup().get();
        ListView types = chooser.findViewById(R.id.base_listview);
        ServerStandIn.waitFor(() -> types.getAdapter().getCount() == 2);
        assertEquals("/webDoctor/followUpByDoctors/findTemplateType", ServerStandIn.take(server).getPath());
        // Choosing row 1 selects the second category, whose name the editor then receives.
        types.performItemClick(row(types, 1), 1, 1);
        click(chooser.findViewById(R.id.tv_questionnaire));
        Intent editor = shadowOf(chooser).getNextStartedActivity();
        assertEquals(FollowTemplateActvity.class.getName(), editor.getComponent().getClassName());
        assertEquals("慢病", editor.getStringExtra("name"));

        // Handing back result code 99 makes the chooser finish with that same code.
        shadowOf(chooser).receiveResult(editor, 99, null);
        assertTrue(chooser.isFinishing());
        assertEquals(99, shadowOf(chooser).getResultCode());
        answerNext(TEMPLATES.replace("术后问卷", "新问卷"));
        // The same code given to the list screen makes it reload its templates; the changed title
        // in the new reply shows that the reload replaced the rows.
        shadowOf(activity).receiveResult(select, 99, null);
        ServerStandIn.waitFor(() -> list(activity, 0).getAdapter().getCount() > 0
                && "新问卷".equals(text(row(list(activity, 0), 0), R.id.tv_template_name)));
        assertEquals("/webDoctor/followUpByDoctors/findTemplateList?belongTo=d1", ServerStandIn.take(server).getPath());
    }
}
