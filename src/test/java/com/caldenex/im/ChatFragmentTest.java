/*
 * Hosts ChatFragment in a bare FragmentActivity with userId "p1" and a one-to-one chat type. setUp
 * initialises the IM client and gets or creates the "p1" conversation. Messages that receive()
 * appends before open() are shown as rows, which row() builds straight from the adapter. The tests
 * cover sending from the input box and the message listener, the extend menu and the video call,
 * the card rows for each message type, and the recall, voice-call and conference-invite rows.
 */
package com.caldenex.im;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.caldenex.im.widget.ChatRowConferenceInvite;
import com.caldenex.im.widget.ChatRowVoiceCall;
import com.caldenex.im.widget.EaseChatRowRecall;
import com.caldenex.westernmedicine.MyApplication;
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.bean.SendDoctorInfo;
import com.caldenex.westernmedicine.bean.result.FindPatientDemandResult;
import com.caldenex.westernmedicine.utils.GsonUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat actions' chat part, custom rows and IM presenters, through ChatFragment as PatientChatFragment hosts it. */
@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {
    private EMConversation conversation;
    private ChatFragment fragment;
    private ListView list;

    @Before
    public void setUp() {
        MyApplication.im();
        EMClient.getInstance().logout(true);
        // The true argument creates the conversation when it does not exist yet.
        conversation = EMClient.getInstance().chatManager().getConversation("p1", EMConversation.EMConversationType.Chat, true);
    }

    private void open() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putString("userId", "p1");
        args.putSerializable("chatType", EMMessage.ChatType.Chat);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The message list is taken as the first child of the fragment's root view, so the test
        // depends on that layout order.
        list = (ListView) ((ViewGroup) fragment.getView()).getChildAt(0);
    }

    private EMMessage receive(String text, String type, String data) {
        // The row type follows the "type" attribute, and the card content follows "data".
        EMMessage message = EMMessage.createTxtSendMessage(text, "p1");
        message.setAttribute("type", type);
        message.setAttribute("data", data);
        conversation.appendMessage(message);
        return message;
    }

    private View row(int position) {
        // Passing no view to reuse makes the adapter build a fresh row on every call.
        return list.getAdapter().getView(position, null, list);
    }

    private static String texts(View row, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            // Joins each view's text with "|", so a name view and a sex view give "张三|男". Every id
            // must exist in the row.
            out.append(out.length() == 0 ? "" : "|").append(((TextView) row.findViewById(id)).getText());
        }
        return out.toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void typedTextIsSentIntoTheConversationAndABubbleTapReachesTheMessageListener() {
        open();
        List<EMMessage> sent = new ArrayList<>();
        List<EMMessage> tapped = new ArrayList<>();
        fragment.sendMessage(sent::add);
        fragment.setMessageListener(tapped::add);
        EditText input = fragment.inputMenu.getPrimaryMenu().getEditText();
        // The send button is taken as the sibling right after the input box.
        View send = ((ViewGroup) input.getParent()).getChildAt(1);

        input.setText("您好，请描述一下症状");
        send.performClick();
        idle();
        EMMessage message = conversation.getLastMessage();
        assertEquals("您好，请描述一下症状", message.getBody().getMessage());
        assertEquals("p1", message.getTo());
        assertEquals(1, sent.size());
        assertSame(message, sent.get(0));
        // A successful send clears the box. The next click then sends nothing: both the
        // conversation and the list stay at one message.
        assertEquals("", input.getText().toString());

        send.performClick();   // an empty box sends nothing
        assertEquals(1, conversation.getAllMessages().size());
        assertEquals(1, list.getAdapter().getCount());

        View row = row(0);
        assertEquals("您好，请描述一下症状", ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString());
        row.performClick();
        assertEquals(1, tapped.size());
        assertSame(message, tapped.get(0));
    }

    @Test
    public void extendMenuItemsReachTheItemListenerAndAVideoCallRingsThePatient() {
        open();
        List<String> items = new ArrayList<>();
        // Each click records its id and label, so the three items in menu order give "[0开处方, 1常用语,
        // 2视频通话]".
        fragment.setItemImagListener((msg, id) -> items.add(id + msg));
        ViewGroup extendMenu = (ViewGroup) fragment.inputMenu.getChildAt(1);
        for (int i = 0; i < extendMenu.getChildCount(); i++) {
            extendMenu.getChildAt(i).performClick();
        }
        idle();
        assertEquals("[0开处方, 1常用语, 2视频通话]", items.toString());

        fragment.startVideoCall();
        // The video call goes to the conversation's user, "p1".
        assertEquals("p1", EMClient.getInstance().callManager().getRemoteName());
    }

    @Test
    public void customRowsShowTheCardsTheirMessagesCarry() {
        receive("诊断", "diagnosis", "{\"patientName\":\"张三\",\"sex\":\"male\",\"age\":\"30\",\"treatmentTime\":\"2024-05-01\","
                + "\"diseaseDesc\":\"咳嗽三天\",\"pRecommendations\":\"多喝水\",\"reviewTime\":\"2024-05-08\"}");
        receive("用药需求", "demand", "{\"drug\":[{\"drugName\":\"阿莫西林\",\"drugPrice\":\"12.5\",\"drugSpec\":\"10粒\",\"drugQuantity\":\"3\"},"
                + "{\"drugName\":\"布洛芬\",\"drugPrice\":\"8\",\"drugSpec\":\"20片\",\"drugQuantity\":\"1\"}],\"total\":\"￥45.5\"}");
        SendDoctorInfo doctor = new SendDoctorInfo();
        doctor.setName("李医生");
        doctor.setPostion("主任医师");
        doctor.setHospital("第一医院");
        doctor.setGoodAt("呼吸内科");
        receive("医生详情", "doctorInfo", GsonUtil.toGsonString(doctor));
        // the demand as the app gets it from the platform and passes it on in the "buy" push
        FindPatientDemandResult demand = GsonUtil.toGson("{\"id\":\"d1\",\"totalprice\":\"2240\",\"patientDemandDetailList\":["
                + "{\"drugName\":\"维C\",\"drugSpec\":\"1盒\",\"drugPrice\":\"990\",\"drugQuantity\":\"2\"},"
                + "{\"drugName\":\"感冒灵\",\"drugSpec\":\"9袋\",\"drugPrice\":\"1250\",\"drugQuantity\":\"1\"}]}", FindPatientDemandResult.class);
        receive("购药需求", "buy", GsonUtil.toGsonString(demand));
        open();

        View diagnosis = row(0);
        // "male" is shown as 男 and age "30" gains 岁. With no picture URL, the first image view is
        // invisible.
        assertEquals("张三|男|30岁|2024-05-01|咳嗽三天|多喝水|2024-05-08", texts(diagnosis, R.id.tv_name, R.id.tv_sex, R.id.tv_age,
                R.id.tv_visiting, R.id.tv_length_illness, R.id.tv_disease_name, R.id.tv_review_time));
        assertEquals(View.INVISIBLE, diagnosis.findViewById(R.id.iv_image1).getVisibility());

        int[] drugIds = {R.id.tv_drug1_name, R.id.tv_drug1_type, R.id.tv_drug1_price, R.id.tv_drug1_number,
                R.id.tv_drug2_name, R.id.tv_drug2_type, R.id.tv_drug2_price, R.id.tv_drug2_number, R.id.tv_all_price};
        View demandRow = row(1);
        // Demand prices are shown as given with ￥ in front (12.5 becomes ￥12.5), quantities gain
        // "X ", and the total is shown as is. A second drug makes its row visible.
        assertEquals("阿莫西林|10粒|￥12.5|X 3|布洛芬|20片|￥8|X 1|￥45.5", texts(demandRow, drugIds));
        assertEquals(View.VISIBLE, demandRow.findViewById(R.id.ll_two).getVisibility());

        // The card is written from bean.SendDoctorInfo and read back through the same field names.
        assertEquals("李医生|主任医师|第一医院|呼吸内科", texts(row(2), R.id.tv_name, R.id.tv_position, R.id.tv_deme, R.id.tv_goodat));

        View drugs = row(3);
        // Purchase prices arrive in cents: 990 becomes ￥9.9, 1250 becomes ￥12.5, and the total
        // 2240 becomes 22.4 with no ￥. Quantities here get no "X ".
        assertEquals("维C|1盒|￥9.9|2|感冒灵|9袋|￥12.5|1|22.4", texts(drugs, drugIds));
        assertEquals(View.VISIBLE, drugs.findViewById(R.id.ll_two).getVisibility());
    }

    @Test
    public void imPresentersDrawTheirRowsAndTappingAnInviteJoinsItsConference() {
        receive("你撤回了一条消息", "recall", null);
        receive("通话时长 00:30", "voiceCall", null);
        EMMessage invite = receive("邀请你加入会议", "conferenceInvite", null);
        invite.setAttribute("conferenceId", "conf-7");
        invite.setAttribute("password", "pw-7");
        open();
        List<EMMessage> tapped = new ArrayList<>();
        fragment.setMessageListener(tapped::add);

        View recall = row(0);
        View call = row(1);
        View inviteRow = row(2);
        // Each type picks its own row class; the voice-call row puts "☎ " before the message text.
        assertTrue(recall instanceof EaseChatRowRecall);
        assertTrue(call instanceof ChatRowVoiceCall);
        assertTrue(inviteRow instanceof ChatRowConferenceInvite);
        assertEquals("你撤回了一条消息", ((TextView) ((ViewGroup) recall).getChildAt(0)).getText().toString());
        assertEquals("☎ 通话时长 00:30", ((TextView) ((ViewGroup) call).getChildAt(0)).getText().toString());

        // Tapping the invite joins the conference named by the message's conferenceId and
        // password. It also hands the same message to the listener.
        inviteRow.performClick();
        assertEquals("conf-7", EMClient.getInstance().conferenceManager().getConferenceId());
        assertEquals("pw-7", EMClient.getInstance().conferenceManager().getPassword());
        assertSame(invite, tapped.get(0));
    }
}
