/*
 * Lets a signed-in user view and edit their profile: name, ID number, hospital, department,
 * position, introduction, specialties, avatar and four certificate photos. afterCreate starts
 * queryPersonInfo, whose success seeds the shared `send` request and the id fields, then initData
 * fills the views. Row taps open input dialogs, a hospital list, a two-level department picker or
 * a position list, each writing back into views and ids. Photo taps set `type` and open the
 * chooser, and onActivityResult compresses, uploads and routes the returned URL by that `type`.
 * The save tap checks the certificates unless the profile is verified, then
 * saveEditPersonalInformation copies the views into `send`, posts it and closes on success.
 */
package com.caldenex.westernmedicine.ui.mine.personal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gigamole.library.ShadowLayout;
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
import com.caldenex.westernmedicine.bean.result.QueryPersonInfoResult;
import com.caldenex.westernmedicine.bean.send.SaveEditPersonalInformationSend;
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
 * 编辑个人信息
 */
public class EditPersonalInformationActivity extends BaseActivity {

    /**
     * The four certificate image views each pair with a delete icon below. A photo view shows
     * either an uploaded image or the upcard_add_bg placeholder, and its delete icon is visible
     * only while an image is present and the profile is not verified.
     */
    @BindView(R.id.iv_back_card)
    ImageView ivBackCard;
    @BindView(R.id.iv_doctor_card)
    ImageView ivDoctorCard;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ed_introduction)
    EditText edIntroduction;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_doctor_card2)
    ImageView ivDoctorCard2;
    @BindView(R.id.tv_introduction_number)
    TextView tvIntroductionNumber;
    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.iv_back_card_delete)
    ImageView ivBackCardDelete;
    @BindView(R.id.iv_doctor_card_delete)
    ImageView ivDoctorCardDelete;
    @BindView(R.id.iv_card_delete)
    ImageView ivCardDelete;
    @BindView(R.id.iv_doctor_card2_delete)
    ImageView ivDoctorCard2Delete;
    @BindView(R.id.mine_v_userimg)
    CircleImageView mineVUserimg;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.rl_idcard)
    RelativeLayout rlIdcard;
    @BindView(R.id.rl_user_hospital)
    RelativeLayout rlUserHospital;
    @BindView(R.id.rl_user_dpname)
    RelativeLayout rlUserDpname;
    @BindView(R.id.rl_user_positione)
    RelativeLayout rlUserPositione;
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
    @BindView(R.id.ed_goodat)
    EditText edGoodat;
    @BindView(R.id.sl)
    ShadowLayout sl;

    /**
     * Stays null until the first profile query succeeds. The save tap returns early while it is
     * null, and initData dereferences it without checks, so initData must only run after this is
     * assigned.
     */
    private QueryPersonInfoResult queryPersonInfoResult;
    /**
     *上传图片类别
     * 0：头像
     * 1:上传身份证正面
     * 2：上传身份证背面
     * 3：关联医生执业信息正面
     * 4：关联医生执业信息背面
     */
    private int type = 0;
    /**
     * Created once and reused for the life of the screen. Certificate URLs are written into it as
     * soon as they are loaded or uploaded and nulled by the delete icons. The text fields and ids
     * are copied in only at save time.
     */
    private SaveEditPersonalInformationSend send = new SaveEditPersonalInformationSend();
    /**
     * Avatar URL, seeded from the server profile and replaced after an avatar upload. Save copies
     * it into `send` as is, even when null.
     */
    private String headUerl;
    /**
     * Seeded from the profile and replaced when a hospital is picked. The department row fetches
     * its list only while this is non-null.
     */
    private String hospitalId;
    /**
     * Holds either one department id or two ids joined by a comma. For example, parent "10" with
     * child "102" gives "10,102". Choosing a new hospital resets it to null.
     */
    private String deplId;
    /**
     * Never seeded from the server profile; only the position picker sets it. Unless a position is
     * picked on this visit, save leaves the position id on `send` unset.
     */
    private String positionCode;
    /**
     * True once verifyStatus is "auditSuccess". It blocks retaking the four certificate photos and
     * editing the name and ID number. The avatar, hospital, department and position rows ignore
     * it.
     */
    private boolean iSstatus =false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class runs first, then ButterKnife binds every @BindView field and the @OnClick
        // handler. Each view field is null until the bind call returns.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutId() {
        // Layout inflated for this screen; its view ids must match every @BindView and @OnClick id
        // above.
        return R.layout.edit_personal_information_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        // The counter is refreshed after every change, including when initData loads the saved
        // resume. Typing 37 characters shows "37/100". The watcher only displays the count and
        // does not cut the text.
        edIntroduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvIntroductionNumber.setText(s.length() + "/" + "100");
            }
        });


        // Profile loading starts here, and every view is filled from its result.
        queryPersonInfo();


    }

    /**
     * 获取个人信息
     */
    private void queryPersonInfo() {
        // The loading overlay is cancelled in the success callback and in both error callbacks. On
        // an error nothing is filled in, and save stays a no-op.
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getUserDataSource().queryPersonInfo(UserUtil.getUserId(mActivity)), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult data) {
                LoadingUtils.cancel();
                // The payload is cast to QueryPersonInfoResult. A null payload leaves the screen
                // empty and keeps the save tap inert.
                queryPersonInfoResult = (QueryPersonInfoResult) data.getData();
                if (null != queryPersonInfoResult) {

                    // Only existing, non-null image URLs are copied into `send`, so save
                    // validation passes for certificates already on the server without a fresh
                    // upload. A null leaves that slot unset, and validation will ask for it.
                    if (queryPersonInfoResult.getImageCard() != null) {
                        send.setImageCard(queryPersonInfoResult.getImageCard());
                    }
                    if (queryPersonInfoResult.getImageCardRev() != null) {
                        send.setImageCardRev(queryPersonInfoResult.getImageCardRev());
                    }
                    if (queryPersonInfoResult.getImageLic() != null) {
                        send.setImageLic(queryPersonInfoResult.getImageLic());
                    }
                    if (queryPersonInfoResult.getImageLicRev() != null) {
                        send.setImageLicRev(queryPersonInfoResult.getImageLicRev());
                    }

                    // The current avatar, hospital and department are kept so save resends them
                    // when the user doesn't change them. The position id is not seeded here.
                    headUerl = queryPersonInfoResult.getHeadPicUrl();
                    hospitalId = queryPersonInfoResult.getHospitalId();

                    deplId = queryPersonInfoResult.getDeptId();

                    // Must run after queryPersonInfoResult is assigned above, because initData
                    // reads it unguarded.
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



    @OnClick({R.id.iv_back_card, R.id.tv_save, R.id.iv_doctor_card, R.id.iv_card, R.id.iv_doctor_card2, R.id.rl_head,
            R.id.iv_back_card_delete, R.id.iv_doctor_card_delete, R.id.iv_card_delete, R.id.iv_doctor_card2_delete,
            R.id.rl_name, R.id.rl_idcard, R.id.rl_user_hospital, R.id.rl_user_dpname, R.id.rl_user_positione})
    public void onViewClicked(View view) {
        // One handler serves every bound clickable view; the view id selects the action.
        switch (view.getId()) {
            case R.id.iv_back_card:
                // Each certificate tap records its slot in `type` before the chooser opens.
                // onActivityResult later reads `type` to decide where the uploaded URL goes: 1
                // front ID, 2 back ID, 3 licence front, 4 licence back. Taps do nothing once the
                // profile is verified.
                if (!iSstatus) {
                    //身份证背面
                    type = 2;
                    PhotographUtils.show(mActivity);
                }
                break;
            case R.id.iv_doctor_card:
                if (!iSstatus) {
                    //执业证正面
                    type = 3;
                    PhotographUtils.show(mActivity);
                }
                break;
            case R.id.iv_card:
                if (!iSstatus) {
                    //身份证正面
                    type = 1;
                    PhotographUtils.show(mActivity);
                }
                break;
            case R.id.iv_doctor_card2:
                if (!iSstatus) {
                    //执业证背面
                    type = 4;
                    PhotographUtils.show(mActivity);
                }
                break;
            // The avatar is slot 0 and can be changed whatever the verification state.
            case R.id.rl_head:
                //上传头像
                type = 0;
                PhotographUtils.show(mActivity);
                break;
            case R.id.tv_save:
                // Save does nothing until the profile has loaded. For an unverified profile the
                // four images are checked in order: front ID, back ID, licence front, licence
                // back. The first empty one shows a toast and stops the save. TextUtils.isEmpty
                // treats a deleted (null) URL and an empty string alike.
                if (null == queryPersonInfoResult) {
                    return;
                }
                //是否上传了证件照
                if (!"auditSuccess".equals(queryPersonInfoResult.getVerifyStatus())) {
                    //身份证正面
                    if (TextUtils.isEmpty(send.getImageCard())) {
                        ToastUtil.showToast(mActivity, "请上传身份证");
                        return;
                    }
                    //身份证背面
                    if (TextUtils.isEmpty(send.getImageCardRev())) {
                        ToastUtil.showToast(mActivity, "请上传身份证背面照片");
                        return;
                    }
                    //执业证1
                    if (TextUtils.isEmpty(send.getImageLic())) {
                        ToastUtil.showToast(mActivity, "请上传执业证");
                        return;
                    }

                    //执业证2
                    if (TextUtils.isEmpty(send.getImageLicRev())) {
                        ToastUtil.showToast(mActivity, "请上传执业证");
                        return;
                    }
                }
                // Reached when the profile is verified or when all four certificate URLs are
                // present.
                saveEditPersonalInformation();


                break;
            case R.id.iv_back_card_delete:
                // Deleting only clears local state: the delete icon is hidden, the URL in `send`
                // is nulled and the placeholder comes back. Nothing is sent until save, where the
                // now-empty slot fails validation for an unverified profile. The other three
                // delete cases follow the same pattern.
                ivBackCardDelete.setVisibility(View.GONE);
                send.setImageCardRev(null);
                ivBackCard.setImageDrawable(getResources().getDrawable(R.drawable.upcard_add_bg));
                break;
            case R.id.iv_doctor_card_delete:
                ivDoctorCardDelete.setVisibility(View.GONE);
                send.setImageLic(null);
                ivDoctorCard.setImageDrawable(getResources().getDrawable(R.drawable.upcard_add_bg));
                break;
            case R.id.iv_card_delete:
                ivCardDelete.setVisibility(View.GONE);
                send.setImageCard(null);
                ivCard.setImageDrawable(getResources().getDrawable(R.drawable.upcard_add_bg));
                break;
            case R.id.iv_doctor_card2_delete:
                ivDoctorCard2Delete.setVisibility(View.GONE);
                send.setImageLicRev(null);
                ivDoctorCard2.setImageDrawable(getResources().getDrawable(R.drawable.upcard_add_bg));
                break;
            case R.id.rl_name:
                //姓名
                if (!iSstatus) {
                    // Only the name text view changes here. Save reads the view, so the value
                    // reaches `send` without any extra field, and cancel leaves the old name in
                    // place.
                    new DialogUtils.Builder(mActivity).setdialogEnum(DialogUtils.DialogEnum.INPUT).setTitle("请输入姓名").setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                        @Override
                        public void OnsureLinstener(String inputtext) {
                            //确定
                            tvUserName.setText(inputtext);
                        }

                        @Override
                        public void OncancelLinstener(String inputtext) {

                        }
                    }).build().show();
                }
                break;
            case R.id.rl_idcard:
                //身份证
                if (!iSstatus) {
                    // Same pattern as the name row. The entered ID number is shown as typed and is
                    // picked up from the view at save time.
                    new DialogUtils.Builder(mActivity).setdialogEnum(DialogUtils.DialogEnum.INPUT).setTitle("请输入身份证").setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                        @Override
                        public void OnsureLinstener(String inputtext) {
                            //确定
                            tvUserCardnumber.setText(inputtext);
                        }

                        @Override
                        public void OncancelLinstener(String inputtext) {

                        }
                    }).build().show();
                }
                break;
            // The hospital list is fetched again on every tap, and the dialog opens only when the
            // response holds at least one hospital. An empty response or an error closes nothing
            // and shows nothing.
            case R.id.rl_user_hospital:
                //在职医院
                getData(getDataLayer().getUserDataSource().getHospitalList(), new onNetworkObjListener() {
                    @Override
                    public void onSuccess(BaseResult data) {
                        //医院数据
                        List<HospitalListResult> hospitalListResult = (List<HospitalListResult>) data.getData();
                        // The names are added in the same order as the results. The dialog's
                        // returned position therefore indexes straight back into
                        // hospitalListResult to get the id.
                        List<String> list = new ArrayList<>();
                        if (null != hospitalListResult && hospitalListResult.size() > 0) {
                            for (int i = 0; i < hospitalListResult.size(); i++) {
                                list.add(hospitalListResult.get(i).getName());
                            }
                            new DialogUtils.Builder(mActivity).setdialogEnum(DialogUtils.DialogEnum.POPDOWNBOX).setListString(list).setOnListItemListener(new DialogUtils.Builder.ListItemListener() {
                                @Override
                                public void OnItemString(String result, int position) {
                                    //点击  医院
                                    tvUserHospital.setText(result);
                                    // A new hospital invalidates the old department and position,
                                    // so both texts and both ids are cleared. The user must pick
                                    // them again for the new hospital.
                                    tvUserDpname.setText("");
                                    tvUserPositione.setText("");
                                    positionCode = null;
                                    deplId = null;
                                    hospitalId = hospitalListResult.get(position).getId();
                                }
                            }).build().show();

                        }
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
                break;
            // The department row works only after a hospital id is known, from the profile or a
            // pick. Otherwise the tap does nothing.
            case R.id.rl_user_dpname:
                //科室

                if (hospitalId != null) {

                    getData(getDataLayer().getUserDataSource().dropdown(hospitalId), new onNetworkObjListener() {
                        @Override
                        public void onSuccess(BaseResult data) {
                            //一级科室
                            List<DropdownResult> hospitalListResult = (List<DropdownResult>) data.getData();

                            // The response is turned into a two-level tree for the picker. Each
                            // top department becomes a parent holding its children. A department
                            // without children gets one child that copies its own id and name, so
                            // the second wheel always has an entry.
                            if (null != hospitalListResult && hospitalListResult.size() > 0) {

                                List<CustomCityData> list = new ArrayList<>();

                                if (null != hospitalListResult && hospitalListResult.size() > 0) {
                                    for (int i = 0; i < hospitalListResult.size(); i++) {
                                        //二级
                                        CustomCityData lv2 = new CustomCityData(hospitalListResult.get(i).getDeptid(), hospitalListResult.get(i).getDeptName());

                                        //三级科室集合
                                        List<CustomCityData> list1 = new ArrayList<>();

                                        if (hospitalListResult.get(i).getChildren() != null) {
                                            //三级科室添加
                                            for (int childIndex = 0; childIndex < hospitalListResult.get(i).getChildren().size(); childIndex++) {
                                                //三级
                                                CustomCityData lv3 = new CustomCityData(hospitalListResult.get(i).getChildren().get(childIndex).getDeptid(),
                                                        hospitalListResult.get(i).getChildren().get(childIndex).getDeptName());
                                               list1.add(lv3);
                                            }
                                        }else {
                                            // This self-copy is what onSelected detects below:
                                            // when parent and child match, only one name and one
                                            // id are used.
                                            CustomCityData lv3 = new CustomCityData(hospitalListResult.get(i).getDeptid(),
                                                    hospitalListResult.get(i).getDeptName());
                                            list1.add(lv3);
                                        }
                                        //二级科室中包含三级科室
                                        lv2.setList(list1);
                                        list.add(lv2);
                                    }
                                }

                                // The PRO_CITY wheel type shows the top two levels, matching the
                                // two-level tree built above. Seven rows are visible, and none of
                                // the wheels scroll cyclically.
                                CustomConfig customConfig = new CustomConfig.Builder()
                                        .title("在职医院科室")//标题
                                        .visibleItemsCount(7)//显示item个数
                                        .setCityData(list)
                                        .provinceCyclic(false)//省份滚轮是否可以循环滚动
                                        .cityCyclic(false)//城市滚轮是否可以循环滚动
                                        .districtCyclic(false)//区县滚轮是否循环滚动
                                        .setCityWheelType(CustomConfig.WheelType.PRO_CITY)//显示级别
                                        .build();

                                CustomCityPicker customCityPicker = new CustomCityPicker(mActivity);

                                customCityPicker.setCustomConfig(customConfig);
                                customCityPicker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
                                    @Override
                                    public void onSelected(CustomCityData province, CustomCityData city, CustomCityData district) {
                                        // The name and the id are compared separately. Parent
                                        // "Internal" (id 10) with no children shows "Internal" and
                                        // stores deplId "10". With child "Cardiology" (id 102) it
                                        // shows "Internal/Cardiology" and stores "10,102".
                                        if (province.getName().equals(city.getName())) {
                                            tvUserDpname.setText(province.getName());
                                        } else {
                                            tvUserDpname.setText(province.getName() + "/" + city.getName());
                                        }

                                        if (province.getId().equals(city.getId())) {
                                            deplId = province.getId();
                                        } else {
                                            deplId = province.getId() + "," + city.getId();
                                        }

                                    }
                                });
                                //显示
                                customCityPicker.showCityPicker();
                            }
                        }

                        @Override
                        public void onError() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
                }
                break;
            // The position list is requested for the account type stored by UserUtil and fetched
            // again on every tap. A null or empty response shows no dialog.
            case R.id.rl_user_positione:
                //职务
                getData(getDataLayer().getUserDataSource().positionalList(UserUtil.get(mActivity).getAccountType()), new onNetworkObjListener() {
                    @Override
                    public void onSuccess(BaseResult data) {
                        //职务数据
                        List<PositionalListResult> positionalListResults = (List<PositionalListResult>) data.getData();

                        List<String> list = new ArrayList<>();
                        if (null != positionalListResults && positionalListResults.size() > 0) {

                            for (int i = 0; i < positionalListResults.size(); i++) {
                                list.add(positionalListResults.get(i).getPositionName());
                            }


                            new DialogUtils.Builder(mActivity).setdialogEnum(DialogUtils.DialogEnum.POPDOWNBOX).setListString(list).setOnListItemListener(new DialogUtils.Builder.ListItemListener() {
                                @Override
                                public void OnItemString(String result, int position) {
                                    //点击  职务
                                    tvUserPositione.setText(result);
                                    // The name list mirrors the result order, so the dialog
                                    // position maps back to the matching position id.
                                    positionCode = positionalListResults.get(position).getPositionid();
                                }
                            }).build().show();

                        }
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * Sets the verification flag first, because the delete-icon handling at the end depends on it.
     * Each text view is overwritten only when the server value is non-null, so layout defaults
     * stay otherwise. The avatar loads with common_userimg as fallback.
     */
    private void initData() {
            if("auditSuccess".equals(queryPersonInfoResult.getVerifyStatus())) {
                iSstatus = true;
            }
            if (queryPersonInfoResult.verifyStatusString() != null) {
                tvType.setText(queryPersonInfoResult.verifyStatusString());
            }


        //头像
        GlideUtils.loadCircleImage(mActivity, headUerl, mineVUserimg, R.drawable.common_userimg);


            if (queryPersonInfoResult.getDoctorName() != null) {
                tvUserName.setText(queryPersonInfoResult.getDoctorName());
            }

            // Any value other than "male", including null, is shown as 女.
            if ("male".equals(queryPersonInfoResult.getSex())) {
                tvUserSex.setText("男");
            } else {
                tvUserSex.setText("女");
            }
            if (queryPersonInfoResult.getIdCard() != null) {
                tvUserCardnumber.setText(queryPersonInfoResult.getIdCard());
            }
            if (queryPersonInfoResult.getCareerPos() != null) {
                tvUserHospital.setText(queryPersonInfoResult.getCareerPos());
            }
            if (queryPersonInfoResult.getDept() != null) {
                tvUserDpname.setText(queryPersonInfoResult.getDept());
            }

            if (queryPersonInfoResult.getPosition() != null) {
                tvUserPositione.setText(queryPersonInfoResult.getPosition());
            }

            if (queryPersonInfoResult.getResume() != null) {
                edIntroduction.setText(queryPersonInfoResult.getResume());
            }

            if (queryPersonInfoResult.getGoodAt() != null) {
                edGoodat.setText(queryPersonInfoResult.getGoodAt());
            }

        // Each certificate URL present on the server is shown, with upcard_add_bg as the
        // placeholder, and its delete icon is revealed.
        if (queryPersonInfoResult.getImageCard()!=null){
            ivCardDelete.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(mActivity, queryPersonInfoResult.getImageCard(), ivCard, R.drawable.upcard_add_bg);
        }

        if (queryPersonInfoResult.getImageCardRev()!=null){
            ivBackCardDelete.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(mActivity, queryPersonInfoResult.getImageCardRev(), ivBackCard, R.drawable.upcard_add_bg);
        }

        if (queryPersonInfoResult.getImageLic()!=null){
            ivDoctorCardDelete.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(mActivity, queryPersonInfoResult.getImageLic(), ivDoctorCard, R.drawable.upcard_add_bg);
        }

        if (queryPersonInfoResult.getImageLicRev()!=null){
            ivDoctorCard2Delete.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(mActivity, queryPersonInfoResult.getImageLicRev(), ivDoctorCard2, R.drawable.upcard_add_bg);
        }

        // 审核通过后证件照不可删除
        if(iSstatus){
            // These lines must stay after the four image blocks above; otherwise those blocks
            // would show the delete icons again for a verified profile.
            ivCardDelete.setVisibility(View.GONE);
            ivBackCardDelete.setVisibility(View.GONE);
            ivDoctorCardDelete.setVisibility(View.GONE);
            ivDoctorCard2Delete.setVisibility(View.GONE);
        }
    }


    /**
     * 保存编辑个人信息
     */
    private void saveEditPersonalInformation() {

        // The ids of the logged-in user and the current avatar URL are copied into `send` before
        // the request is built.
        LoadingUtils.show(mActivity);
        send.setDoctorId(UserUtil.getUserId(mActivity));
        send.setHeadPicUrl(headUerl);
        // The text values are read from the views at save time, so dialogs and pickers only need
        // to update the views. Empty views send "".
        send.setHospitalName(tvUserHospital.getText().toString());
        send.setDeptName(tvUserDpname.getText().toString());
        send.setPositionName(tvUserPositione.getText().toString());
        send.setResume(edIntroduction.getText().toString());
        send.setGoodAt(edGoodat.getText().toString());
        send.setDoctorName(tvUserName.getText().toString());
        send.setIdCard(tvUserCardnumber.getText().toString());
        // Each id is copied only when non-null; a null id leaves that field on `send` as it was.
        if (null != hospitalId) {
            send.setHospital(hospitalId);
        }
        if (null != deplId) {
            send.setDepartment(deplId);
        }
        if (null != positionCode) {
            send.setPositionId(positionCode);
        }


        getData(getDataLayer().getUserDataSource().saveEditPersonalInformation(send), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult data) {
                LoadingUtils.cancel();

                // Reports success to the caller and closes the screen. On either error only the
                // overlay is removed, and every edit stays on screen for another try.
                setResult(RESULT_OK);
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

    //获取照片回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // `photo` stays null if compressing or saving throws; the upload below is still started
        // with that value.
        super.onActivityResult(requestCode, resultCode, data);
        String photo = null;

        // Request code 11 reads the camera image from PhotographUtils.mUri. Code 12 (below) reads
        // the image URI returned in the intent. Any other code, or a result other than RESULT_OK,
        // is ignored.
        if (resultCode == RESULT_OK && requestCode == 11) {
            /** 拍照返回 */
            try {
                Bitmap bitmap = BitmapUtil.compressImage(PhotographUtils.getPath(mActivity, PhotographUtils.mUri), 800, 480, 100);
                photo = BitmapUtil.saveFile(mActivity, bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The upload callback reads `type` when it finishes, so the URL goes to the slot
            // tapped last. Certificate slots write `send` at once and show their delete icon. Slot
            // 0 only updates the avatar view and headUerl, which save copies later.
            LoadingUtils.show(mActivity);
            UpDataFileUtils.upLoadFile(getDataLayer(), photo, new UpDataFileUtils.OnUpListener() {
                @Override
                public void onSuccess(String string) {
                    if (type == 1) {
                        send.setImageCard(string);
                        GlideUtils.loadImage(mActivity, string, ivCard);
                        ivCardDelete.setVisibility(View.VISIBLE);
                    } else if (type == 2) {
                        send.setImageCardRev(string);
                        GlideUtils.loadImage(mActivity, string, ivBackCard);
                        ivBackCardDelete.setVisibility(View.VISIBLE);
                    } else if (type == 3) {
                        send.setImageLic(string);
                        GlideUtils.loadImage(mActivity, string, ivDoctorCard);
                        ivDoctorCardDelete.setVisibility(View.VISIBLE);
                    } else if (type == 4) {
                        send.setImageLicRev(string);
                        GlideUtils.loadImage(mActivity, string, ivDoctorCard2);
                        ivDoctorCard2Delete.setVisibility(View.VISIBLE);
                    } else if (type == 0) {
                        GlideUtils.loadCircleImage(mActivity, string, mineVUserimg, R.drawable.common_userimg);
                        headUerl = string;
                    }
                    // The overlay is removed after the URL is routed; an upload error just removes
                    // it and leaves the slot unchanged.
                    LoadingUtils.cancel();
                }

                @Override
                public void onError(Throwable e) {
                    LoadingUtils.cancel();
                }
            });
        } else if (resultCode == RESULT_OK && requestCode == 12) {
            /** 相册返回 */
            try {
                // The gallery branch matches the camera branch except for the image source, which
                // is the URI returned in the result intent.
                Bitmap bitmap = BitmapUtil.compressImage(PhotographUtils.getPath(mActivity, data.getData()), 800, 480, 100);
                photo = BitmapUtil.saveFile(mActivity, bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }

            LoadingUtils.show(mActivity);
            // The URL is routed by `type` exactly as in the camera branch above.
            UpDataFileUtils.upLoadFile(getDataLayer(), photo, new UpDataFileUtils.OnUpListener() {
                @Override
                public void onSuccess(String string) {
                    if (type == 1) {
                        send.setImageCard(string);
                        GlideUtils.loadImage(mActivity, string, ivCard);
                        ivCardDelete.setVisibility(View.VISIBLE);
                    } else if (type == 2) {
                        send.setImageCardRev(string);
                        GlideUtils.loadImage(mActivity, string, ivBackCard);
                        ivBackCardDelete.setVisibility(View.VISIBLE);
                    } else if (type == 3) {
                        send.setImageLic(string);
                        GlideUtils.loadImage(mActivity, string, ivDoctorCard);
                        ivDoctorCardDelete.setVisibility(View.VISIBLE);
                    } else if (type == 4) {
                        send.setImageLicRev(string);
                        GlideUtils.loadImage(mActivity, string, ivDoctorCard2);
                        ivDoctorCard2Delete.setVisibility(View.VISIBLE);
                    } else if (type == 0) {
                        GlideUtils.loadCircleImage(mActivity, string, mineVUserimg, R.drawable.common_userimg);
                        headUerl = string;
                    }
                    LoadingUtils.cancel();
                }

                @Override
                public void onError(Throwable e) {
                    LoadingUtils.cancel();
                }
            });

        }
    }
}
