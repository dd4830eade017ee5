/*
 * Adds a new practice location or edits an existing one. A "type" extra of "up" selects edit mode,
 * and the parcelable "data" extra supplies the record. afterCreate sets the title and button label
 * and copies each non-null field of the record into the form. Tapping the area row hides the
 * keyboard and opens a province, city and district picker that writes its choice into the area
 * text. On confirm, all four inputs must be non-empty; then the values are either written into the
 * existing record, which is sent whole as an edit, or sent as separate values in an add request,
 * and success sets a refresh result and closes the screen.
 */
package com.caldenex.westernmedicine.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.caldenex.im.util.ToastUtil;
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.PagingQueryCareerPointResult;
import com.caldenex.westernmedicine.config.CommonConfig;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class AddPointActivity extends BaseActivity {


    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.ed_point_hospitel)
    EditText edPointHospitel;
    @BindView(R.id.ed_department)
    EditText edDepartment;
    @BindView(R.id.tv_cicty)
    TextView edCicty;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.rl_cicty)
    RelativeLayout rlCicty;
    private String str;
    /**
     * The record under edit, taken from the "data" extra, and null in add mode. Edit mode changes
     * this object in place before sending it, so the request carries the loaded record with the
     * form's values laid over it.
     */
    private PagingQueryCareerPointResult.RowsBean info;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        if ("up".equals(getIntent().getStringExtra("type"))) {
            title.setTitle("编辑执业点");
            tvSure.setText("确定");
            info = getIntent().getParcelableExtra("data");
            // Each field is copied only when non-null, so a missing value leaves its input empty
            // instead of showing "null".
            if (info != null) {
                if (info.getHospital() != null) {
                    edPointHospitel.setText(info.getHospital());
                }
                if (info.getDepartment() != null) {
                    edDepartment.setText(info.getDepartment());
                }
                if (info.getAreaCode() != null) {
                    // The area text shows whatever is stored as areaCode, and the picker fills it
                    // with joined place names.
                    edCicty.setText(info.getAreaCode());
                }
                if (info.getAddress() != null) {
                    edAddress.setText(info.getAddress());
                }

            }

        } else {
            title.setTitle("新增执业点");
            tvSure.setText("新增");
        }
    }

    /**
     * Sends the four values with the current user id as a new record. It shows the loading
     * indicator and cancels it in every callback, and finishes with a refresh result only on
     * success.
     */
    private void addPointN(String hospital, String department, String areaCode, String address) {
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getUserDataSource().addCareerPoint(UserUtil.getUserId(mActivity), hospital, department, areaCode, address),
                new onNetworkObjListener() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        LoadingUtils.cancel();
                        setResult(CommonConfig.Refresh);
                        finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LoadingUtils.cancel();
                    }

                    @Override
                    public void onError() {
                        LoadingUtils.cancel();
                    }
                });
    }

    /**
     * Sends the whole info object, so the form values must already be written into it, as
     * onViewClicked does just before calling this.
     */
    private void editCareerPoint() {
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getUserDataSource().editCareerPoint(info),
                new onNetworkObjListener() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        LoadingUtils.cancel();
                        setResult(CommonConfig.Refresh);
                        finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LoadingUtils.cancel();
                    }

                    @Override
                    public void onError() {
                        LoadingUtils.cancel();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.add_point_layout;
    }


    @OnClick({R.id.rl_cicty, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_cicty:
                // Hiding the keyboard first keeps it from covering the picker that opens next.
                InputMethodManager imm1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

                if (imm1.isActive()) {
                    imm1.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                selectAddress();
                break;
            case R.id.tv_sure:

                // Checks follow the form order and stop at the first empty field, so each tap
                // shows at most one toast; only presence is checked, and the text is sent as
                // typed.
                if (TextUtils.isEmpty(edPointHospitel.getText().toString())) {
                    ToastUtil.showToast(mActivity, "请输入医院");
                    return;
                }
                if (TextUtils.isEmpty(edDepartment.getText().toString())) {
                    ToastUtil.showToast(mActivity, "请输入科室");
                    return;
                }
                if (TextUtils.isEmpty(edCicty.getText().toString())) {
                    ToastUtil.showToast(mActivity, "请输入省市区");
                    return;
                }
                if (TextUtils.isEmpty(edAddress.getText().toString())) {
                    ToastUtil.showToast(mActivity, "请输入详细地址");
                    return;
                }
                if ("up".equals(getIntent().getStringExtra("type"))) {
                    // In edit mode the form values overwrite the fields of info before the
                    // request, replacing whatever the record held.
                    info.setHospital(edPointHospitel.getText().toString());
                    info.setDepartment(edDepartment.getText().toString());
                    info.setAreaCode(edCicty.getText().toString());
                    info.setAddress(edAddress.getText().toString());
                    editCareerPoint();
                } else {
                    addPointN(edPointHospitel.getText().toString(), edDepartment.getText().toString(), edCicty.getText().toString(), edAddress.getText().toString());

                }
                break;
        }
    }

    private void selectAddress() {
        JDCityPicker cityPicker = new JDCityPicker();
        JDCityConfig jdCityConfig = new JDCityConfig.Builder().build();
        // PRO_CITY_DIS asks for all three levels, so onSelected receives a province, a city and a
        // district.
        jdCityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
        cityPicker.init(this);
        cityPicker.setConfig(jdCityConfig);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Joins the three names with hyphens, so Guangdong, Guangzhou and Tianhe give
                // "Guangdong-Guangzhou-Tianhe". This string is what later gets saved as areaCode.
                edCicty.setText(province.getName() + "-" + city.getName() + "-" + district.getName());
            }

            @Override
            public void onCancel() {

            }
        });

//显示
        cityPicker.showCityPicker();
    }
}
