/*
 * Screen for composing one text message and sending it to every patient in a chosen set of groups.
 * The list header holds the text box, a character counter and the patient count. Its add row opens
 * SelecterPatienListActivity with the current groups, and the groups that come back replace the
 * contents of patienList, which backs the expandable list. When the intent carries an "id" extra,
 * the stored message and groups are loaded first. The send button checks the text and the list,
 * flattens every group's patients into one request, and on success returns RESULT_OK and closes.
 */
package com.caldenex.westernmedicine.ui.patient.massmessage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldenex.im.util.ToastUtil;
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.ExpandableMessagePatienAdapter;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.info.MessageSendPatienInfo;
import com.caldenex.westernmedicine.bean.result.FindGroupsAndPatientsResult;
import com.caldenex.westernmedicine.bean.result.FindMassMessagePatientsResult;
import com.caldenex.westernmedicine.bean.send.SendMessageToPatientSend;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 群发消息发送
 */

public class MassMessageSendActivity extends BaseActivity {
    @BindView(R.id.title)
    CommonToolbar title;
    private View headView;
    private EditText et_sendmessage;
    private TextView tv_et_number;
    private TextView tv_patien_number;
    /**
     * Selected groups, each holding its patients. The adapter is given this list object at
     * construction, so it is only changed in place with clear and addAll, followed by
     * notifyDataSetChanged.
     */
    private List<FindGroupsAndPatientsResult> patienList = new ArrayList<>();
    private ExpandableMessagePatienAdapter commonAdapter;
    @BindView(R.id.base_expandablelist)
    ExpandableListView baseExpandablelist;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Value of the "id" extra. When it is null nothing is preloaded, and the screen starts with no
     * text and no groups.
     */
    private String messageTag;
    private FindMassMessagePatientsResult findMassMessagePatientsResult;

    @Override
    protected int getLayoutId() {
        return R.layout.mass_message_send_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Runs first because the server callback started below writes into the header's text box
        // and count view. The header also has to be added to the list before setAdapter is called.
        headInit();
        messageTag = getIntent().getStringExtra("id");
        if (messageTag != null) {
            findMassMessagePatients();
        }
        commonAdapter = new ExpandableMessagePatienAdapter(mActivity, patienList);
        // Returning true consumes the group click, so tapping a group header never collapses it;
        // groups are opened in code with expandGroup instead.
        baseExpandablelist.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        baseExpandablelist.setAdapter(commonAdapter);
    }

