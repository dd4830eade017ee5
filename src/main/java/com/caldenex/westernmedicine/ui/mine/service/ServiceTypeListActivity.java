/*
 * Lists the current doctor's services with their on or off state, and opens a settings screen for
 * each one. On every resume it fetches the services for the logged-in user, refills listData and
 * removes the first "direction" entry before refreshing the adapter. Each row turns its type into
 * a label and icon and shows 开通 or 未开通 from its status. For fastCut, quickInquiry, goHome and
 * privateDoctors, a tap with admin_status other than "open" shows a dialog that offers a call to
 * support. Otherwise the tap opens a screen chosen by type, passing id and status, plus price for
 * some types.
 */
package com.caldenex.westernmedicine.ui.mine.service;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.CommonAdapter;
import com.caldenex.westernmedicine.adapters.ViewHolder;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.FindByDoctorIdResult;
import com.caldenex.westernmedicine.utils.DialogUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：服务类型列表
 */
public class ServiceTypeListActivity extends BaseActivity {


    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.base_listview)
    ListView baseListview;

    /**
     * Handed to the adapter at creation and afterwards changed only in place, with
     * notifyDataSetChanged called after each change.
     */
    private List<FindByDoctorIdResult> listData = new ArrayList<>();

    private CommonAdapter<FindByDoctorIdResult> mApter;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mApter = new CommonAdapter<FindByDoctorIdResult>(mActivity, listData, R.layout.service_type_list_item) {
            @Override
            public void convert(ViewHolder holder, FindByDoctorIdResult item, int i) {
                // getType() is dereferenced directly, so each item must carry a non-null type.
                if (item.getType().equals("textConsult")) { //图文咨询
                    holder.setText(R.id.tv_name, "图文咨询");
                    holder.setImageResource(R.id.iv_img, R.drawable.text_consult_icon);
                } else if (item.getType().equals("quickInquiry")) { //快速问诊
                    holder.setText(R.id.tv_name, "快速问诊");
                    holder.setImageResource(R.id.iv_img, R.drawable.fastcut_consult_icon);
                } else if (item.getType().equals("fastCut")) { //快速开方
                    holder.setText(R.id.tv_name, "购药开方");
                    holder.setImageResource(R.id.iv_img, R.drawable.quick_inquiry_icon);
                } else if (item.getType().equals("goHome")) {  //上门服务
                    holder.setText(R.id.tv_name, "上门服务");
                    holder.setImageResource(R.id.iv_img, R.drawable.gohome_service_icon);
                } else if (item.getType().equals("privateDoctors")) { //私人医生
                    holder.setText(R.id.tv_name, "私人医生");
                    holder.setImageResource(R.id.iv_img, R.drawable.private_hospital_icon);
                } else {   //视频咨询
                    holder.setText(R.id.tv_name, "视频咨询");
                    holder.setImageResource(R.id.iv_img, R.drawable.video_consult_icon);
                }
                // Only the exact string "open" counts as enabled; null or any other status shows
                // 未开通 in the hint colour.
                if ("open".equals(item.getStatus())) {
                    ((TextView) holder.getView(R.id.tv_type)).setTextColor(mActivity.getResources().getColor(R.color.text_black));
                    holder.setText(R.id.tv_type, "开通");
                } else {
                    ((TextView) holder.getView(R.id.tv_type)).setTextColor(mActivity.getResources().getColor(R.color.text_hit));
                    holder.setText(R.id.tv_type, "未开通");
                }
                // The listener is set again on each bind because row views are reused, so the
                // captured item is always the one currently shown.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // admin_status gates only these four types; textConsult and video rows
                        // open directly. For example, quickInquiry with status "open" but
                        // admin_status "close" still gets the dialog.
                        if (!"open".equals(item.getAdmin_status()) && (item.getType().equals("fastCut") || item.getType().equals("quickInquiry") || item.getType().equals("goHome") || item.getType().equals("privateDoctors"))) {
                            new DialogUtils.Builder(mActivity)
                                    .setdialogEnum(DialogUtils.DialogEnum.Butun2)
                                    .setTitle("提示")
                                    .StringPositive("联系客服")
                                    .StringNegative("我知道了")
                                    .setcontextText("  请联系客服申请开通")
                                    .setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                                        @Override
                                        public void OnsureLinstener(String where) {
                                            Intent intent = new Intent();
                                            intent.setAction(Intent.ACTION_CALL);
                                            // Without the CALL_PHONE grant this tap only requests
                                            // it with request code 1 and does not dial; the user
                                            // must tap again once it is granted.
                                            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                                //已经获得权限，直接拨打电话
                                                intent.setData(Uri.parse("tel:010-12345678"));
                                                startActivity(intent);
                                            } else {
                                                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CALL_PHONE}, 1);
                                            }
                                        }

                                        @Override
                                        public void OncancelLinstener(String where) {

                                        }
                                    })
                                    .build()
                                    .show();
                        } else {
                            if (item.getType().equals("textConsult")) { //图文咨询
                                Intent intent = new Intent(mActivity, GraphicConsultationActivity.class);
                                startActivity(intent);
                            } else if (item.getType().equals("fastCut")) { //快速开方
                                Intent intent = new Intent(mActivity, QuickInquiryActivity.class);
                                intent.putExtra("id", item.getId());
                                intent.putExtra("type", item.getStatus());
                                startActivity(intent);
                            } else if (item.getType().equals("quickInquiry")) { //快速问诊
                                Intent intent = new Intent(mActivity, QuickInquiryActivity.class);
                                intent.putExtra("id", item.getId());
                                intent.putExtra("name", "快速问诊服务");
                                intent.putExtra("type", item.getStatus());
                                startActivity(intent);
                            } else if (item.getType().equals("goHome")) {  //上门服务
                                // Only goHome and privateDoctors also receive the advisory price.
                                Intent intent = new Intent(mActivity, OnSiteServiceActivity.class);
                                intent.putExtra("id", item.getId());
                                intent.putExtra("price", item.getAdvisory_price());
                                intent.putExtra("type", item.getStatus());
                                startActivity(intent);
                            } else if (item.getType().equals("privateDoctors")) { //私人医生
                                Intent intent = new Intent(mActivity, PrivateDoctorsActivity.class);
                                intent.putExtra("id", item.getId());
                                intent.putExtra("price", item.getAdvisory_price());
                                intent.putExtra("type", item.getStatus());
                                startActivity(intent);
                            } else {   //视频咨询
                                Intent intent = new Intent(mActivity, VideoConsultationActivity.class);
                                startActivity(intent);
                            }
                        }
                    }
                });
            }
        };
        baseListview.setAdapter(mApter);
    }

    @Override
    protected void onResume() {
        // Reloading on each resume shows status changes saved in the detail screens, which finish
        // after a successful save.
        super.onResume();
        findByDoctorId();
    }

    private void findByDoctorId() {
        // The service list is keyed by the id of the logged-in user.
        getData(getDataLayer().getmPurchaseMedicineDataSource().findByDoctorId(UserUtil.getUserId(mActivity)), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult baseresult) {
                // The cast is unchecked and assumes the response value is a list of
                // FindByDoctorIdResult.
                List<FindByDoctorIdResult> value = (List<FindByDoctorIdResult>) baseresult.getValue();
                // A null or empty response leaves the old rows unchanged; only the refresh at the
                // end runs.
                if (value != null && value.size() > 0) {
                    listData.clear();
                    listData.addAll(value);
                    // drop the first "direction" entry, it is not shown in this list
                    for (int i = 0; i < listData.size(); i++) {
                        // The loop returns after the first match, so a second "direction" entry
                        // would stay; for example [direction, textConsult, goHome] becomes
                        // [textConsult, goHome].
                        if ("direction".equals(listData.get(i).getType())) {
                            listData.remove(i);
                            mApter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
                // Reached when no "direction" entry was found or the response was empty.
                mApter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable mErrorMsg) {

            }

            @Override
            public void onError() {

            }

        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.service_type_list_layout;
    }
}
