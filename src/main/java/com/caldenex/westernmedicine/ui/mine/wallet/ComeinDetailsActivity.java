/*
 * Shows the details of one income record. The record comes from the launching intent as a list
 * row, and the screen then fetches fuller details from the server. The row supplies the income
 * amount, order number and pay time. The server result supplies the order type, refund amount,
 * total amount and transaction number. initData runs only after a successful fetch that returns
 * non-null data, so the views keep their layout text until then.
 */
package com.caldenex.westernmedicine.ui.mine.wallet;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.IncomeDetailsListResult;
import com.caldenex.westernmedicine.bean.result.IncomeDetailsResult;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.utils.time.DateStyle;
import com.caldenex.westernmedicine.utils.time.DateUtil;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class ComeinDetailsActivity extends BaseActivity {
    @BindView(R.id.title)
    CommonToolbar title;

    @BindView(R.id.tv_income)
    TextView tvIncome;

    @BindView(R.id.tv_type)
    TextView tvType;

    @BindView(R.id.tv_detail)
    TextView tvDetail;

    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;

    @BindView(R.id.tv_back_price)
    TextView tvBackPrice;

    @BindView(R.id.tv_back_time)
    TextView tvBackTime;

    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;

    @BindView(R.id.tv_pay_number)
    TextView tvPayNumber;

    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;

    /**
     * Read from the intent's "data" extra; the server reply is stored in info.
     */
    private IncomeDetailsListResult.RowsBean item;
    private IncomeDetailsResult info;

    @Override
    protected int getLayoutId() {
        return R.layout.comein_details_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The launching intent must carry a "data" parcelable; without it item is null, and
        // incomeDetails fails when it calls item.getId().
        item = getIntent().getParcelableExtra("data");
        incomeDetails();
    }

    //详细信息
    private void incomeDetails() {
        LoadingUtils.show(mActivity);
        // Asks for the details of this record using the current user id together with the row's id
        // and order number.
        getData(getDataLayer().getUserDataSource().incomeDetails(UserUtil.getUserId(mActivity), item.getId(), item.getNumber()), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                LoadingUtils.cancel();
                info = (IncomeDetailsResult) result.getData();
                // A successful reply with no data leaves every view as laid out.
                if (info != null){
                    initData();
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

    private void initData() {
        // Maps the server's order type code to a display label; a null or unknown code leaves
        // tvType unchanged.
        if (info.getOrderType() != null) {
            //订单类型(textConsult--图文,mobileConsult--电话,videoConsult--视频,buyDrug--药品)
            if ("textConsult".equals(info.getOrderType())) {
                tvType.setText("图文咨询订单");
            } else if ("mobileConsult".equals(info.getOrderType())){
                tvType.setText("电话咨询订单");
            } else if ("videoConsult".equals(info.getOrderType())){
                tvType.setText("视频咨询订单");
            } else if ("buyDrug".equals(info.getOrderType())){
                tvType.setText("药品购买订单");
            }
        }

        // Each nullable server field is set only when present, so a missing value keeps the
        // layout's default text.
        if (info.getBackMoney() != null){
            tvBackPrice.setText(info.getBackMoney());
        }

        // The income amount comes from the list row, not the server reply; appending "" turns it
        // into a string for setText.
        tvIncome.setText(item.getRealMoney() + "");

        if (info.getTotalAmount() != null){
            tvAllPrice.setText(info.getTotalAmount());
        }

        if (info.getTransaction() != null){
            tvPayNumber.setText(info.getTransaction());
        }

        // Formats the row's pay timestamp with the year-month-day hour-minute style from
        // DateStyle.
        tvPayTime.setText(DateUtil.TimeStamp2date(item.getPayTime(), DateStyle.YYYY_MM_DD_HH_MM.getValue()));
        // The order number comes from the list row, and is the same number that was sent in the
        // details request.
        tvOrderNumber.setText(item.getNumber());
        tvPayTime.setText(DateUtil.TimeStamp2date(item.getPayTime(), DateStyle.YYYY_MM_DD_HH_MM.getValue()));

    }
}
