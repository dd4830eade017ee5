/*
 * Lists the user's bank cards from one request (page 1, up to 100 cards) and shows how many there
 * are. A footer row opens the add-card screen for a result, and any RESULT_OK reloads the whole
 * list through dealData. Each card's unbind button asks for confirmation, then delBankCard deletes
 * the card on the server and drops it from the local list. The rows, the adapter and the count
 * label all depend on rowsBeanList, which dealData refills and delBankCard shrinks.
 */
package com.caldenex.westernmedicine.ui.mine.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldenex.im.util.ToastUtil;
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.CommonAdapter;
import com.caldenex.westernmedicine.adapters.ViewHolder;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.info.BankListInfo;
import com.caldenex.westernmedicine.utils.DialogUtils;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：我的银行卡
 **/
public class MyBankCardActivity extends BaseActivity{

    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.lv_bankcrad)
    ListView lvBankcrad;
    @BindView(R.id.tv_banks_count)
    TextView tvBanksCount;

    /**
     * Footer row holding the add-card button. ListView places it after the last card.
     */
    private View bootView;
    private CommonAdapter<BankListInfo.RowsBean> mApter;
    /**
     * Backing list for the adapter; it is cleared at the start of each reload.
     */
    private List<BankListInfo.RowsBean> rowsBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.mybankcard_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Inflated without a parent; the ListView attaches it when addFooterView runs.
        bootView = LayoutInflater.from(mActivity).inflate(R.layout.bank_boot_view, null);
        bootView.findViewById(R.id.rl_add_crad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyBankCardActivity.this, AddBankCradActivity.class);
                // Request code 1. onActivityResult ignores the code and reloads on any RESULT_OK.
                startActivityForResult(intent, 1);
            }
        });
        mApter = new CommonAdapter<BankListInfo.RowsBean>(this, rowsBeanList, R.layout.mybankcard_item) {
            @Override
            public void convert(ViewHolder holder, final BankListInfo.RowsBean item, int position) {
                holder.setText(R.id.tv_bank_name, item.getBankName());
                // Only numbers longer than four characters are shortened to their last four:
                // "6222021234567890" shows "7890". A null or shorter number leaves the text view
                // unset.
                if (item.getBankNum() != null && item.getBankNum().length() > 4) {
                    holder.setText(R.id.tv_card_number, item.getBankNum().substring(item.getBankNum().length() - 4));
                }
                // Backgrounds cycle by position: 0 blue, 1 red, 2 yellow, 3 blue again.
                int i = position % 3;
                if (i == 0) {
                    holder.getView(R.id.rl_bg).setBackground(getResources().getDrawable(R.drawable.bankcrad_blue));
                } else if (i == 1) {
                    holder.getView(R.id.rl_bg).setBackground(getResources().getDrawable(R.drawable.bankcrad_red));
                } else {
                    holder.getView(R.id.rl_bg).setBackground(getResources().getDrawable(R.drawable.bankcrad_yellow));
                }
                holder.getView(R.id.tv_card_unbind).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing is deleted unless the user confirms; the cancel handler does
                        // nothing.
                        new DialogUtils.Builder(mActivity)
                                .setdialogEnum(DialogUtils.DialogEnum.Butun2)
                                .setcontextText("您确定要解绑银行卡吗?")
                                .setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                                    @Override
                                    public void OnsureLinstener(String msg) {
                                        LoadingUtils.show(mActivity);
                                        delBankCard(item);
                                    }

                                    @Override
                                    public void OncancelLinstener(String msg) {
                                    }
                                }).build().show();

                    }
                });
            }
        };
        // The footer is added before setAdapter, since ListView on older platform versions accepts
        // footers only before an adapter is set.
        lvBankcrad.addFooterView(bootView);
        lvBankcrad.setAdapter(mApter);
        dealData();
    }

    /**
     * Deletes the card by its id. On success, the same row object is removed from the local list
     * and the count label is recomputed, without fetching again.
     */
    private void delBankCard(final BankListInfo.RowsBean item) {
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getUserDataSource().delBankCard(item.getId()),
                new onNetworkObjListener() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        LoadingUtils.cancel();
                        rowsBeanList.remove(item);
                        mApter.notifyDataSetChanged();
                        tvBanksCount.setText("共" + rowsBeanList.size() + "张");
                        // The toast text is fixed; the server message is checked only for null.
                        if (result.getMessage() != null) {
                            ToastUtil.showToast(mActivity,"解绑成功");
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
        // Any RESULT_OK reloads the list, whatever the request code was.
        if (resultCode == RESULT_OK) {
            dealData();
        }
    }

    /**
     * 获取数据
     */
    private void dealData() {
        // The list is cleared before the request is sent.
        rowsBeanList.clear();
        // The emptied list is drawn at once, so no stale cards remain while the request is
        // pending.
        mApter.notifyDataSetChanged();
        LoadingUtils.show(mActivity);
        // One request for page 1 with size 100; no further pages are requested.
        getData(getDataLayer().getUserDataSource().getBankCardList(UserUtil.getUserId(mActivity), 1, 100),
                new onNetworkObjListener() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        LoadingUtils.cancel();
                        BankListInfo bankListInfo = (BankListInfo) result.getData();
                        // On a null or empty result the list stays cleared, and the count reads
                        // "共0张".
                        if (bankListInfo != null && bankListInfo.getRows() != null && bankListInfo.getRows().size() > 0) {
                            rowsBeanList.addAll(bankListInfo.getRows());
                            mApter.notifyDataSetChanged();
                        }
                        tvBanksCount.setText("共" + rowsBeanList.size() + "张");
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
