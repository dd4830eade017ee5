/*
 * Builds the Home tab's conversation list in a bare FragmentActivity, with a profile provider and
 * a header view set up as HomeFragment does. One conversation, p1, has a sent message and a stored
 * order naming the patient, and the other, p2, is empty. The test checks that the adapter holds
 * the header and then one row for each conversation, that a row shows the patient name or else the
 * id, and that only row taps reach the item listener.
 */
package com.caldenex.westernmedicine.ui;

import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.caldenex.westernmedicine.MyApplication;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The Home tab's conversation list, set up as HomeFragment does it: a row names the patient of the stored order, else the user id. */
@RunWith(RobolectricTestRunner.class)
public class ConversationListFragmentTest {

    @Test
    public void listsTheConversationsByPatientNameUnderTheHeaderAndATapReachesTheItemListener() {
        // The chat client is set up and logged out just as ScreenTest's setup does.
        MyApplication.im();
        EMClient.getInstance().logout(true);
        EaseUI.getInstance().setUserProfileProvider(username -> {   // as the Home tab sets it: the doctor's side of the chat
            EaseUser doctor = new EaseUser(username);
            doctor.setNickname("王医生");
            return doctor;
        });
        // Sending the message creates conversation p1 with this text as its last message, which
        // the row shows as its second line.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("明天记得复诊", "p1"));
        // Passing true creates the conversation if it is missing; the patientName in this ext
        // field is what the row shows as its title.
        EMClient.getInstance().chatManager().getConversation("p1", EMConversation.EMConversationType.Chat, true)
                .setExtField("{\"inquiryId\":\"o1\",\"patientId\":\"p1\",\"patientName\":\"张三\"}");   // as the chat stores its order
        // p2 has no ext field, so its row falls back to showing the id.
        EMClient.getInstance().chatManager().getConversation("p2", EMConversation.EMConversationType.Chat, true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        TextView header = new TextView(activity);
        ConversationListFragment fragment = new ConversationListFragment();
        // The header is handed over before the fragment is committed, so it is in place when the
        // list is built.
        fragment.addHeadView(header);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        List<EMConversation> clicked = new ArrayList<>();
        // commit() is asynchronous, so the listener set here is in place before idle() creates the
        // fragment's view.
        fragment.setConversationListItemClickListener(clicked::add);
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = (ListView) fragment.getView();
        ListAdapter adapter = list.getAdapter();
        // The count is 3: the header, then p1, then p2.
        assertEquals(3, adapter.getCount());
        assertSame(header, adapter.getView(0, null, list));
        View first = adapter.getView(1, null, list);
        assertEquals("张三", ((TextView) first.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("明天记得复诊", ((TextView) first.findViewById(android.R.id.text2)).getText().toString());
        assertEquals("p2", ((TextView) adapter.getView(2, null, list).findViewById(android.R.id.text1)).getText().toString());

        // Position 0 is the header and adds nothing to clicked; only the tap at position 1 hands
        // p1 to the listener.
        list.performItemClick(header, 0, 0);
        list.performItemClick(first, 1, 1);
        assertEquals(1, clicked.size());
        assertEquals("p1", clicked.get(0).conversationId());
    }
}
