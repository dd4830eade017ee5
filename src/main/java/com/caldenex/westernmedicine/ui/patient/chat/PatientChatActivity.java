/*
 * Hosts a patient consultation screen with two tabs, a patient details fragment and a chat
 * fragment, swapped inside one frame layout. On creation it reads the peer "userId" and optional
 * "data" and "send" extras from the launching intent, shows a loading dialog and requests the
 * consulting order. On success it stores the order, writes it as JSON into the chat conversation's
 * extension field, opens the chat tab, shows the order status and sets the patient name as the
 * title. Tab clicks, the order callback and onNewIntent all go through switchContent, which keeps
 * mCurrentFragment pointing at the visible fragment. onNewIntent forwards a prescription advice to
 * the chat fragment once the order has loaded.
 */
package com.caldenex.westernmedicine.ui.patient.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.info.PrescriptionAdviceInfo;
import com.caldenex.westernmedicine.bean.result.FindPatientDemandResult;
import com.caldenex.westernmedicine.bean.result.QueryConsultingOrderResult;
import com.caldenex.westernmedicine.bean.result.QuickInquirycaseResult;
import com.caldenex.westernmedicine.ui.home.grab.DemandMedicineActivity;
import com.caldenex.westernmedicine.utils.GsonUtil;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.widget.CommonToolbar;

/**
 * 面板（聊天界面）
 */

public class PatientChatActivity extends BaseActivity {
    @BindView(R.id.title)
    CommonToolbar title;

