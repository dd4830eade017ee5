/*
 * Collects a doctor's registration profile (head picture, real name, hospital, department, title
 * and ID card number), saves it, then opens UpCardActivity. Hospital, department and title are
 * each picked from lists fetched through getData and the user data source. The picked ids are kept
 * in fields, while the shown names stay in the text views. The department list needs a hospital
 * id, and picking a new hospital clears the department. An image returned to onActivityResult is
 * compressed, uploaded, and its URL kept for the save request, and the Back key returns to
 * LoginActivity.
 */
package com.caldenex.westernmedicine.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CustomConfig;
import com.lljjcoder.style.citycustome.CustomCityPicker;
import com.caldenex.im.util.ToastUtil;
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.DropdownResult;
import com.caldenex.westernmedicine.bean.result.HospitalListResult;
import com.caldenex.westernmedicine.bean.result.PositionalListResult;
import com.caldenex.westernmedicine.bean.send.SaveEditPersonalInformationSend;
import com.caldenex.westernmedicine.utils.ConfigUtils;
import com.caldenex.westernmedicine.utils.DialogUtils;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UpDataFileUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.utils.crop.BitmapUtil;
import com.caldenex.westernmedicine.utils.crop.PhotographUtils;
import com.caldenex.westernmedicine.utils.glide.GlideUtils;
import com.caldenex.westernmedicine.widget.CircleImageView;
import com.caldenex.westernmedicine.widget.CommonToolbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 填写个人信息界面
 */

public class RegisterInfometionActivity extends BaseActivity {

