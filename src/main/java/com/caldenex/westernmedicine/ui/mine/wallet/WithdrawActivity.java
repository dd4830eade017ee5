/*
 * Lets the user pick one of their bank cards and request a withdrawal. afterCreate starts two
 * queries: dealData loads the card list into rowsBeanList, selects the first card as info and
 * shows it, while getMyWallet loads the withdrawable amount into money. A tap on the bank row
 * swaps info, the all-amount tap copies money into the input, and the confirm tap checks the input
 * before withdrawalApplication sends it. The screen closes with result 1 when no card exists and
 * with -1 after a successful request, which MyWalletActivity reads to show a hint or refresh.
 */
package com.caldenex.westernmedicine.ui.mine.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.caldenex.westernmedicine.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

public class WithdrawActivity extends BaseActivity {
    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.ll_bank)
    RelativeLayout llBank;
    @BindView(R.id.tv_all_withdraw)
    TextView tvAllWithdraw;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ed_money)
    EditText edMoney;
    /**
     * Cards from the last list load; the bank picker indexes into this list by position, so its
     * order must match the names shown.
     */
    private List<BankListInfo.RowsBean> rowsBeanList = new ArrayList<>();
    /**
     * Selected card; null until the card list arrives, and while null the confirm tap sends
     * nothing.
     */
    private BankListInfo.RowsBean info;
    /**
     * Withdrawable amount from the wallet query; stays 0 until that query succeeds.
     */
    private double money=0;

    @Override
    protected int getLayoutId() {
        return R.layout.withdraw_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        dealData();
        getMyWallet();
        title.setOnMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(WithdrawActivity.this,WithdrawRecordActivity.class);
                startActivity(intent);
            }
        });
    }

    private void dealData(){
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getUserDataSource().getBankCardList(UserUtil.getUserId(mActivity),1,100), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult obj) {
                LoadingUtils.cancel();
                BankListInfo infoResult=(BankListInfo) obj.getData();
                // With no cards the screen reports result 1 and closes; MyWalletActivity turns
                // that into a toast.
                if (infoResult.getRows()!=null&&infoResult.getRows().size()>0){
                    rowsBeanList.addAll(infoResult.getRows());
                    info=rowsBeanList.get(0);
                    initData();
                }else {
                    setResult(1);
                    finish();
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
    @OnClick({R.id.ll_bank, R.id.tv_all_withdraw, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bank:
                // Builds the names in the same order as rowsBeanList, so position i in the picker
                // maps back to rowsBeanList.get(i).
                if (rowsBeanList.size() > 0) {
                    List<String> bankLists = new ArrayList<>();
                    for (int i = 0; i < rowsBeanList.size(); i++) {
                        bankLists.add(rowsBeanList.get(i).getBankName());
                    }
                    new DialogUtils.Builder(mActivity)
                            .setdialogEnum(DialogUtils.DialogEnum.POPDOWNBOX)
                            .setListString(bankLists)
                            .setOnListItemListener(new DialogUtils.Builder.ListItemListener() {
                                @Override
                                public void OnItemString(String result, int position) {
                                    info = rowsBeanList.get(position);
                                    initData();
                                }
                            })
                            .build().show();
                }
                break;
            case R.id.tv_all_withdraw:
                // Writes the double's string form: 150.5 becomes "150.5" and an amount not yet
                // loaded becomes "0.0", which confirm then rejects as not above 0.
                edMoney.setText(""+money);
                break;
            case R.id.tv_sure:
                if (edMoney.getText().length()>0){
                  // Text that is not a number, such as a lone ".", counts as 0.
                  double amount;
                  try {
                      amount=Double.valueOf(edMoney.getText().toString());
                  } catch (NumberFormatException e) {
                      amount=0;
                  }
                  if(amount>0){
                      withdrawalApplication();
                  }else {
                      ToastUtil.showToast(mActivity,"请输入大于0的金额");
                  }
                }else {
                    ToastUtil.showToast(mActivity,"请输入提现金额");
                }

                break;
        }
    }
    private void initData(){
        tvBankName.setText(info.getBankName());
        // Shows only the last four characters, e.g. "6222021234567890" gives "(7890）"; a number of
        // four or fewer characters leaves the previous text in place.
        if (info.getBankNum()!=null&&info.getBankNum().length()>4){
            tvCardNumber.setText("("+info.getBankNum().substring(info.getBankNum().length()-4)+"）");
        }

    }
    /**
     * Shows no indicator of its own; on success it cancels whatever indicator is showing, such as
     * the one dealData opened, and its error paths leave the indicator untouched.
     */
    private void getMyWallet(){
        getData(getDataLayer().getUserDataSource().queryMyWallet(UserUtil.getUserId(mActivity)), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult obj) {
                LoadingUtils.cancel();
              MyWalletResult  walletResult=(MyWalletResult) obj.getData();
                if (walletResult!=null){
                    money=walletResult.getRemainCash();
                    tvMoney.setText("账户余额￥"+walletResult.getBalance()+"，可提现金额￥"+money);
                }
            }
            @Override
            public void onError(Throwable e) {

            }
            @Override
            public void onError() {
            }

        });
    }
    private void withdrawalApplication(){
        if (info==null){
            return;
        }
        LoadingUtils.show(mActivity);
        // Sends the input text as typed, not the parsed amount, together with the selected card's
        // number.
        getData(getDataLayer().getUserDataSource().withdrawalApplication(UserUtil.getUserId(mActivity),info.getBankNum(),edMoney.getText().toString()), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult obj) {
                LoadingUtils.cancel();
               // -1 equals RESULT_OK, which makes MyWalletActivity reload the wallet.
               setResult(-1);
               finish();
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
