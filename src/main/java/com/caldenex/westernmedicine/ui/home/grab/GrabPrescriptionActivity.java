/*
 * Shows a grabbed prescription request and lets the user either accept it and start a chat, or
 * hand it back. The sheet passed in the "data" extra supplies the demand id used to load patient
 * details and drugs, and the order id used by every status call. Patient details go into a list
 * header, the drugs into the rows, and the refuse and communicate buttons live in a footer.
 * Refusing, the toolbar back button and the hardware back key all post status "distribution" and
 * close with RESULT_OK. Communicating posts "on", then notifies acceptance, pushes a message to
 * the patient and opens PatientChatActivity, keeping one loading indicator open across the whole
 * chain.
 */
package com.caldenex.westernmedicine.ui.home.grab;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.CommonAdapter;
import com.caldenex.westernmedicine.adapters.ViewHolder;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.CommonPrescriptionDetailResult;
import com.caldenex.westernmedicine.bean.result.FindPatientDemandResult;
import com.caldenex.westernmedicine.bean.result.GrabSheetListInfoResult;
import com.caldenex.westernmedicine.bean.send.EditorderStateSend;
import com.caldenex.westernmedicine.ui.patient.chat.PatientChatActivity;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.glide.GlideUtils;
import com.caldenex.westernmedicine.widget.CircleImageView;
import com.caldenex.westernmedicine.widget.CommonToolbar;

/**
 * 抢单处方
 */
public class GrabPrescriptionActivity extends BaseActivity {


	@BindView(R.id.title)
	CommonToolbar title;
	@BindView(R.id.base_listview)
	ListView baseListview;

	private View headView;
	private View bootView;
	private CircleImageView userAvaimg;
	private TextView tv_user_name;
	private TextView iv_doctor_sex;
	private TextView tv_doctor_age;
	private TextView tv_condition;
	private TextView tv_medical_history;
	private TextView tv_history_drug;
	private TextView tv_medical_confirmUsed;
	private ImageView iv_imgfirst;
	private ImageView iv_imgsecond;
	private ImageView iv_imgthird;
	private TextView tv_refuse;//拒绝接诊
	private TextView tv_communication;
	/**
	 * Must be present: dealData reads getDemandId() from it and each status request reads getId()
	 * as the order id.
	 */
	private GrabSheetListInfoResult item;
	private FindPatientDemandResult demandResult;
	private CommonAdapter<FindPatientDemandResult.PatientDemandDetailListBean> mApter;
	private CommonAdapter<CommonPrescriptionDetailResult.PrescriptionDrugEntitiesBean> commonAdapter;