    /**
     * The views below are assigned by id from the layout through
     * RegisterInfometionActivity_ViewBinding, which also routes their clicks to onViewClicked.
     */
    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.mine_v_userimg)
    CircleImageView mineVUserimg;
    @BindView(R.id.ed_user_name)
    EditText edUserName;
    @BindView(R.id.tv_user_hospital)
    TextView tvUserHospital;
    @BindView(R.id.rl_user_hospital)
    RelativeLayout rlUserHospital;
    @BindView(R.id.tv_user_dpname)
    TextView tvUserDpname;
    @BindView(R.id.rl_user_dpname)
    RelativeLayout rlUserDpname;
    @BindView(R.id.tv_user_positione)
    TextView tvUserPositione;
    @BindView(R.id.rl_user_positione)
    RelativeLayout rlUserPositione;
    @BindView(R.id.ed_user_cardnumber)
    EditText edUserCardnumber;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Values gathered from the pickers and the upload and read by saveEditPersonalInformation;
     * each stays null until its picker or upload succeeds, and a null id is left out of the
     * request.
     */
    private String headUerl, positionCode, deplId, hospitalId;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.register_infometion_layout;
    }

    /**
     * All five clickable views share this handler, which branches on the clicked view's id.
     */
    @OnClick({R.id.mine_v_userimg, R.id.rl_user_hospital, R.id.rl_user_dpname, R.id.rl_user_positione, R.id.tv_next})
    public void onViewClicked(View view) {
        // Closing the keyboard first keeps it from covering the dialog or picker that is about to
        // open.
        hideInput();
        switch (view.getId()) {
            case R.id.mine_v_userimg:
                // The chosen image comes back through onActivityResult with request code 11 or 12.
                PhotographUtils.show(mActivity);
                break;
            case R.id.rl_user_hospital://弹出窗口选择
                // The list is fetched again on every click; a null or empty result shows no dialog
                // at all.
                getData(getDataLayer().getUserDataSource().getHospitalList(), new onNetworkObjListener() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        // Kept final so the item listener can map the picked position back to the
                        // hospital's id.
                        final List<HospitalListResult> hospitalListResult = (List<HospitalListResult>) result.getData();
                        List<String> list = new ArrayList<>();
                        if (hospitalListResult != null && hospitalListResult.size() > 0) {
                            // Names are added in list order, so dialog position i matches
                            // hospitalListResult index i.
                            for (int i = 0; i < hospitalListResult.size(); i++) {
                                list.add(hospitalListResult.get(i).getName());
                            }
                            new DialogUtils.Builder(mActivity)
                                    .setdialogEnum(DialogUtils.DialogEnum.POPDOWNBOX)
                                    .setListString(list)
                                    .setOnListItemListener(new DialogUtils.Builder.ListItemListener() {
                                        @Override
                                        public void OnItemString(String beanString, int position) {
                                            tvUserHospital.setText(beanString);
                                            // Departments belong to a hospital, so a new hospital
                                            // clears the shown department and its id; the Next
                                            // check then forces a new department pick.
                                            tvUserDpname.setText("");
                                            deplId = null;
                                            hospitalId = hospitalListResult.get(position).getId();
                                        }
                                    }).build().show();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onError() {

                    }
                });
                break;
            case R.id.rl_user_dpname:
                // With no hospital picked there is nothing to query, and the click does nothing.
                if (hospitalId != null) {
                    getData(getDataLayer().getUserDataSource().dropdown(hospitalId), new onNetworkObjListener() {
                        @Override
                        public void onSuccess(BaseResult result) {
                            final List<DropdownResult> data = (List<DropdownResult>) result.getData();
                            if (data != null && data.size() > 0) {
                                // Builds a two-level tree for the wheel picker: each top
                                // department is a first-level item and its children form the
                                // second level.
                                List<CustomCityData> provinceBeen = new ArrayList<>();
                                if (data != null && data.size() > 0) {
                                    for (int i = 0; i < data.size(); i++) {
                                        CustomCityData provinceBean = new CustomCityData(data.get(i).getDeptid(), data.get(i).getDeptName());
                                        List<CustomCityData> cityList = new ArrayList<>();
                                        if (data.get(i).getChildren() != null) {
                                            for (int j = 0; j < data.get(i).getChildren().size(); j++) {
                                                cityList.add(new CustomCityData(data.get(i).getChildren().get(j).getDeptid(), data.get(i).getChildren().get(j).getDeptName()));
                                            }
                                        } else {
                                            // A department without children gets itself as its
                                            // only child, so the second wheel is never empty; for
                                            // example id 7 "Surgery" yields the single child 7
                                            // "Surgery".
                                            cityList.add(new CustomCityData(data.get(i).getDeptid(), data.get(i).getDeptName()));
                                        }
                                        provinceBean.setList(cityList);
                                        provinceBeen.add(provinceBean);
                                    }
                                }
                                CustomConfig customConfig = new CustomConfig.Builder()
                                        .title("在职医院科室")//标题
                                        .visibleItemsCount(7)//显示item个数
                                        .setCityData(provinceBeen)
                                        .provinceCyclic(false)//省份滚轮是否可以循环滚动
                                        .cityCyclic(false)//城市滚轮是否可以循环滚动
                                        .districtCyclic(false)//区县滚轮是否循环滚动
                                        .setCityWheelType(CustomConfig.WheelType.PRO_CITY)
                                        .build();
                                CustomCityPicker cityPicker = new CustomCityPicker(mActivity);
                                cityPicker.setCustomConfig(customConfig);
                                cityPicker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
                                    @Override
                                    public void onSelected(CustomCityData province, CustomCityData city, CustomCityData district) {
                                        // Equal names mean a childless department (see above),
                                        // shown once; otherwise the text is parent/child, for
                                        // example "Internal/Cardiology".
                                        if (province.getName().equals(city.getName())) {
                                            tvUserDpname.setText(province.getName());
                                        } else {
                                            tvUserDpname.setText(province.getName() + "/" + city.getName());
                                        }
                                        // The id follows the same rule: child 11 under parent 10
                                        // gives "10,11", while a childless department 7 gives "7".
                                        if (province.getId().equals(city.getId())) {
                                            deplId = province.getId();
                                        } else {
                                            deplId = province.getId() + "," + city.getId();
                                        }
                                    }
                                });
                                cityPicker.showCityPicker();
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }

                        @Override
                        public void onError() {

                        }
                    });
                }
                break;
            case R.id.rl_user_positione://弹出窗口选择
                // The title list depends on the account type stored for the current user.
                getData(getDataLayer().getUserDataSource().positionalList(UserUtil.get(mActivity).getAccountType()), new onNetworkObjListener() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        final List<PositionalListResult> positionalListResults = (List<PositionalListResult>) result.getData();
                        List<String> list = new ArrayList<>();
                        if (positionalListResults != null && positionalListResults.size() > 0) {
                            for (int i = 0; i < positionalListResults.size(); i++) {
                                list.add(positionalListResults.get(i).getPositionName());
                            }
                            new DialogUtils.Builder(mActivity)
                                    .setdialogEnum(DialogUtils.DialogEnum.POPDOWNBOX)
                                    .setListString(list)
                                    .setOnListItemListener(new DialogUtils.Builder.ListItemListener() {
                                        @Override
                                        public void OnItemString(String beanString, int position) {
                                            tvUserPositione.setText(beanString);
                                            // Position i matches positionalListResults index i,
                                            // because names were added in order.
                                            positionCode = positionalListResults.get(position).getPositionid();
                                        }
                                    }).build().show();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onError() {

                    }
                });
                break;
            case R.id.tv_next://下一步
                // Checks run in screen order and stop at the first failure, so only one toast is
                // shown per tap.
                if (edUserName.getText().length() < 1) {
                    ToastUtil.showToast(mActivity, "请输入真实姓名");
                    return;
                }
                if (tvUserHospital.getText().length() < 1) {
                    ToastUtil.showToast(mActivity, "请选择医院");
                    return;
                }
                if (tvUserDpname.getText().length() < 1) {
                    ToastUtil.showToast(mActivity, "请选择科室");
                    return;
                }
                if (tvUserPositione.getText().length() < 1) {
                    ToastUtil.showToast(mActivity, "请选择职称");
                    return;
                }
                if (edUserCardnumber.getText().length() < 1) {
                    ToastUtil.showToast(mActivity, "请输入您的正确身份证号码");
                    return;
                }
                // Any exception from the validator leaves isState false, so the number counts as
                // invalid.
                boolean isState = false;
                try {
                    isState = ConfigUtils.IDCardValidate(edUserCardnumber.getText().toString());
                } catch (Exception e) {
                }
                if (!isState) {
                    ToastUtil.showToast(mActivity, "请输入您的正确身份证号码");
                    return;
                }
                // Reached only when every field is filled and the ID card number passes
                // validation.
                saveEditPersonalInformation();
                break;
        }
    }

    /**
     * 保存个人信息
     */

    private void saveEditPersonalInformation() {
        // The loading view is cancelled in each of the three callbacks below.
        LoadingUtils.show(mActivity);
        SaveEditPersonalInformationSend send = new SaveEditPersonalInformationSend();
        send.setDoctorId(UserUtil.getUserId(mActivity));
        send.setHeadPicUrl(headUerl);
        send.setDoctorName(edUserName.getText().toString());
        // Names are taken from the text views, so the department is sent as shown, for example
        // "Internal/Cardiology", alongside its id.
        send.setHospitalName(tvUserHospital.getText().toString());
        send.setDeptName(tvUserDpname.getText().toString());
        send.setPositionName(tvUserPositione.getText().toString());
        send.setIdCard(edUserCardnumber.getText().toString());
        if (hospitalId != null) {
            send.setHospital(hospitalId);
        }
        if (deplId != null) {
            send.setDepartment(deplId);
        }
        if (positionCode != null) {
            send.setPositionId(positionCode);
        }

        getData(getDataLayer().getUserDataSource().saveEditPersonalInformation(send), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                LoadingUtils.cancel();
                // Finishing removes this screen, so Back from the next screen does not return
                // here.
                Intent intent=new Intent(mActivity, UpCardActivity.class);
                startActivity(intent);
                finish();

            }

            @Override
            public void onError(Throwable throwable) {
                // On failure only the loading view is hidden; the user stays here and can press
                // Next again.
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
        // Stays null if compressing or saving the image throws.
        String path = null;
        // Code 11 reads the image from the URI held in PhotographUtils.mUri, and code 12 from the
        // URI in the returned intent; both then share the same compress, save and upload steps.
        if (resultCode == RESULT_OK && requestCode == 11) {
            try {
                path = BitmapUtil.saveFile(mActivity, BitmapUtil.compressImage(PhotographUtils.getPath(mActivity, PhotographUtils.mUri), 800f, 480f, 100));
            } catch (IOException e) {
                e.printStackTrace();
            }
            UpDataFileUtils.upLoadFile(getDataLayer(), path, new UpDataFileUtils.OnUpListener() {
                @Override
                public void onSuccess(String url) {
                    GlideUtils.loadCircleImage(mActivity, url, mineVUserimg, R.drawable.common_userimg);
                    // Stored for saveEditPersonalInformation; if no upload succeeds, the head
                    // picture URL is sent as null.
                    headUerl = url;
                }

                @Override
                public void onError(Throwable t) {

                }
            });
        } else if (resultCode == RESULT_OK && requestCode == 12) {
            try {
                path = BitmapUtil.saveFile(mActivity, BitmapUtil.compressImage(PhotographUtils.getPath(mActivity, data.getData()), 800f, 480f, 100));
            } catch (IOException e) {
                e.printStackTrace();
            }
            UpDataFileUtils.upLoadFile(getDataLayer(), path, new UpDataFileUtils.OnUpListener() {
                @Override
                public void onSuccess(String url) {
                    GlideUtils.loadCircleImage(mActivity, url, mineVUserimg, R.drawable.common_userimg);
                    headUerl = url;
                }

                @Override
                public void onError(Throwable t) {

                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leads to LoginActivity rather than to the previous screen, and returning true
        // consumes the key so the default handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            startActivity(new Intent(mActivity, LoginActivity.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null when no decor view exists yet; then there is no window token
        // and nothing to hide.
        View view = getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
