package com.caldenex.westernmedicine.ui.mine;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.ui.mine.changephone.ChangePhoneCodeActivity;
import com.caldenex.westernmedicine.ui.mine.changephone.ChangePhonePassActivity;
import com.caldenex.westernmedicine.ui.mine.changephone.ChangePhoneSureActivity;
import com.caldenex.westernmedicine.utils.MD5Utils;
import com.caldenex.westernmedicine.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** I9b: changing the phone number: the password, then a code sent to the new number, then the success page. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest extends ScreenTestBase {

    @Test
    public void passwordIsCheckedBeforeTheNewNumber() throws Exception {
        ChangePhonePassActivity activity = open(ChangePhonePassActivity.class);
        type(activity, R.id.ed_password, "abc");
        click(activity, R.id.tv_next);
        assertEquals("请输入由数字、大小写字母组成的8-16位密码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.ed_password, "abc12345");
        click(activity, R.id.tv_next);
        assertEquals("{\"originRealPwd\":\"" + MD5Utils.digest("abc12345") + "\",\"originPassword\":\"abc12345\",\"phone\":\"13800000000\"}",
                request("checkPassword").getBody().readUtf8());
        ServerStandIn.waitFor(activity::isFinishing);
        assertEquals(ChangePhoneCodeActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void newNumberIsConfirmedWithItsCodeAndStored() throws Exception {
        ChangePhoneCodeActivity activity = open(ChangePhoneCodeActivity.class);
        type(activity, R.id.tv_phone, "139");
        click(activity, R.id.tv_code);
        assertEquals("请填写正确手机号", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.tv_phone, "13900000000");
        click(activity, R.id.tv_code);
        assertTrue(request("getDynamicCode").getBody().readUtf8().contains("validPhoneChange"));
        type(activity, R.id.rd_code, "1234");
        click(activity, R.id.tv_next);
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.rd_code, "123456");
        click(activity, R.id.tv_next);
        assertEquals("{\"userId\":\"d1\",\"originPhone\":\"13800000000\",\"phone\":\"13900000000\",\"dynamicCode\":\"123456\"}",
                request("changePhone").getBody().readUtf8());
        ServerStandIn.waitFor(activity::isFinishing);
        assertEquals("13900000000", UserUtil.get(activity).getPhone());
        ChangePhoneSureActivity sure = open(ChangePhoneSureActivity.class, started(activity));
        click(sure, R.id.tv_success);
        assertTrue(sure.isFinishing());
    }
}
