/*
 * Shows the signed-in user's profile. On creation it requests the person info for the stored user
 * id and shows a loading indicator until the request ends. On success it keeps the result and
 * copies its fields into the bound views. The kept result is passed as the "data" extra to the
 * card-view screen and to the edit screen. Any RESULT_OK return triggers a fresh query, so saved
 * edits appear.
 */
package com.caldenex.westernmedicine.ui.mine.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.QueryPersonInfoResult;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.utils.glide.GlideUtils;
import com.caldenex.westernmedicine.widget.CircleImageView;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class PersonalInformationActivity extends BaseActivity {
    @BindView(R.id.mine_v_userimg)
    CircleImageView mineVUserimg;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_sex)
    TextView tvUserSex;
    @BindView(R.id.tv_user_cardnumber)
    TextView tvUserCardnumber;
    @BindView(R.id.tv_user_hospital)
    TextView tvUserHospital;
    @BindView(R.id.tv_user_dpname)
    TextView tvUserDpname;
    @BindView(R.id.tv_user_positione)
    TextView tvUserPositione;
    @BindView(R.id.tv_see_card)
    TextView tvSeeCard;
    @BindView(R.id.tv_card_remarks)
    TextView tvCardRemarks;
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;
    @BindView(R.id.tv_goodat)
    TextView tvGoodat;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.title)
    CommonToolbar title;
    /**
     * Null until a query returns data, and reset to null by a successful query that carries none;
     * passing it with putExtra requires QueryPersonInfoResult to be Parcelable or Serializable.
     */
    private QueryPersonInfoResult queryPersonInfoResult;

    @Override
    protected int getLayoutId() {
        return R.layout.personal_information_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        queryPersonInfo();
    }


    /**
     * Both ids share one handler and are told apart by view id.
     */
    @OnClick({R.id.tv_see_card, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_see_card:
                // A tap before the info has loaded does nothing, whereas the edit branch below
                // starts its screen even when the result is null.
                if (queryPersonInfoResult != null) {
                    Intent intent = new Intent(this, SeeCardNumberActivitity.class);
                    intent.putExtra("data", queryPersonInfoResult);
                    startActivity(intent);
                }

                break;
            case R.id.tv_edit:
                Intent intent = new Intent(this, EditPersonalInformationActivity.class);
                intent.putExtra("data", queryPersonInfoResult);
                // Request code 1 is set here, but onActivityResult does not check it.
                startActivityForResult(intent, 1);
                break;
        }
    }


    /**
     * 查询个人信息
     */
    private void queryPersonInfo() {
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getUserDataSource().queryPersonInfo(UserUtil.getUserId(mActivity)), new BaseActivity.onNetworkObjListener() {

            @Override
            public void onSuccess(BaseResult result) {
                // The loading indicator is cancelled on success and on both error callbacks, so it
                // closes however the request ends.
                LoadingUtils.cancel();

                queryPersonInfoResult = (QueryPersonInfoResult) result.getData();
                // A success with no data sets the kept result to null but leaves the views showing
                // whatever they had.
                if (queryPersonInfoResult != null) {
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
        GlideUtils.loadCircleImage(mActivity, queryPersonInfoResult.getHeadPicUrl(), mineVUserimg, R.drawable.common_userimg);
        // Each field is written only when it is non-null, so a null value keeps the view's earlier
        // text, such as the layout default or a value from a previous load.
        if (queryPersonInfoResult.verifyStatusString() != null) {
            tvType.setText(queryPersonInfoResult.verifyStatusString());

        }

        if (queryPersonInfoResult.getRemark() != null) {
            tvRemarks.setText(queryPersonInfoResult.getRemark());

        }

        if (queryPersonInfoResult.getDoctorName() != null) {
            tvUserName.setText(queryPersonInfoResult.getDoctorName());

        }

        // Only the exact string "male" shows 男; any other value, including null or "Male", shows
        // 女.
        if ("male".equals(queryPersonInfoResult.getSex())) {
            tvUserSex.setText("男");
        } else {
            tvUserSex.setText("女");
        }
        if (queryPersonInfoResult.getIdCard() != null) {
            tvUserCardnumber.setText(queryPersonInfoResult.getIdCard());

        }

        if (queryPersonInfoResult.getCareerPos() != null) {
            // The hospital view is filled from getCareerPos.
            tvUserHospital.setText(queryPersonInfoResult.getCareerPos());

        }
        if (queryPersonInfoResult.getDept() != null) {
            tvUserDpname.setText(queryPersonInfoResult.getDept());

        }
        if (queryPersonInfoResult.getPosition() != null) {
            tvUserPositione.setText(queryPersonInfoResult.getPosition());

        }
        if (queryPersonInfoResult.getResume() != null) {
            tvIntroduction.setText(queryPersonInfoResult.getResume());

        }

        if (queryPersonInfoResult.getGoodAt() != null) {
            tvGoodat.setText(queryPersonInfoResult.getGoodAt());

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result refetches, whichever request produced it; a cancelled return keeps the
        // current data.
        if (resultCode == RESULT_OK) {
            queryPersonInfo();
        }
    }
}
