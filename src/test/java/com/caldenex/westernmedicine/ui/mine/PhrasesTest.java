/*
 * Tests CommonPhrasesActivity and AddCommonPhrasesActivity. The list's "type" extra decides what a
 * tapped phrase does. In "send" mode the phrase comes back as the result; otherwise the editor
 * opens in "up" mode, and a trailing row opens it in "add" mode. The list loads in pages of 10,
 * and a page that failed is asked for again. A deletion from the editor comes back as a result,
 * which the list uses to drop that row.
 */
package com.caldenex.westernmedicine.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ScreenTest;
import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.bean.result.PhraseListResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The common phrases, picked while chatting or edited; adding, editing and deleting one. */
@RunWith(RobolectricTestRunner.class)
public class PhrasesTest extends ScreenTest {
    /**
     * Two phrases; with the trailing add row the adapter holds three items.
     */
    private static final String PHRASES = "{\"total\":2,\"rows\":[{\"id\":\"p1\",\"language\":\"您好\"},{\"id\":\"p2\",\"language\":\"请稍等\"}]}";

    private static Intent phrases(String type) {
        // The "type" extra selects the mode: "send" returns a phrase, and "add" or "up" tells the
        // editor whether it adds or edits.
        return new Intent(RuntimeEnvironment.getApplication(), CommonPhrasesActivity.class).putExtra("type", type);
    }

    @Test
    public void phraseTappedWhileChattingIsReturned() throws Exception {
        answer("phraseList", PHRASES);
        CommonPhrasesActivity activity = open(CommonPhrasesActivity.class, phrases("send"));
        // The path holds the doctor id, page 1 and page size 10.
        assertEquals("/webDoctor/phrase/phraseList/d1/1/10", request("phraseList").getPath());
        // Row 1 is the second phrase, which comes back as the "data" extra.
        click(row(activity.findViewById(R.id.lv_common_phrases), 3, 1));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("请稍等", shadowOf(activity).getResultIntent().getStringExtra("data"));
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgain() throws Exception {
        // The first page reports a total of 12 but holds one row, so more pages exist; the reply
        // queued after it fails the second page.
        answerNext("{\"total\":12,\"rows\":[{\"id\":\"p1\",\"language\":\"您好\"}]}");
        server.enqueue(ServerStandIn.json("{\"code\":\"XYWY-500\",\"message\":\"忙\"}"));
        CommonPhrasesActivity activity = open(CommonPhrasesActivity.class);
        row(activity.findViewById(R.id.lv_common_phrases), 2, 0);
        request("phraseList");
        // After the failed page-2 reply, the next load-more asks for page 2 again instead of page
        // 3.
        activity.onLoadMore();
        assertEquals("/webDoctor/phrase/phraseList/d1/2/10", request("phraseList").getPath());
        ServerStandIn.waitFor(() -> "忙".equals(ShadowToast.getTextOfLatestToast()));
        activity.onLoadMore();
        assertEquals("/webDoctor/phrase/phraseList/d1/2/10", request("phraseList").getPath());
    }

    @Test
    public void phrasesOpenTheEditorAndDropTheOneItDeleted() throws Exception {
        answer("phraseList", PHRASES);
        CommonPhrasesActivity activity = open(CommonPhrasesActivity.class);
        ListView list = activity.findViewById(R.id.lv_common_phrases);
        View row = row(list, 3, 0);
        assertEquals("您好", text(row, R.id.tv_pgrases));
        // Position 2 is the trailing add row; its button opens the editor in "add" mode.
        click(list.getAdapter().getView(2, null, list).findViewById(R.id.tv_common_phrases));
        assertEquals("add", started(activity).getStringExtra("type"));
        click(row);
        Intent edit = started(activity);
        // Tapping a phrase opens the editor in "up" mode with that phrase filled in.
        assertEquals("up", edit.getStringExtra("type"));

        AddCommonPhrasesActivity editor = open(AddCommonPhrasesActivity.class, edit);
        assertEquals("您好", text(editor, R.id.ed_phrases));
        click(editor, R.id.tv_delete);
        assertEquals("/webDoctor/phrase/delPhrase/p1", request("delPhrase").getPath());
        ServerStandIn.waitFor(editor::isFinishing);
        // The editor returns the deleted row as "data"; once that is delivered, p1 is dropped, the
        // count falls from 3 to 2 and the remaining phrase moves to the top.
        Intent deleted = shadowOf(editor).getResultIntent();
        assertEquals("p1", ((PhraseListResult.RowsBean) deleted.getParcelableExtra("data")).getId());
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, deleted);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("请稍等", text(list.getAdapter().getView(0, null, list), R.id.tv_pgrases));
    }

    @Test
    public void newPhraseMustNotBeEmpty() throws Exception {
        AddCommonPhrasesActivity activity = open(AddCommonPhrasesActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddCommonPhrasesActivity.class).putExtra("type", "add"));
        click(activity, R.id.tv_common_phrases);
        assertEquals("请填写常用语", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.ed_phrases, "请按时服药");
        click(activity, R.id.tv_common_phrases);
        // The add body is exactly the doctor id and the typed phrase.
        assertEquals("{\"doctorId\":\"d1\",\"language\":\"请按时服药\"}", request("addPhrase").getBody().readUtf8());
        ServerStandIn.waitFor(activity::isFinishing);
        // Adding finishes with result code 99, not the RESULT_OK used after a deletion.
        assertEquals(99, shadowOf(activity).getResultCode());
    }
}
