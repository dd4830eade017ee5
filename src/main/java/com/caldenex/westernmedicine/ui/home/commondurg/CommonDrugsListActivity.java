/*
 * Shows the current user's saved common drugs, loaded from the purchase-medicine data source by
 * user id and the search box text, and lets each row be deleted. afterCreate wires the toolbar's
 * more button to SelectCommonDrugListActivity, builds an adapter over the shared listDataDurg list
 * and runs the first load. The search button and onNewIntent rerun that same load. Both network
 * calls show the loading indicator and cancel it in each callback. Only a successful call changes
 * listDataDurg, and it then notifies the adapter so the rows follow the list.
 */
package com.caldenex.westernmedicine.ui.home.commondurg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.caldenex.westernmedicine.bean.result.FindCommonMedicineTwoResult;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.utils.glide.GlideUtils;
import com.caldenex.westernmedicine.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields marked with BindView are assigned by CommonDrugsListActivity_ViewBinding and set back to
 * null by its unbind.
 */
public class CommonDrugsListActivity extends BaseActivity {


    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.lv_drug)
    ListView lvDrug;

    /**
     * Built once in afterCreate; every row it draws comes from listDataDurg.
     */
    private CommonAdapter<FindCommonMedicineTwoResult> mApterListDurg;
    /**
     * The adapter holds this list, so it is changed in place with clear, addAll and remove and is
     * never reassigned; a new list would not reach the adapter.
     */
    private List<FindCommonMedicineTwoResult> listDataDurg = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.common_drugs_list_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        // The toolbar's more button opens SelectCommonDrugListActivity with no extras.
        title.setOnMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mActivity,SelectCommonDrugListActivity.class);
                startActivity(intent);
            }
        });

        // Binds one row per item, and re-creates the delete listener each time a row is bound so
        // it captures that row's current item.
        mApterListDurg = new CommonAdapter<FindCommonMedicineTwoResult>(mActivity,listDataDurg,R.layout.common_drugs_list_item) {
            @Override
            public void convert(ViewHolder holder, final FindCommonMedicineTwoResult item, int positon) {
                GlideUtils.loadImage(mActivity, item.getImage(),  (ImageView) holder.getView(R.id.iv_durg), R.drawable.drug_default);

                // Only the exact string "Y" shows the prescription marker; null or any other value
                // hides it, and setting both states means the row depends only on this item.
                if ("Y".equals(item.getIsPrescription())) {
                    holder.getView(R.id.iv_isprescription).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_isprescription).setVisibility(View.GONE);

                }
                holder.setText(R.id.tv_durg_name, item.getName());
                holder.setText(R.id.tv_durg_drugspec, item.getPacking_specification());
                holder.setText(R.id.tv_durg_factory, item.getFactory());
                // Concatenating with an empty string turns the price into text as returned, with
                // no scaling applied here.
                holder.setText(R.id.tv_durg_price, "" + item.getSelling_price());

                holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delCommonMedicine(item);

                    }
                });

            }
        };
        lvDrug.setAdapter(mApterListDurg);
        // The first load runs with whatever text the search box holds when the screen is created.
        findCommonMedicine();

    }

    @OnClick({R.id.tv_search})
    public void onViewClicked() {
        // A search reloads the whole list with the current search text rather than filtering the
        // rows already shown.
        findCommonMedicine();
    }


    /**
     * Sends the user id and the raw search text; on success it replaces the list contents rather
     * than appending.
     */
    private void findCommonMedicine() {
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getmPurchaseMedicineDataSource().findCommonMedicineTwo(UserUtil.getUserId(mActivity), edSearch.getText().toString()), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                LoadingUtils.cancel();
                listDataDurg.clear();
                // The value is treated as a list of FindCommonMedicineTwoResult; a null or empty
                // list leaves listDataDurg cleared, so no rows are shown.
                List<FindCommonMedicineTwoResult> listData = (List<FindCommonMedicineTwoResult>) result.getValue();
                if (listData != null && listData.size() > 0) {
                    listDataDurg.addAll(listData);
                }
                mApterListDurg.notifyDataSetChanged();

            }

            // A failure only closes the loading indicator, so the previously shown rows stay as
            // they were.
            @Override
            public void onError(Throwable response) {
                LoadingUtils.cancel();

            }

            @Override
            public void onError() {
                LoadingUtils.cancel();

            }
        });

    }

    /**
     * Deletes by the drug id; the row leaves the screen only after the server confirms.
     */
    private void delCommonMedicine(FindCommonMedicineTwoResult item) {
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getmPurchaseMedicineDataSource().delCommonMedicine(item.getDrug_id()), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                LoadingUtils.cancel();
                // Removes the first element equal to item, which is the object the tapped row was
                // bound with.
                listDataDurg.remove(item);
                mApterListDurg.notifyDataSetChanged();

            }

            @Override
            public void onError(Throwable response) {
                LoadingUtils.cancel();

            }

            @Override
            public void onError() {
                LoadingUtils.cancel();

            }
        });

    }

    /**
     * Runs only when an intent is delivered to an existing instance, for example when the search
     * screen opens this list after adding a drug; reloading makes the new entry appear.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        findCommonMedicine();
    }
}
