/*
 * Shows the drug list of one patient demand and lets the user move on to editing that
 * prescription. The demand id comes from the launching intent; dealData fetches the demand, fills
 * the hospital name and drug rows, then chains dealOrder, which looks up the consulting order
 * between the current user and that demand's patient. The loading indicator opened in dealData
 * closes only when the second request finishes or either request fails. onViewClicked forwards the
 * loaded demand, plus the order's inquiry id and type when known, to ModifyPrescriptionActivity.
 */
package com.caldenex.westernmedicine.ui.home.grab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.CommonAdapter;
import com.caldenex.westernmedicine.adapters.ViewHolder;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.FindPatientDemandResult;
import com.caldenex.westernmedicine.bean.result.QueryConsultingOrderResult;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.utils.glide.GlideUtils;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class DemandMedicineActivity extends BaseActivity {
	@BindView(R.id.title)
	CommonToolbar title;
	@BindView(R.id.tv_hospite_name)
	TextView tvHospiteName;
	@BindView(R.id.tv_communication)
	TextView tvCommunication;
	@BindView(R.id.base_listview)
	ListView baseListview;
	private String id;
	private FindPatientDemandResult demandResult;
	private CommonAdapter<FindPatientDemandResult.PatientDemandDetailListBean> mApter;

	@Override
	protected void afterCreate(Bundle savedInstanceState) {
		// A missing extra leaves id null, and it is passed unchecked to findPatientDemand.
		id = getIntent().getStringExtra("id");
		dealData();
	}

	/**
	 * Runs only after demandResult is assigned; a null result leaves the screen untouched with no
	 * adapter set.
	 */
	private void initData() {
		if (demandResult != null) {
			// The hospital name is taken from the first detail row's supplier; an empty list or a
			// null name leaves the label as laid out.
			if (demandResult.getPatientDemandDetailList() != null && demandResult.getPatientDemandDetailList().size() > 0 &&
					demandResult.getPatientDemandDetailList().get(0).getSupplierName() != null) {
				tvHospiteName.setText(demandResult.getPatientDemandDetailList().get(0).getSupplierName());
			}
			mApter = new CommonAdapter<FindPatientDemandResult.PatientDemandDetailListBean>(mActivity, demandResult.getPatientDemandDetailList(),
					R.layout.grab_prescription_item) {
				@Override
				public void convert(ViewHolder holder, FindPatientDemandResult.PatientDemandDetailListBean item, int position) {
					GlideUtils.loadImage(mActivity, item.getImageUrl(), (ImageView) holder.getView(R.id.iv_durg)
							, R.drawable.drug_default);
					// Only the exact string "yes" shows the prescription marker; every other value
					// hides it.
					if (item.getIsPrescription().equals("yes")) {
						holder.getView(R.id.iv_isprescription).setVisibility(View.VISIBLE);
					} else {
						holder.getView(R.id.iv_isprescription).setVisibility(View.GONE);
					}
					holder.setText(R.id.tv_durg_name, item.getDrugName());
					holder.setText(R.id.tv_durg_drugspec, item.getDrugSpec());
					holder.setText(R.id.tv_durg_factory, item.getFactory());
					holder.setText(R.id.tv_durg_price, item.getPrice());
				}
			};
			baseListview.setAdapter(mApter);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.demand_medicine_layout;
	}

	/**
	 * info is filled only once dealOrder succeeds, so a click before that, or after it fails,
	 * sends no "id" or "type" extras.
	 */
	@OnClick(R.id.tv_communication)
	public void onViewClicked() {
		Intent intent = new Intent(mActivity, ModifyPrescriptionActivity.class);
		intent.putExtra("data", demandResult);
		if (info != null && info.getInquiryId() != null)
			intent.putExtra("id", info.getInquiryId());
		if (info != null && info.getOrderType() != null)
			intent.putExtra("type", info.getOrderType());
		startActivity(intent);
	}

	/**
	 * Consulting order for this user and patient; stays null until the second request in the chain
	 * succeeds.
	 */
	private QueryConsultingOrderResult info;

	/**
	 * Two requests run in strict order: dealOrder needs demandResult.getPatientId(), so it is
	 * started only from this success callback.
	 */
	private void dealData() {
		LoadingUtils.show(mActivity);
		getData(getDataLayer().getmPurchaseMedicineDataSource().findPatientDemand(id), new onNetworkObjListener() {
			@Override
			public void onSuccess(BaseResult value) {
				// This response carries its payload in getValue(), while the order response in
				// dealOrder uses getData().
				demandResult = (FindPatientDemandResult) value.getValue();

				// The loading indicator is not cancelled here; it stays up until dealOrder's
				// callbacks close it.
				initData();
				dealOrder();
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

	/**
	 * Queries the order using the logged-in user's id from UserUtil and the patient id of the
	 * loaded demand.
	 */
	private void dealOrder() {
		getData(getDataLayer().getUserDataSource().queryConsultingOrder(UserUtil.getUserId(mActivity),
				demandResult.getPatientId()), new onNetworkObjListener() {
			@Override
			public void onSuccess(BaseResult value) {
				info = (QueryConsultingOrderResult) value.getData();
				// Closes the indicator opened in dealData, ending the two-request chain.
				LoadingUtils.cancel();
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