    private void headInit() {
        // Inflated with a null parent, then attached as the list's header so it scrolls with the
        // groups.
        headView = LayoutInflater.from(mActivity).inflate(R.layout.mass_message_send_headview, null);
        et_sendmessage = (EditText) headView.findViewById(R.id.et_sendmessage);
        tv_et_number = (TextView) headView.findViewById(R.id.tv_et_number);
        tv_patien_number = (TextView) headView.findViewById(R.id.tv_patien_number);
        baseExpandablelist.addHeaderView(headView);
        et_sendmessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 150; for example, 12 characters give "12/150".
                // This watcher only updates the label.
                tv_et_number.setText(s.length() + "/150");
            }
        });
        headView.findViewById(R.id.rl_add_patien).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current selection under "data" so the selector can pre-tick those
                // patients. Request code 1 starts it, and its result arrives in onActivityResult.
                Intent intent = new Intent(mActivity, SelecterPatienListActivity.class);
                intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) patienList);
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request that returns RESULT_OK is handled here. The returned list replaces the
        // current selection rather than merging with it, while a null list or a cancelled result
        // leaves the selection as it is.
        if (resultCode == RESULT_OK) {
            ArrayList<FindGroupsAndPatientsResult> patienList1 = data.getParcelableArrayListExtra("data");
            if (patienList1 != null) {
                patienList.clear();
                patienList.addAll(patienList1);
                // Shows patienList.size(), the number of groups returned, followed by the 人
                // suffix.
                tv_patien_number.setText(patienList.size() + "人");
                // Every group is expanded so all chosen patients are visible, because tapping a
                // group is blocked in afterCreate.
                for (int i = 0; i < patienList.size(); i++) {
                    baseExpandablelist.expandGroup(i);
                }
                commonAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 查询群发消息模板已选择的患者
     */
    private void findMassMessagePatients() {
        // Each of the three callbacks below dismisses this loading dialog.
        LoadingUtils.show(mActivity);
        this.getData(getDataLayer().getmPurchaseMedicineDataSource().findMassMessagePatients(messageTag), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult value) {
                LoadingUtils.cancel();
                findMassMessagePatientsResult = (FindMassMessagePatientsResult) value.getValue();
                if (findMassMessagePatientsResult != null) {
                    // A null message leaves the text box as it is. Setting a non-null one also
                    // updates the counter through the text watcher.
                    if (findMassMessagePatientsResult.getMessage() != null) {
                        et_sendmessage.setText(findMassMessagePatientsResult.getMessage());
                    }
                    // Here the count comes from the server's total quantity rather than from the
                    // size of the group list.
                    tv_patien_number.setText(findMassMessagePatientsResult.getTotalQuantity() + "人");
                    if (findMassMessagePatientsResult.getGroupList() != null && findMassMessagePatientsResult.getGroupList().size() > 0) {
                        // Groups are appended to the list; this method is called only from
                        // afterCreate.
                        patienList.addAll(findMassMessagePatientsResult.getGroupList());
                    }
                }
                for (int i = 0; i < patienList.size(); i++) {
                    baseExpandablelist.expandGroup(i);
                }
                commonAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable error) {
                LoadingUtils.cancel();

            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        // Only an empty string is rejected; text made only of spaces has a length above zero and
        // is sent.
        if (et_sendmessage.getText().toString().length() == 0) {
            ToastUtil.showToast(mActivity, "请填写群发的消息内容");
            return;
        }
        // This counts groups, not patients.
        if (patienList.size() == 0) {
            ToastUtil.showToast(mActivity, "请选择群发消息的患者");
            return;

        }
        sendMessageToPatient(et_sendmessage.getText().toString());
    }

    /**
     * 发送群发消息
     */
    private void sendMessageToPatient(String message) {
        LoadingUtils.show(mActivity);
        SendMessageToPatientSend mSend = new SendMessageToPatientSend();
        // Doctor id, name and hospital are read from UserUtil for the current activity.
        mSend.setDoctorId(UserUtil.getUserId(mActivity));
        mSend.setDoctorName(UserUtil.get(mActivity).getName());
        mSend.setHospital(UserUtil.get(mActivity).getHospitalName());
        mSend.setMessage(message);
        List<MessageSendPatienInfo> patienList1 = new ArrayList<>();
        // Flattens the groups into one list. Groups of 2 and 3 patients give a request with 5
        // entries, and a patient listed under two groups is sent twice, once with each group id
        // and name. Null groups are skipped.
        for (int i = 0; i < patienList.size(); i++) {
            //组
            if (patienList.get(i) != null) {
                //患者
                for (int s = 0; s < patienList.get(i).getPatientList().size(); s++) {
                    MessageSendPatienInfo patienInfo = new MessageSendPatienInfo();
                    patienInfo.setId(patienList.get(i).getPatientList().get(s).getPatientId());
                    patienInfo.setPatientName(patienList.get(i).getPatientList().get(s).getPatientName());
                    patienInfo.setGroupId(patienList.get(i).getPatientList().get(s).getGroupId());
                    patienInfo.setGroupName(patienList.get(i).getPatientList().get(s).getGroupName());
                    patienInfo.setTel(patienList.get(i).getPatientList().get(s).getTel());
                    patienInfo.setUserId(patienList.get(i).getPatientList().get(s).getUserId());
                    patienInfo.setIsSend("Y");
                    patienList1.add(patienInfo);
                }
            }
        }
        mSend.setPatientList(patienList1);
        getData(getDataLayer().getUserDataSource().sendMessageToPatient(mSend), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult value) {
                LoadingUtils.cancel();
                ToastUtil.showToast(mActivity, "发送成功");
                // Reports RESULT_OK to the screen that started this one, then closes.
                MassMessageSendActivity.this.setResult(RESULT_OK);
                MassMessageSendActivity.this.finish();
            }

            @Override
            public void onError(Throwable error) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }
}
