/*
 * Covers the account screens: the system settings with the no-disturb switch and logout, the
 * password change, and the two-step phone number change. Each test types into the fields and
 * clicks the submit action after every change, so one field is judged at a time. An invalid value
 * yields a toast, and the valid value finally yields the request whose body the test matches.
 * Screens finish asynchronously after the server answers, so waitFor comes before any check of
 * stored state or of the next started screen.
 */
package com.caldenex.westernmedicine.ui.mine;

import android.app.Activity;
import android.content.Intent;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ScreenTest;
import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.bean.TokenUser;
import com.caldenex.westernmedicine.ui.login.forget.ForgetPassCodeActivity;
import com.caldenex.westernmedicine.ui.mine.changephone.ChangePhoneCodeActivity;
import com.caldenex.westernmedicine.ui.mine.changephone.ChangePhonePassActivity;
import com.caldenex.westernmedicine.ui.mine.changephone.ChangePhoneSureActivity;
import com.caldenex.westernmedicine.utils.MD5Utils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** System settings and logout, changing the password, changing the phone number. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends ScreenTest {

    @Test
    public void logoutClearsSessionAndChats() throws Exception {
        // A conversation is created up front so that the empty conversation list at the end shows
        // logout removed it.
        EMClient.getInstance().chatManager().getConversation("p1", EMConversation.EMConversationType.Chat, true);
        SystemSettingActivity activity = open(SystemSettingActivity.class);
        TokenUser token = new TokenUser();
        token.setToken("t1");
        // The token is saved after the screen opens, so the null token afterwards can only come
        // from logout.
        UserUtil.saveToken(activity, token);
        assertEquals("13800000000", text(activity, R.id.tv_user));
        // One click on the switch sends the no-disturb mode as the string 1.
        click(activity, R.id.sw_not_disturb);
        assertTrue(request("updateNoDisturbanceModel").getBody().readUtf8().contains("\"noDisturbanceModel\":\"1\""));
        click(activity, R.id.tv_logout);
        assertEquals("/webDoctor/login/logout/d1", request("logout").getPath());
        ServerStandIn.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Logout clears the saved token and the user id as well as the chat conversations.
        assertNull(UserUtil.getToken(activity).getToken());
        assertNull(UserUtil.getUserId(activity));
        assertTrue(EMClient.getInstance().chatManager().getAllConversations().isEmpty());
    }

    @Test
    public void passwordsAreCheckedThenSent() throws Exception {
        ChangePassActivity activity = open(ChangePassActivity.class);
        assertEquals("13800000000", text(activity, R.id.tv_user));
        // old12 is refused with a toast about the original password even though the new password
        // is also invalid, so the old password is judged first; old123 then passes.
        type(activity, R.id.ed_old_pass, "old12");
        type(activity, R.id.ed_new_pass, "12345678");
        type(activity, R.id.ed_new_pass2, "12345678");
        click(activity, R.id.tv_changer_sure);
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.ed_old_pass, "old123");
        click(activity, R.id.tv_changer_sure);
        // The all-digit 12345678 is refused even though both entries match.
        assertEquals("设置的新密码不能是纯数字", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.ed_new_pass, "new123");
        type(activity, R.id.ed_new_pass2, "new123");
        click(activity, R.id.tv_changer_sure);
        String body = request("updatePassword").getBody().readUtf8();
        // The old password goes out as typed, while the new one is sent as its MD5 digest under
        // newRealPwd.
        assertTrue(body, body.contains("\"doctorId\":\"d1\"") && body.contains("\"originPassword\":\"old123\"")
                && body.contains("\"newRealPwd\":\"" + MD5Utils.digest("new123") + "\""));
        ServerStandIn.waitFor(activity::isFinishing);
        // The forgot-password link passes the current phone number along as the data extra.
        click(activity, R.id.tv_forget);
        Intent forget = started(activity);
        assertEquals(ForgetPassCodeActivity.class.getName(), forget.getComponent().getClassName());
        assertEquals("13800000000", forget.getStringExtra("data"));
    }

    @Test
    public void passwordIsCheckedBeforeTheNewNumber() throws Exception {
        ChangePhonePassActivity activity = open(ChangePhonePassActivity.class);
        // abc fails the 8-to-16 character rule the toast states; abc12345 has exactly 8 characters
        // and passes.
        type(activity, R.id.ed_password, "abc");
        click(activity, R.id.tv_next);
        assertEquals("请输入由数字、大小写字母组成的8-16位密码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.ed_password, "abc12345");
        click(activity, R.id.tv_next);
        // The check sends the password both as its MD5 digest and as typed, together with the
        // current phone.
        assertEquals("{\"originRealPwd\":\"" + MD5Utils.digest("abc12345") + "\",\"originPassword\":\"abc12345\",\"phone\":\"13800000000\"}",
                request("checkPassword").getBody().readUtf8());
        ServerStandIn.waitFor(activity::isFinishing);
        // The new-number step starts only after the check has answered and this screen has
        // finished.
        assertEquals(ChangePhoneCodeActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void newNumberIsConfirmedWithItsCodeAndStored() throws Exception {
        ChangePhoneCodeActivity activity = open(ChangePhoneCodeActivity.class);
        // A 3-digit number is refused before any code is requested; the 11-digit number then gets
        // a code request whose body names validPhoneChange.
        type(activity, R.id.tv_phone, "139");
        click(activity, R.id.tv_code);
        assertEquals("请填写正确手机号", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.tv_phone, "13900000000");
        click(activity, R.id.tv_code);
        assertTrue(request("getDynamicCode").getBody().readUtf8().contains("validPhoneChange"));
        // A 4-digit code is refused; the 6-digit code sends the change with the user id and the
        // old and new numbers.
        type(activity, R.id.rd_code, "1234");
        click(activity, R.id.tv_next);
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.rd_code, "123456");
        click(activity, R.id.tv_next);
        assertEquals("{\"userId\":\"d1\",\"originPhone\":\"13800000000\",\"phone\":\"13900000000\",\"dynamicCode\":\"123456\"}",
                request("changePhone").getBody().readUtf8());
        ServerStandIn.waitFor(activity::isFinishing);
        // On success the stored user takes the new number, and the confirmation screen built from
        // the started Intent finishes on its success click.
        assertEquals("13900000000", UserUtil.get(activity).getPhone());
        ChangePhoneSureActivity sure = open(ChangePhoneSureActivity.class, started(activity));
        click(sure, R.id.tv_success);
        assertTrue(sure.isFinishing());
    }
}
