/*
 * Shows the signed-in user's wallet figures and leads to deposit records, bank cards and
 * withdrawal. afterCreate loads the wallet through getMyWallet, which stores the result in
 * myWalletResult and fills four text views, while onViewClicked dispatches taps by view id. The
 * withdrawal tap first fetches the bank card list in dealData and opens WithdrawActivity only when
 * at least one card exists; otherwise it offers to bind one. onActivityResult reloads the wallet
 * when a child screen returns RESULT_OK, so balances shown after a successful withdrawal come from
 * a fresh query.
 */
package com.caldenex.westernmedicine.ui.mine.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldenex.im.util.ToastUtil;
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.info.BankListInfo;
import com.caldenex.westernmedicine.bean.result.MyWalletResult;
import com.caldenex.westernmedicine.utils.DialogUtils;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;

public class MyWalletActivity extends BaseActivity {
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rl_comein)
    TextView rlComein;
    @BindView(R.id.tv_totalSave)
    TextView tvTotalSave;
    @BindView(R.id.tv_remainCash)
    TextView tvRemainCash;
    @BindView(R.id.tv_freeze)
    TextView tvFreeze;
    @BindView(R.id.tv_cash_withdrawal)
    TextView tvCashWithdrawal;
    @BindView(R.id.rl_mybankcard)
    RelativeLayout rlMybankcard;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Last wallet loaded; null until the first query succeeds, and replaced on every reload.
     */
    private MyWalletResult myWalletResult;

    @Override
    protected int getLayoutId() {
        return R.layout.mywallet_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        getMyWallet();
    }

    @OnClick({R.id.iv_back, R.id.rl_comein, R.id.rl_mybankcard, R.id.tv_cash_withdrawal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Passes the total saved amount only once the wallet has loaded; before that the
            // record screen opens without the "data" extra. Request code 1 means a RESULT_OK
            // return from that screen also refreshes the wallet.
            case R.id.rl_comein:
                Intent inbuilder = new Intent(MyWalletActivity.this, ComeinRecordActivity.class);
                if (myWalletResult != null)
                    inbuilder.putExtra("data", myWalletResult.getTotalSave());
                MyWalletActivity.this.startActivityForResult(inbuilder, 1);
                break;
            case R.id.rl_mybankcard:
                Intent intent = new Intent(MyWalletActivity.this, MyBankCardActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_cash_withdrawal:
                dealData();
                break;
        }
    }

    /**
     * Shows the loading indicator, queries the wallet for the current user id and cancels the
     * indicator on success or on either error path. A null data payload leaves the text views
     * unchanged. Each figure is rendered by string concatenation, so a value of 12.5 shows as
     * "12.5". tvRemainCash is filled from the withdrawn amount.
     */
    private void getMyWallet() {
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getUserDataSource().queryMyWallet(UserUtil.getUserId(mActivity)), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult obj) {
                LoadingUtils.cancel();
                myWalletResult = (MyWalletResult) obj.getData();
                if (myWalletResult != null) {
                    tvBalance.setText(myWalletResult.getBalance() + "");
                    tvTotalSave.setText(myWalletResult.getTotalSave() + "");
                    tvRemainCash.setText(myWalletResult.getWithdrewCash() + "");
                    tvFreeze.setText(myWalletResult.getFreeze() + "");
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the withdrawal screen, which sets result 1 when it finds no bank card.
        // Any other return with RESULT_OK, including a completed withdrawal, reloads the wallet.
        if (requestCode == 2 && resultCode == 1) {
            ToastUtil.showToast(mActivity, "您暂未绑定银行卡，去绑定!");
        } else {
            if (resultCode == RESULT_OK) {
                getMyWallet();
            }
        }
    }

    /**
     * Requests up to 100 cards from page 1 only to check whether any exist. A null result, null
     * rows or empty rows all lead to the two-button dialog, whose confirm opens the bank card
     * screen and whose cancel does nothing.
     */
    private void dealData() {
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getUserDataSource().getBankCardList(UserUtil.getUserId(mActivity), 1, 100), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult obj) {
                LoadingUtils.cancel();
                BankListInfo infoResult = (BankListInfo) obj.getData();
                if (infoResult != null && infoResult.getRows() != null && infoResult.getRows().size() > 0) {

                    Intent intent = new Intent(MyWalletActivity.this, WithdrawActivity.class);
                    startActivityForResult(intent, 2);
                } else {
                    new DialogUtils.Builder(mActivity)
                            .setdialogEnum(DialogUtils.DialogEnum.Butun2)
                            .setTitle("提示")
                            .setcontextText("您暂未绑定银行卡，去绑定!")
                            .setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                                @Override
                                public void OnsureLinstener(String result) {
                                    Intent intent = new Intent(mActivity, MyBankCardActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void OncancelLinstener(String result) {

                                }
                            }).build().show();

                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }

        });
    }
}
