/*
 * Lets the doctor tick patients listed under their groups, then either hands the ticked set back
 * to the caller or sends a follow-up questionnaire template to those patients. On start it reads
 * the previous selection ("data"), a mode string ("type") and a template ("send"). It marks the
 * earlier patients as ticked and keeps them in infoList, then loads the current user's groups,
 * with their patients, into groupList. After the load, dealInitData carries the earlier ticks over
 * to the fresh entries. The confirm button filters a copy of groupList down to ticked patients; in
 * FOLLOW mode the result goes to the server, and otherwise it is returned as the activity result.
 */
package com.caldenex.westernmedicine.ui.patient.massmessage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldenex.im.util.ToastUtil;
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.PatienExpandableListviewAdapter;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.FindGroupsAndPatientsResult;
import com.caldenex.westernmedicine.bean.result.FindTemplateListResult;
import com.caldenex.westernmedicine.bean.send.SendQuestionnaireTemplateSend;
import com.caldenex.westernmedicine.config.CommonConfig;
import com.caldenex.westernmedicine.utils.GsonUtil;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.widget.CommonToolbar;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 患者选择
 */

public class SelecterPatienListActivity extends BaseActivity {
    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.ck_all)
    CheckBox ckAll;
    @BindView(R.id.base_expandablelist)
    ExpandableListView baseExpandablelist;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.rl_boot)
    RelativeLayout rlBoot;
    private PatienExpandableListviewAdapter expandableListviewAdapter;
    /**
     * All groups from the server. This list backs the adapter and holds the tick flags the user
     * changes.
     */
    private List<FindGroupsAndPatientsResult> groupList = new ArrayList<>();
    /**
     * Selection handed in by the caller; it is null when no "data" extra was given.
     */
    private List<FindGroupsAndPatientsResult> patienList;
    /**
     * Patients from the caller's selection, each set to ticked. They are matched against groupList
     * once it loads.
     */
    private List<FindGroupsAndPatientsResult.PatientListBean> infoList = new ArrayList<>();
    private ListView ls;
    /**
     * Mode string; CommonConfig.FOLLOW selects the questionnaire path on confirm.
     */
    private String type;
    /**
     * Template from the "send" extra. Its id and type are read only in the FOLLOW path.
     */
    private FindTemplateListResult findTemplateListResult;

    @Override
    protected int getLayoutId() {
        return R.layout.selecter_patienlist_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        patienList = getIntent().getParcelableArrayListExtra("data");
        type = getIntent().getStringExtra("type");
        findTemplateListResult = getIntent().getParcelableExtra("send");
        if (patienList != null) {
            //设置已经选择的默认选中状态
            for (int i = 0; i < patienList.size(); i++) {
                if (patienList.get(i) != null) {
                    for (int s = 0; s < patienList.get(i).getPatientList().size(); s++) {
                        // These objects are not the ones the adapter shows. Their flags only serve
                        // as the source for dealInitData, which copies them as true.
                        patienList.get(i).getPatientList().get(s).setChick(true);
                        infoList.add(patienList.get(i).getPatientList().get(s));
                    }
                }
            }
        }
        // The adapter starts over the still-empty groupList and is refreshed once the server data
        // arrives.
        expandableListviewAdapter = new PatienExpandableListviewAdapter(mActivity, groupList);
        baseExpandablelist.setAdapter(expandableListviewAdapter);
        // Select-all writes the same flag to every group and to every patient in it. Unticking it
        // clears everything, including the earlier picks.
        ckAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (int i = 0; i < groupList.size(); i++) {
                    groupList.get(i).setChick(isChecked);
                    if (groupList.get(i).getPatientList() != null) {
                        for (int s = 0; s < groupList.get(i).getPatientList().size(); s++) {
                            groupList.get(i).getPatientList().get(s).setChick(isChecked);
                        }

                    }
                }
                expandableListviewAdapter.notifyDataSetChanged();
            }
        });
        // Started after the adapter is set and infoList is filled, because the callback relies on
        // both.
        findGroupsAndPatients();
    }

    /**
     * 查询有群组关系的病人
     */
    private void findGroupsAndPatients() {
        LoadingUtils.show(mActivity);
        this.getData(getDataLayer().getmPurchaseMedicineDataSource().findGroupsAndPatients(UserUtil.getUserId(mActivity)), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult value) {
                LoadingUtils.cancel();
                List<FindGroupsAndPatientsResult> findGroupsAndPatientsResult = (List<FindGroupsAndPatientsResult>) value.getValue();
                // A null or empty reply leaves groupList empty; confirming then ends in the
                // "please choose patients" toast.
                if (findGroupsAndPatientsResult!=null&&findGroupsAndPatientsResult.size()>0){
                    groupList.addAll(findGroupsAndPatientsResult);
                }
                // Must run after addAll, because it writes the earlier ticks into the entries just
                // added, and before the refresh so that the ticks are shown.
                dealInitData();
                expandableListviewAdapter.notifyDataSetChanged();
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
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                if (groupList != null) {
                    // In FOLLOW mode the template is sent from here. In any other mode, including
                    // a null type, the selection goes back to the caller.
                    if (CommonConfig.FOLLOW.equals(type)) {
                        sendQuestionnaireTemplate();
                    } else {
                        dealSendData();
                    }
                } else {
                    ToastUtil.showToast(mActivity, "请选择患者");
                }

                break;
        }
    }

    /**
     * 用于处理初始化以及之前已经加入的信息，在这里做好数据标准处理
     */
    private void dealInitData() {
        // For each earlier pick, finds every entry in groupList with the same patient id and group
        // id and copies its tick flag. A patient picked under group A stays unticked where it is
        // listed again under group B. The work grows with the number of earlier picks times the
        // number of loaded patients.
        for (int i = 0; i < infoList.size(); i++) {
            if (groupList != null) {
                for (int s = 0; s < groupList.size(); s++) {
                    if (groupList.get(s) != null && groupList.get(s).getPatientList() != null) {
                        // Groups without a patient list are skipped, like the null check done in
                        // dealSendData.
                        for (int w = 0; w < groupList.get(s).getPatientList().size(); w++) {
                            if (infoList.get(i).getPatientId().equals(groupList.get(s).getPatientList().get(w).getPatientId()) &&
                                    infoList.get(i).getGroupId().equals(groupList.get(s).getPatientList().get(w).getGroupId())) {
                                groupList.get(s).getPatientList().get(w).setChick(infoList.get(i).isChick());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 处理发送数据，发送出去
     */
    private void dealSendData() {
        // Copies groupList through a JSON string, so the removals below leave the on-screen groups
        // and their tick flags untouched.
        Gson gson = new Gson();
        Type type1 = new TypeToken<ArrayList<FindGroupsAndPatientsResult>>() {
        }.getType();
        List<FindGroupsAndPatientsResult> result = gson.fromJson(GsonUtil.toGsonString(groupList), type1);
        //先排除不符合条件的组
        for (int i = 0; i < result.size(); i++) {
            //查找，当前组有选中
            if (result.get(i).getPatientList()!=null&&result.get(i).getPatientList().size()>0){
                // Keeps only ticked patients. After remove(s) the next item shifts into index s,
                // so s-- makes the loop test that slot again. With patients [A unticked, B
                // ticked], A is removed and B moves to 0; then s-- and s++ bring the loop back to
                // 0, where B is tested. A group's own tick flag is not consulted.
                for (int s = 0; s < result.get(i).getPatientList().size(); s++) {
                    if (!result.get(i).getPatientList().get(s).isChick()) {
                        result.get(i).getPatientList().remove(s);
                        s--;
                    }
                }
                //存在则保存，不存在则排除
                if (result.get(i).getPatientList().size() == 0) {
                    // Groups left empty, and groups with no patient list, are dropped, with i--
                    // re-checking the shifted index in the same way.
                    result.remove(i);
                    i--;
                }
            }else {
                result.remove(i);
                i--;
            }
        }
        // Only a non-empty result is returned, under the same "data" key the caller reads. An
        // empty one keeps the screen open and shows a toast.
        if (result.size() > 0) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) result);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtil.showToast(mActivity, "请选择患者");

        }

    }

    /**
     * 利用序列化数组深复制
     */
    public static <T> List<T> deepCopy(List<T> dst) {
        // Copies the list by writing it to a byte array with Java serialization and reading it
        // back, so the list and every element must be Serializable. An IOException, which includes
        // a non-serializable element, or a ClassNotFoundException is printed, and the method
        // returns null.
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(dst);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            return (List<T>) in.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 发送随访关怀方案
     */
    private void sendQuestionnaireTemplate() {
        // Same JSON copy and ticked-patient filter as in dealSendData.
        Gson gson = new Gson();
        Type type1 = new TypeToken<ArrayList<FindGroupsAndPatientsResult>>() {
        }.getType();
        List<FindGroupsAndPatientsResult> result = gson.fromJson(GsonUtil.toGsonString(groupList), type1);
        //先排除不符合条件的组
        for (int i = 0; i < result.size(); i++) {
            //查找，当前组有选中
            if (result.get(i).getPatientList()!=null&&result.get(i).getPatientList().size()>0){
                for (int s = 0; s < result.get(i).getPatientList().size(); s++) {
                    if (!result.get(i).getPatientList().get(s).isChick()) {
                        result.get(i).getPatientList().remove(s);
                        s--;
                    }
                }
                //存在则保存，不存在则排除
                if (result.get(i).getPatientList().size() == 0) {
                    result.remove(i);
                    i--;
                }
            }else {
                result.remove(i);
                i--;
            }
        }
        if (result.size()>0){
            SendQuestionnaireTemplateSend send = new SendQuestionnaireTemplateSend();
            send.setDoctorId(UserUtil.getUserId(mActivity));
            send.setDoctorName(UserUtil.get(mActivity).getName());
            send.setHospital(UserUtil.get(mActivity).getHospitalName());
            send.setPosition(UserUtil.get(mActivity).getPosition());
            // Reads the template from the "send" extra, so FOLLOW mode depends on that extra being
            // set.
            send.setTemplateId(findTemplateListResult.getId());
            send.setTemplateType(findTemplateListResult.getType());
            List<SendQuestionnaireTemplateSend.PatientsBean> data = new ArrayList<>();
            for (int k = 0; k < result.size(); k++) {
                // One bean per remaining patient; a patient listed under two groups appears twice.
                for (int s = 0; s < result.get(k).getPatientList().size(); s++) {
                    SendQuestionnaireTemplateSend.PatientsBean  bean = new SendQuestionnaireTemplateSend.PatientsBean();
                    bean.setUserId(result.get(k).getPatientList().get(s).getUserId());
                    bean.setPatientName(result.get(k).getPatientList().get(s).getPatientName());
                    bean.setPatientId(result.get(k).getPatientList().get(s).getPatientId());
                    // Age is turned into a string by concatenation; for example, 35 becomes "35".
                    bean.setPatientAge(result.get(k).getPatientList().get(s).getAge()+"");
                    bean.setPatientHead(result.get(k).getPatientList().get(s).getAvatar());
                    bean.setPatientGender(result.get(k).getPatientList().get(s).getSex());
                    data.add(bean);
                }
            }
            send.setPatients(data);
            // Loading is shown only once there is something to send, so an empty choice produces
            // just the toast.
            LoadingUtils.show(mActivity);
            this.getData(getDataLayer().getUserDataSource().sendQuestionnaireTemplate(send), new onNetworkObjListener() {
                @Override
                public void onSuccess(BaseResult value) {
                    ToastUtil.showToast(mActivity,"发送成功");
                    LoadingUtils.cancel();
                    // Closes without calling setResult, so the caller gets no RESULT_OK from this
                    // path. Errors only dismiss the dialog and keep the selection on screen.
                    finish();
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
        }else {
            ToastUtil.showToast(mActivity, "请选择患者");
        }

    }
}
