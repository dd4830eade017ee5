/*
 * Walks the wallet screens for doctor d1 with canned answers: balances, the withdrawal form and
 * its checks, withdrawal records, bank cards, card binding and monthly income. Some tests replace
 * an answer partway through, such as bankCardList, so the same tap takes a different branch; the
 * order of answer calls and clicks therefore matters. ServerStandIn.waitFor is used wherever the
 * screen updates only after an asynchronous answer.
 */
package com.caldenex.westernmedicine.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ScreenTest;
import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.ui.mine.wallet.AddBankCradActivity;
import com.caldenex.westernmedicine.ui.mine.wallet.ComeinDetailsActivity;
import com.caldenex.westernmedicine.ui.mine.wallet.ComeinRecordActivity;
import com.caldenex.westernmedicine.ui.mine.wallet.MyBankCardActivity;
import com.caldenex.westernmedicine.ui.mine.wallet.MyWalletActivity;
import com.caldenex.westernmedicine.ui.mine.wallet.WithdrawActivity;
import com.caldenex.westernmedicine.ui.mine.wallet.WithdrawRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet, withdrawal and its records, bank cards, income records and details. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends ScreenTest {
    /**
     * One bound card. Its last four digits, 1234, are what the screens show.
     */
    private static final String CARD = "{\"id\":\"b1\",\"bankName\":\"工商银行\",\"bankNum\":\"6222001234\"}";

    @Test
    public void walletShowsFiguresAndWithdrawingNeedsACard() throws Exception {
        answer("queryMyWallet", "{\"balance\":100.5,\"totalSave\":300,\"withdrewCash\":50,\"freeze\":10}");
        answer("bankCardList", "{\"rows\":[]}");
        MyWalletActivity activity = open(MyWalletActivity.class);
        // The balance is shown as given. totalSave 300 comes out as "300.0", so it is parsed as a
        // floating-point number.
        ServerStandIn.waitFor(() -> "100.5".equals(text(activity, R.id.tv_balance)));
        assertEquals("300.0", text(activity, R.id.tv_totalSave));
        click(activity, R.id.tv_cash_withdrawal);
        // With no bound card, the withdrawal button asks to bind one instead of opening the form.
        ServerStandIn.waitFor(() -> "您暂未绑定银行卡，去绑定!".equals(dialogText(R.id.context_text)));
        // The new answer makes the second tap find a card and open the withdrawal form.
        answer("bankCardList", "{\"rows\":[" + CARD + "]}");
        click(activity, R.id.tv_cash_withdrawal);
        assertEquals(WithdrawActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());
    }

    @Test
    public void withdrawalAsksForAnAmountThenSendsIt() throws Exception {
        answer("bankCardList", "{\"rows\":[" + CARD + "]}");
        answer("queryMyWallet", "{\"balance\":100.5,\"remainCash\":90}");
        WithdrawActivity activity = open(WithdrawActivity.class);
        ServerStandIn.waitFor(() -> text(activity, R.id.tv_money).length() > 0 && text(activity, R.id.tv_bank_name).length() > 0);
        // remainCash 90 is shown as 90.0, next to the 100.5 balance.
        assertEquals("账户余额￥100.5，可提现金额￥90.0", text(activity, R.id.tv_money));
        // Only the card's last four digits are shown, in brackets.
        assertEquals("(1234）", text(activity, R.id.tv_card_number));
        click(activity, R.id.tv_sure);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // A lone "." passes the empty check but does not count as an amount greater than 0.
        type(activity, R.id.ed_money, ".");
        click(activity, R.id.tv_sure);
        assertEquals("请输入大于0的金额", ShadowToast.getTextOfLatestToast());
        // Withdraw-all fills in remainCash, which is sent as the text "90.0". The bankCarId field
        // carries the full card number.
        click(activity, R.id.tv_all_withdraw);
        click(activity, R.id.tv_sure);
        String body = request("withdrawalApplication").getBody().readUtf8();
        assertTrue(body, body.contains("\"amount\":\"90.0\"") && body.contains("\"bankCarId\":\"6222001234\""));
        ServerStandIn.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The records button still works on the finishing screen and opens the withdrawal records.
        click(more(activity));
        assertEquals(WithdrawRecordActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void withdrawalRecordsListAndShowDetails() throws Exception {
        // The status waitReview shows as "审核中", and createTime is epoch milliseconds as text.
        answer("withdrawalRecordList", "{\"total\":1,\"rows\":[{\"id\":\"w1\",\"amount\":\"90.00\",\"status\":\"waitReview\",\"createTime\":\"1577836800000\"}]}");
        answer("withdrawalRecordDetails", "{\"amount\":\"90.00\",\"status\":\"auditSuccess\",\"bankName\":\"工商银行\",\"bankNum\":\"6222001234\",\"createTime\":\"1577836800000\",\"remark\":\"ok\"}");
        WithdrawRecordActivity activity = open(WithdrawRecordActivity.class);
        View row = row(activity.findViewById(R.id.base_listview), 1, 0);
        assertEquals("￥90.00", text(row, R.id.tv_price));
        assertEquals("审核中", text(row, R.id.tv_type));
        click(row);
        ServerStandIn.waitFor(() -> dialogText(R.id.context_text) != null);
        // The detail dialog lists the bank name and number, and auditSuccess shows as "已到账".
        assertTrue(dialogText(R.id.context_text), dialogText(R.id.context_text).contains("银行卡：工商银行 6222001234\n状态：已到账"));
    }

    @Test
    public void bankCardsListAndUnbindAfterConfirming() throws Exception {
        answer("bankCardList", "{\"rows\":[" + CARD + ",{\"id\":\"b2\",\"bankName\":\"建设银行\",\"bankNum\":\"6217005678\"}]}");
        MyBankCardActivity activity = open(MyBankCardActivity.class);
        ListView list = activity.findViewById(R.id.lv_bankcrad);
        View row = row(list, 3, 0);
        // The row shows only the last four digits of 6222001234.
        assertEquals("1234", text(row, R.id.tv_card_number));
        assertEquals("共2张", text(activity, R.id.tv_banks_count));
        click(row.findViewById(R.id.tv_card_unbind));
        assertEquals("您确定要解绑银行卡吗?", dialogText(R.id.context_text));
        clickInDialog(R.id.positiveButton);
        ServerStandIn.waitFor(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        // The unbind body carries the card id b1.
        assertTrue(request("delBankCard").getBody().readUtf8().contains("b1"));
        assertEquals("共1张", text(activity, R.id.tv_banks_count));
        // After the unbind, row 1 holds the add-card entry.
        click(list.getAdapter().getView(1, null, list).findViewById(R.id.rl_add_crad));
        Intent add = started(activity);
        assertEquals(AddBankCradActivity.class.getName(), add.getComponent().getClassName());
        // a reload that finds no cards counts none
        answer("bankCardList", "{\"rows\":[]}");
        // Returning RESULT_OK from the add screen triggers the reload.
        shadowOf(activity).receiveResult(add, Activity.RESULT_OK, null);
        ServerStandIn.waitFor(() -> "共0张".equals(text(activity, R.id.tv_banks_count)));
    }

    @Test
    public void addingACardChecksTheIdNumberAndSendsTheCode() throws Exception {
        AddBankCradActivity activity = open(AddBankCradActivity.class);
        type(activity, R.id.ed_user_name, "王五");
        type(activity, R.id.ed_card_number, "6222001234");
        type(activity, R.id.ed_bank_name, "工商银行");
        // This differs from the later number only in its last character. For these 17 digits the
        // standard ID check character is X: the weighted sum is 167, and 167 mod 11 = 2 maps to X,
        // so the trailing 1 is refused.
        type(activity, R.id.ed_user_number, "110105194912310021");
        type(activity, R.id.tv_phone, "13800000000");
        type(activity, R.id.rd_code, "123456");
        click(activity, R.id.tv_bind);
        assertEquals("请输入您的正确身份证号码", ShadowToast.getTextOfLatestToast());
        // The code can be requested before the ID number is valid, and its body names the
        // validBankcardAdd purpose.
        click(activity, R.id.tv_code);
        assertTrue(request("getDynamicCode").getBody().readUtf8().contains("validBankcardAdd"));
        type(activity, R.id.ed_user_number, "11010519491231002X");
        click(activity, R.id.tv_bind);
        String body = request("addBankCard").getBody().readUtf8();
        // The bind body carries the card number, the ID number and the typed code.
        assertTrue(body, body.contains("6222001234") && body.contains("11010519491231002X") && body.contains("123456"));
        ServerStandIn.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void incomeRecordsByMonthOpenTheirDetails() throws Exception {
        answer("incomeDetailsList", "{\"total\":1,\"totalAmount\":\"88.00\",\"rows\":[{\"id\":\"i1\",\"number\":\"N1\",\"description\":\"图文咨询收入\","
                + "\"type\":\"textConsult\",\"payTime\":\"1577836800000\",\"realMoney\":\"88.00\"}]}");
        answer("myWallet/incomeDetails", "{\"orderType\":\"textConsult\",\"totalAmount\":\"100.00\",\"backMoney\":\"12.00\",\"transaction\":\"T9\"}");
        // The data extra 300.0 is the total shown in tv_month_total.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComeinRecordActivity.class).putExtra("data", 300.0);
        ComeinRecordActivity activity = open(ComeinRecordActivity.class, intent);
        View row = row(activity.findViewById(R.id.lv_records), 1, 0);
        assertEquals("图文咨询收入", text(row, R.id.tv_name));
        assertEquals("本月收入: ￥88.00", text(activity, R.id.tv_moom_income));
        assertEquals("300.0", text(activity, R.id.tv_month_total));
        // This takes the first list request off the queue, so the next one taken is the one sent
        // after picking a month.
        request("incomeDetailsList");
        click(activity, R.id.tv_pickerview);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // DatePicker months count from 0, so 2 is March and the query date becomes 2020-03.
        find(picker, DatePicker.class, null).updateDate(2020, 2, 1);
        click(find(picker, TextView.class, "完成"));
        assertTrue(request("incomeDetailsList").getBody().readUtf8().contains("\"queryDate\":\"2020-03\""));
        assertEquals("2020-03", text(activity, R.id.tv_pickerview));

        click(row(activity.findViewById(R.id.lv_records), 1, 0));
        // The details screen opens with the row's intent and asks by orderNo N1.
        ComeinDetailsActivity details = open(ComeinDetailsActivity.class, started(activity));
        ServerStandIn.waitFor(() -> "图文咨询订单".equals(text(details, R.id.tv_type)));
        // 88.00 equals both the row's realMoney and totalAmount 100.00 minus backMoney 12.00.
        assertEquals("88.00", text(details, R.id.tv_income));
        assertEquals("N1", text(details, R.id.tv_order_number));
        assertEquals("T9", text(details, R.id.tv_pay_number));
        assertTrue(request("myWallet/incomeDetails").getBody().readUtf8().contains("\"orderNo\":\"N1\""));
    }
}
