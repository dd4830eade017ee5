/*
 * Searches drugs for one selected hospital and lists them a page at a time, with pull-to-refresh
 * and load-more. Hospital, mode and optional hospital list arrive as intent extras. The search
 * button and the refresh gesture both restart from page 1 through queryDrug, while load-more asks
 * for the next page and appends it. Tapping the add area of a row forwards that drug, plus the
 * current hospital id and name, to ModifyPrescriptionActivity when type is 1 or to
 * DurgDosageActivity otherwise.
 */
package com.caldenex.westernmedicine.ui.home.durg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.CommonAdapter;
import com.caldenex.westernmedicine.adapters.ViewHolder;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.QueryDrugResult;
import com.caldenex.westernmedicine.bean.result.QueryDrugstoreListResult;
import com.caldenex.westernmedicine.config.CommonConfig;
import com.caldenex.westernmedicine.ui.home.grab.ModifyPrescriptionActivity;
import com.caldenex.westernmedicine.utils.ConfigUtils;
import com.caldenex.westernmedicine.utils.DialogUtils;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.glide.GlideUtils;
import com.caldenex.westernmedicine.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class DurgSearchActicvity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {


	@BindView(R.id.backIvs)
	ImageView backIvs;
	@BindView(R.id.tv_hospite_name)
	TextView tvHospiteName;
	@BindView(R.id.ed_search)
	EditText edSearch;
	@BindView(R.id.lv_drug)
	ListView lvDrug;

	@BindView(R.id.tv_search)
	TextView tvSearch;
	@BindView(R.id.cv_swipe_ly)
	RefreshLayout cvSwipeLy;

	/**
	 * pageNum is 1-based and only changed by queryDrug. pageSize is the row count sent with every
	 * request.
	 */
	private int pageNum=1;
	private int pageSize=10;
	private CommonAdapter<QueryDrugResult.RowsBean> mApter;
	/**
	 * Cleared and appended in place, never reassigned. Each change is followed by
	 * mApter.notifyDataSetChanged().
	 */
	private List<QueryDrugResult.RowsBean> listData=new ArrayList<>();
	/**
	 * Taken from the CommonConfig.OPEN extra. When true, tapping the hospital name does nothing.
	 */
	private boolean isSelect=false;
	private List<QueryDrugstoreListResult> listResults;
	/**
	 * hospitolId and hospitolName start from the "id" and "name" extras, are replaced when an
	 * entry of listResults is picked, and are sent with every search and to the next screen.
	 */
	private String hospitolId;
	private String hospitolName;
	/**
	 * A value of 1 routes row taps to ModifyPrescriptionActivity. Any other value, including the
	 * default 0 when the extra is absent, routes to DurgDosageActivity.
	 */
	private int type;

	@Override
	protected void afterCreate(Bundle savedInstanceState) {
		listResults = getIntent().getParcelableArrayListExtra("data");
		hospitolId = getIntent().getStringExtra("id");
		hospitolName = getIntent().getStringExtra("name");
		type = getIntent().getIntExtra("type", 0);
		isSelect=getIntent().getBooleanExtra(CommonConfig.OPEN,false);
		// Without a "name" extra the label keeps the text set in the layout.
		if (hospitolName!=null){
			tvHospiteName.setText(hospitolName);
		}
		// BOTH enables onRefresh and onLoadMore. queryDrug narrows this to PULL_FROM_START once
		// every row has been loaded, and restores it on the next refresh.
		cvSwipeLy.setMode(RefreshLayout.BOTH);
		cvSwipeLy.setOnRefreshListener(this);
		cvSwipeLy.setOnLoadListener(this);

		mApter = new CommonAdapter<QueryDrugResult.RowsBean>(mActivity, listData, R.layout.druglist_item) {
			@Override
			public void convert(ViewHolder holder, final QueryDrugResult.RowsBean item, int i) {
				GlideUtils.loadImage(mActivity, item.getImage(), (ImageView) holder.getView(R.id.iv_goods), R.drawable.druglist_bg_icon);
				holder.setText(R.id.tv_goods_name, item.getName());
				holder.setText(R.id.tv_goods_type, item.getPacking_specification());
				holder.setText(R.id.tv_goods_addres, item.getFactory());
				// The stored selling price is shown divided by 100 through
				// ConfigUtils.formatdivide.
				holder.setText(R.id.tv_goods_price, "" + ConfigUtils.formatdivide(item.getSelling_price(), 100));
				holder.setText(R.id.tv_goods_number, "剩余: " + item.getStock());
				holder.getView(R.id.rl_add).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						//1是修改处方
						if (type == 1) {
							Intent intent = new Intent(mActivity, ModifyPrescriptionActivity.class);
							intent.putExtra(CommonConfig.OPEN, CommonConfig.OPEN);
							intent.putExtra("name", hospitolName);
							intent.putExtra("id", hospitolId);
							// Copies drug_id into id on the listed row object itself, before it is
							// put in the intent, so the receiver finds the drug id under id.
							item.setId(item.getDrug_id());
							intent.putExtra("data", item);
							startActivity(intent);
						} else {
							Intent intent = new Intent(mActivity, DurgDosageActivity.class);
							intent.putExtra(CommonConfig.OPEN, CommonConfig.OPEN);
							item.setId(item.getDrug_id());
							intent.putExtra("data", item);
							intent.putExtra("name", hospitolName);
							intent.putExtra("id", hospitolId);
							startActivity(intent);
						}
					}
				});

			}
		};
		lvDrug.setAdapter(mApter);
	}



	@OnClick({R.id.backIvs, R.id.tv_hospite_name, R.id.tv_search})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.backIvs:
				finish();
				break;
			case R.id.tv_hospite_name:
				// A pick only changes the label, id and name. Rows already shown stay until the
				// next search, which then queries with the new hospital id.
				if (!isSelect){
					if (listResults!=null&&listResults.size()>0){
						List<String> list=new ArrayList<>();
						for (int i = 0; i <listResults.size() ; i++) {
							list.add(listResults.get(i).getName());
						}
						new DialogUtils.Builder(mActivity).setdialogEnum(DialogUtils.DialogEnum.POPDOWNBOX).setListString(list).setOnListItemListener(new DialogUtils.Builder.ListItemListener() {
							@Override
							public void OnItemString(String s, int position) {
								tvHospiteName.setText(listResults.get(position).getName());
								hospitolId=listResults.get(position).getId();
								hospitolName=listResults.get(position).getName();
							}
						}).build().show();
					}
				}
				break;
			case R.id.tv_search:
				hideKeyboard(edSearch);
				// The loading overlay shown here is cancelled in every queryDrug callback, success
				// or error.
				LoadingUtils.show(mActivity);
				queryDrug(true);
				break;
		}
	}

	public void hideKeyboard(View v) {
		InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}


	private void queryDrug(final boolean isRefresh) {
		// On load-more, pageNum is incremented before the request and is rolled back if the
		// request fails, so a failed page is asked for again on the next load.
		if (isRefresh) {
			pageNum = 1;
			// The old rows are cleared and the list redrawn before the request, so stale results
			// vanish at once even if the request then fails.
			listData.clear();
			mApter.notifyDataSetChanged();
			// Reopens load-more in case an earlier search had narrowed the mode after reaching its
			// last page.
			cvSwipeLy.setMode(RefreshLayout.BOTH);
		} else {
			pageNum++;
		}
		// Reads the search text and hospitolId at call time, so load-more pages use whatever the
		// box and hospital hold at that moment.
		getData(getDataLayer().getPrescriptionDataSource().queryDrug(edSearch.getText().toString(),hospitolId,pageNum,pageSize), new onNetworkObjListener() {
			@Override
			public void onSuccess(BaseResult result) {
				// Only the indicator matching this request type is stopped: refreshing for page 1,
				// loading for a next page.
				if (isRefresh) {
					cvSwipeLy.setRefreshing(false);//完成下拉刷新
				} else {
					cvSwipeLy.setLoading(false);//加载完成
				}
				LoadingUtils.cancel();
				QueryDrugResult data = (QueryDrugResult) result.getData();
				// A null or empty page appends nothing, but the total check below still runs when
				// data is non-null.
				if (data != null && data.getRows() != null && data.getRows().size() > 0) {
					listData.addAll(data.getRows());
				}
				// With total 23 and pageSize 10, pages 1 and 2 give 20 rows and the mode stays
				// BOTH. Page 3 adds 3 rows, making 23, and 23 <= 23 switches to PULL_FROM_START.
				if (data != null && data.getTotal()<=listData.size()){
					cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
				}
				mApter.notifyDataSetChanged();
			}
			@Override
			public void onError(Throwable throwable) {
				// Both onError overloads stop the matching indicator and cancel the loading
				// overlay. Only the load-more path undoes its pageNum increment.
				if (isRefresh) {
					cvSwipeLy.setRefreshing(false);//完成下拉刷新
				} else {
					cvSwipeLy.setLoading(false);//加载完成
					pageNum--;
				}
				LoadingUtils.cancel();

			}

			@Override
			public void onError() {
				if (isRefresh) {
					cvSwipeLy.setRefreshing(false);//完成下拉刷新
				} else {
					cvSwipeLy.setLoading(false);//加载完成
					pageNum--;
				}
				LoadingUtils.cancel();

			}
		});

	}

	@Override
	public void onRefresh() {
		// Triggered by the pull gesture. It skips the keyboard hiding and loading overlay that the
		// search button adds.
		queryDrug(true);
	}

	@Override
	public void onLoadMore() {
		// Triggered by the list's load-more. The mode narrowing in queryDrug keeps this from
		// firing again after the last page has loaded.
		queryDrug(false);
	}


	@Override
	protected int getLayoutId() {
		return R.layout.durg_search_layout;
	}
}