	@Override
	protected void afterCreate(Bundle savedInstanceState) {
		item = getIntent().getParcelableExtra("data");
		// Back from the toolbar does not just close; it reports the order as "distribution" first,
		// like the refuse button and onKeyDown.
		title.setOnBackClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				editDoctorServiceStatus("distribution");
			}
		});
		// Views are built before the fetch starts so initData always has the header and footer
		// widgets to fill.
		initView();
		dealData();
	}

	private void initView() {
		// The header and footer are attached here, before initData calls setAdapter, which
		// ListView required on older platform versions.
		headView = LayoutInflater.from(mActivity).inflate(R.layout.grab_prescription_headview, null);
		bootView = LayoutInflater.from(mActivity).inflate(R.layout.grab_prescription_bootview, null);
		baseListview.addHeaderView(headView);
		baseListview.addFooterView(bootView);
		userAvaimg = (CircleImageView) headView.findViewById(R.id.cv_userimg); //头像
		tv_user_name = (TextView) headView.findViewById(R.id.tv_user_name);//姓名
		iv_doctor_sex = (TextView) headView.findViewById(R.id.iv_doctor_sex);//性别
		tv_doctor_age = (TextView) headView.findViewById(R.id.tv_doctor_age);//年龄
		tv_condition = (TextView) headView.findViewById(R.id.tv_condition);//病情描述
		tv_medical_history = (TextView) headView.findViewById(R.id.tv_medical_history);//不良反应
		tv_history_drug = (TextView) headView.findViewById(R.id.tv_history_drug);//过敏药物
		tv_medical_confirmUsed = (TextView) headView.findViewById(R.id.tv_medical_confirmUsed);//是否服用
		iv_imgfirst = (ImageView) headView.findViewById(R.id.iv_imgfirst);
		iv_imgsecond = (ImageView) headView.findViewById(R.id.iv_imgsecond);
		iv_imgthird = (ImageView) headView.findViewById(R.id.iv_imgthird);

		tv_refuse = (TextView) bootView.findViewById(R.id.tv_refuse);//拒绝接诊
		tv_communication = (TextView) bootView.findViewById(R.id.tv_communication);//开始沟通
	}

	/**
	 * Called only from dealData's success callback, so demandResult is set; the refuse and
	 * communicate buttons do nothing until this runs.
	 */
	private void initData() {
		GlideUtils.loadCircleImage(mActivity, demandResult.getAvatar(), userAvaimg, R.drawable.common_userimg);
		if (demandResult.getPatientName() != null)
			tv_user_name.setText(demandResult.getPatientName());
		if (demandResult.getPatientGender() != null) {
			// A null gender leaves the label unchanged; any non-null value other than "male" is
			// shown as female.
			if ("male".equals(demandResult.getPatientGender())) {
				iv_doctor_sex.setText("男");
			} else {
				iv_doctor_sex.setText("女");
			}
		}
		// Appends the unit for years, so an age of 35 is shown as "35岁".
		tv_doctor_age.setText(demandResult.getPatientAge() + "岁");
		if (demandResult.getCaseDescription() != null)
			tv_condition.setText("病情描述:" + demandResult.getCaseDescription());
		// These three flags treat only the exact string "yes" as positive; null or any other value
		// shows the negative text.
		if ("yes".equals(demandResult.getConfirmUntowardEffect())) {
			tv_medical_history.setText("有");
		} else {
			tv_medical_history.setText("无");
		}
		if ("yes".equals(demandResult.getConfirmAllergy())) {
			tv_history_drug.setText("有");
		} else {
			tv_history_drug.setText("无");
		}
		if ("yes".equals(demandResult.getConfirmUsed())) {
			tv_medical_confirmUsed.setText("是");
		} else {
			tv_medical_confirmUsed.setText("否");
		}
		// Each of the three optional images loads only when its URL is non-null; otherwise the
		// view keeps its layout default.
		if (demandResult.getImgFirst() != null)
			GlideUtils.loadImage(mActivity, demandResult.getImgFirst(), iv_imgfirst);
		if (demandResult.getImgSecond() != null)
			GlideUtils.loadImage(mActivity, demandResult.getImgSecond(), iv_imgsecond);
		if (demandResult.getImgThird() != null)
			GlideUtils.loadImage(mActivity, demandResult.getImgThird(), iv_imgthird);
		mApter = new CommonAdapter<FindPatientDemandResult.PatientDemandDetailListBean>(mActivity, demandResult.getPatientDemandDetailList(),
				R.layout.grab_prescription_item) {
			@Override
			public void convert(ViewHolder holder, FindPatientDemandResult.PatientDemandDetailListBean item, int position) {
				GlideUtils.loadImage(mActivity, item.getImageUrl(), (ImageView) holder.getView(R.id.iv_durg)
						, R.drawable.drug_default);
				// Only "yes" shows the prescription marker on a row; every other value hides it.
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

		tv_refuse.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				editDoctorServiceStatus("distribution");
			}
		});
		// Accepting starts the three-step chain: status "on", then noticeAccepts, then
		// pushMsgToThePatient.
		tv_communication.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				editDoctorServiceStatus("on");
			}
		});
	}

	/**
	 * Fetches the demand by the sheet's demand id; on failure the indicator closes and the screen
	 * stays with empty widgets.
	 */
	private void dealData() {
		LoadingUtils.show(mActivity);
		getData(getDataLayer().getmPurchaseMedicineDataSource().findPatientDemand(item.getDemandId()), new onNetworkObjListener() {
			@Override
			public void onSuccess(BaseResult value) {
				LoadingUtils.cancel();
				demandResult = (FindPatientDemandResult) value.getValue();
				initData();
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

	@Override
	protected int getLayoutId() {
		return R.layout.grab_prescription_layout;
	}

	/**
	 * 修改订单状态
	 */
	private void editDoctorServiceStatus(final String status) {
		LoadingUtils.show(mActivity);
		EditorderStateSend params = new EditorderStateSend();
		params.setStatus(status);
		params.setOrderId(item.getId());
		getData(getDataLayer().getmPurchaseMedicineDataSource().editorderState(params),
				new onNetworkObjListener() {
					@Override
					public void onSuccess(BaseResult value) {
						if (status.equals("distribution")) {
							LoadingUtils.cancel();
							// RESULT_OK tells the caller the order was handed back so it can
							// refresh its list.
							setResult(RESULT_OK);
							finish();
						} else {
							noticeAccepts();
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

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here, so the screen closes only after the server accepts the
		// "distribution" status; if that request fails, the user stays on this screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			editDoctorServiceStatus("distribution");
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * 通知处方已接收
	 */
	private void noticeAccepts() {
		getData(getDataLayer().getmPurchaseMedicineDataSource().noticeAccepts(item.getId()),
				new onNetworkObjListener() {
					@Override
					public void onSuccess(BaseResult value) {
						pushMsgToThePatient();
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
	 * Last step: on success it opens the chat with the demand and the patient id, then finishes so
	 * back from the chat skips this screen.
	 */
	private void pushMsgToThePatient() {
		getData(getDataLayer().getmPurchaseMedicineDataSource().pushMsgToThePatient(item.getId()), new onNetworkObjListener() {
			@Override
			public void onSuccess(BaseResult value) {
				LoadingUtils.cancel();
				Intent intent = new Intent(mActivity, PatientChatActivity.class);
				intent.putExtra("data", demandResult);
				intent.putExtra("userId", demandResult.getPatientId());
				startActivity(intent);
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
}