    @BindView(R.id.tv_health_file)
    TextView tvHealthFile;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.v_health_file)
    View vHealthFile;
    @BindView(R.id.v_report)
    View vReport;

    @BindView(R.id.patient_frameLayout)
    FrameLayout patientFrameLayout;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rl_buying_medicine)
    RelativeLayout rlBuyingMedicine;

    /**
     * Fragment last shown by switchContent; onActivityResult and onNewIntent forward to it, so it
     * stays null until the first switch.
     */
    private Fragment mCurrentFragment;

    /**
     * Peer user id from the "userId" extra, sent with the order query.
     */
    private String id;
    /**
     * Set only when queryConsultingOrder returns non-null data; until then onNewIntent sends
     * nothing.
     */
    public QueryConsultingOrderResult consultingInfo;
    /**
     * Demand record from the "data" extra; its id is handed on when the buying-medicine row is
     * clicked.
     */
    public FindPatientDemandResult demandResult;
    public QuickInquirycaseResult inquirycaseResult;
    @Override
    protected int getLayoutId() {
        return R.layout.patient_chat_layout;
    }



    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        id = mActivity.getIntent().getStringExtra("userId");
        demandResult = mActivity.getIntent().getParcelableExtra("data");
        inquirycaseResult = mActivity.getIntent().getParcelableExtra("send");
        // The dialog is cancelled in each of the query's three callbacks, success or error.
        LoadingUtils.show(mActivity);
        queryConsultingOrder();
        // A demand record replaces the top tab bar with the buying-medicine row.
        if (demandResult != null) {
            rlTop.setVisibility(View.GONE);
            rlBuyingMedicine.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.tv_health_file, R.id.ll_type,R.id.rl_buying_medicine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_health_file:
                // Health file tab: grays the other labels, highlights this one and moves the
                // underline to vHealthFile.
                switchContent(FragmentTab.PatientDetailsFragment);
                tvType.setTextColor(getResources().getColor(R.color.text_gray));
                tvReport.setTextColor(getResources().getColor(R.color.text_gray));
                tvHealthFile.setTextColor(getResources().getColor(R.color.green_theme));
                vHealthFile.setVisibility(View.VISIBLE);
                vReport.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_type:
                // Chat tab: both tvType and tvReport take the theme color and the underline moves
                // to vReport.
                switchContent(FragmentTab.ChatFragment);
                tvHealthFile.setTextColor(getResources().getColor(R.color.text_gray));
                tvType.setTextColor(getResources().getColor(R.color.green_theme));
                tvReport.setTextColor(getResources().getColor(R.color.green_theme));
                vReport.setVisibility(View.VISIBLE);
                vHealthFile.setVisibility(View.INVISIBLE);
                break;
            case R.id.rl_buying_medicine:
                Intent intent = new Intent(mActivity, DemandMedicineActivity.class);
                // The demand id travels under the key "id"; afterCreate shows this row when
                // demandResult was supplied.
                intent.putExtra("id", demandResult.getId());
                startActivity(intent);
                break;
        }
    }

    /**
     * 选择视图展示
     */
    private void switchContent(FragmentTab clzTab) {
        // Looks the fragment up by its tab tag, so each tab is created once and reused; a missing
        // one is instantiated reflectively from the tab's class and added under that tag.
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(clzTab.getTag());
        FragmentTransaction transaction = fm.beginTransaction();
        if (fragment == null) {
            try {
                fragment = (Fragment) clzTab.getCls().newInstance();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            transaction.add(R.id.patient_frameLayout, fragment, clzTab.getTag());
        }else {
            // Re-selecting the tab already shown returns before anything is committed.
            if (mCurrentFragment==fragment){
                return;
            }
        }
        transaction.show(fragment);
        // hideOthers gets the same transaction before commit, so showing this fragment and hiding
        // the rest apply together.
        hideOthers(transaction, fragment, R.id.patient_frameLayout);
        transaction.commit();
        // Recorded after commit so forwarded results and new intents reach the fragment now on
        // screen.
        mCurrentFragment = fragment;
    }

    /**
     * Maps each tab to a fragment class and a tag equal to that class's simple name, which
     * switchContent uses for lookup.
     */
    private enum FragmentTab {
        //面板
        PatientDetailsFragment(PatientDetailsFragment.class.getSimpleName(), PatientDetailsFragment.class),
        ChatFragment(PatientChatFragment.class.getSimpleName(), PatientChatFragment.class);



        private String tag;
        private Class cls;

        FragmentTab(String tag, Class cls) {
            this.tag = tag;
            this.cls = cls;
        }

        public String getTag() {
            return tag;
        }

        public Class getCls() {
            return cls;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to whichever tab fragment is current.
        mCurrentFragment.onActivityResult(requestCode, resultCode, data);

    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forces the chat tab first, so mCurrentFragment is the PatientChatFragment by the time of
        // the cast below.
        switchContent(FragmentTab.ChatFragment);
        llType.setBackground(getResources().getDrawable(R.color.white));
        tvHealthFile.setTextColor(getResources().getColor(R.color.text_gray));
        tvType.setTextColor(getResources().getColor(R.color.green_theme));
        tvReport.setTextColor(getResources().getColor(R.color.green_theme));
        vReport.setVisibility(View.VISIBLE);
        vHealthFile.setVisibility(View.INVISIBLE);
        PrescriptionAdviceInfo obj = intent.getParcelableExtra("data");
        // Example: if the order loaded with a patient name and a null sex, the advice gets that
        // name and the age but keeps its own sex.
        if (consultingInfo != null&&obj!=null) {
            if (consultingInfo.getPatientName() != null) {
                obj.setPatientName(consultingInfo.getPatientName());
            }
            obj.setPatientAge(consultingInfo.getPatientAge());
            if (consultingInfo.getPatientSex() != null) {
                obj.setPatientSex(consultingInfo.getPatientSex());
            }
            ((PatientChatFragment) mCurrentFragment).sendMessge(obj);
        }

    }
    /**
     * 查询问诊单详情
     */
    public void queryConsultingOrder() {
        // Queries by the logged-in user's id together with the peer id from the intent.
        getData(getDataLayer().getUserDataSource().queryConsultingOrder(UserUtil.getUserId(mActivity), id), new onNetworkObjListener<QueryConsultingOrderResult>() {
            @Override
            public void onSuccess(BaseResult<QueryConsultingOrderResult> result) {
                LoadingUtils.cancel();
                QueryConsultingOrderResult orderInfo = result.getData();
                if (orderInfo != null) {
                    consultingInfo = orderInfo;
                    // The last argument true makes the chat SDK create the conversation if it is
                    // missing, so the order JSON can always be stored on it.
                    EMConversation conversation = EMClient.getInstance().chatManager().getConversation(mActivity.getIntent().getStringExtra("userId"), EMConversation.EMConversationType.Chat, true);
                    conversation.setExtField(GsonUtil.toGsonString(orderInfo));
                    switchContent(FragmentTab.ChatFragment);
                    llType.setBackground(getResources().getDrawable(R.color.white));
                    tvHealthFile.setTextColor(getResources().getColor(R.color.text_gray));
                    tvType.setTextColor(getResources().getColor(R.color.green_theme));
                    tvReport.setTextColor(getResources().getColor(R.color.green_theme));
                    vReport.setVisibility(View.VISIBLE);
                    vHealthFile.setVisibility(View.INVISIBLE);
                    // Maps the status code to a label; any code not listed here, null included,
                    // falls through to the final label.
                    if ("nopay".equals(orderInfo.getStatus())) {
                        tvType.setText("待支付");
                    } else if ("waiting".equals(orderInfo.getStatus())) {
                        tvType.setText("待接诊");
                    } else if ("on".equals(orderInfo.getStatus())) {
                        tvType.setText("咨询中");
                    } else if ("refund".equals(orderInfo.getStatus())) {
                        tvType.setText("退款中");
                    } else if ("closed".equals(orderInfo.getStatus())) {
                        tvType.setText("已结束");
                    } else if ("cancel".equals(orderInfo.getStatus())) {
                        tvType.setText("已取消");
                    } else {
                        tvType.setText("诊后报道");
                    }
                    if (consultingInfo.getPatientName() != null) {
                        title.setTitle(consultingInfo.getPatientName());
                    }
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
