package com.caldenex.westernmedicine.ui.mine;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.ui.login.forget.ForgetPassCodeActivity;
import com.caldenex.westernmedicine.utils.MD5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** I9: changing the password; a forgotten one goes to the reset flow with the phone. */
@RunWith(RobolectricTestRunner.class)
public class ChangePassTest extends ScreenTestBase {

    @Test
    public void passwordsAreCheckedThenSent() throws Exception {
        ChangePassActivity activity = open(ChangePassActivity.class);
        assertEquals("13800000000", text(activity, R.id.tv_user));
        type(activity, R.id.ed_old_pass, "old12");
        type(activity, R.id.ed_new_pass, "12345678");
        type(activity, R.id.ed_new_pass2, "12345678");
        click(activity, R.id.tv_changer_sure);
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.ed_old_pass, "old123");
        click(activity, R.id.tv_changer_sure);
        assertEquals("设置的新密码不能是纯数字", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.ed_new_pass, "new123");
        type(activity, R.id.ed_new_pass2, "new123");
        click(activity, R.id.tv_changer_sure);
        String body = request("updatePassword").getBody().readUtf8();
        assertTrue(body, body.contains("\"doctorId\":\"d1\"") && body.contains("\"originPassword\":\"old123\"")
                && body.contains("\"newRealPwd\":\"" + MD5Utils.digest("new123") + "\""));
        ServerStandIn.waitFor(activity::isFinishing);
        click(activity, R.id.tv_forget);
        Intent forget = started(activity);
        assertEquals(ForgetPassCodeActivity.class.getName(), forget.getComponent().getClassName());
        assertEquals("13800000000", forget.getStringExtra("data"));
    }
}
