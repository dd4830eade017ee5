/*
 * Lets the user choose a drugstore and a drug class, then opens CoommonDrugListActivity for the
 * chosen subclass. afterCreate starts two requests: the store list, whose first entry becomes the
 * default store, and the class list, which fills the left ListView and marks its first class as
 * chosen. Tapping a class marks it and swaps the grid's data for that class's children. Tapping a
 * child sends the current store id, the child's id and the store name shown in the header. The
 * toolbar's more button opens the search screen with the current store and the full store list.
 */
package com.caldenex.westernmedicine.ui.home.commondurg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.CommonAdapter;
import com.caldenex.westernmedicine.adapters.ViewHolder;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.QueryDrugClassListResult;
import com.caldenex.westernmedicine.bean.result.QueryDrugstoreListResult;
import com.caldenex.westernmedicine.utils.DialogUtils;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SelectCommonDrugListActivity extends BaseActivity {

    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.tv_hospite_name)
    TextView tvHospiteName;
    @BindView(R.id.rl_hospite_name)
    RelativeLayout rlHospiteName;
    /**
     * elvDrug holds the top-level classes and lvDrug the children of the class last tapped.
     */
    @BindView(R.id.elv_drug)
    ListView elvDrug;
    @BindView(R.id.lv_drug)
    GridView lvDrug;
    private CommonAdapter<QueryDrugClassListResult> mApter;
    private CommonAdapter<QueryDrugClassListResult.ChildrenBean> mchildApter;
    /**
     * Starts empty, so the grid shows nothing until a class is tapped; childinitData then gives
     * mchildApter a new list through setmDatas.
     */
    List<QueryDrugClassListResult.ChildrenBean> listData = new ArrayList<>();
    /**
     * Starts as an empty list, so the more button can pass it to the search screen before the
     * store request returns.
     */
    private List<QueryDrugstoreListResult> queryDrugstoreListResults = new ArrayList<>();
    /**
     * Id of the selected store; null until the store list loads or the user picks a store.
     */
    private String hospitol;
    private String hospitolName;
    private boolean isSelect = false;

    @Override
    protected int getLayoutId() {
        return R.layout.select_common_druglist_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        title.setOnMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, CommonDurgSearchActicvity.class);
                if (hospitol != null) {
                    intent.putExtra("id", hospitol);
                }
                if (hospitolName != null)
                    intent.putExtra("name", hospitolName);

                intent.putParcelableArrayListExtra("data", (ArrayList) queryDrugstoreListResults);
                startActivity(intent);
            }
        });
        // Both requests are sent before mchildApter exists; that adapter is only used after a
        // class is tapped, and the class adapter is built inside the response.
        queryDrugstoreList();
        queryDrugClassList();
        mchildApter = new CommonAdapter<QueryDrugClassListResult.ChildrenBean>(mActivity, listData, R.layout.select_druglist_item) {
            @Override
            public void convert(ViewHolder holde, final QueryDrugClassListResult.ChildrenBean item, int postion) {
                holde.setText(R.id.tv_type, item.getCategoryName());
                // The whole grid cell is clickable; the store id and name are read at tap time, so
                // a store picked later is used.
                holde.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, CoommonDrugListActivity.class);
                        intent.putExtra("id", hospitol);
                        intent.putExtra("drugid", item.getId());
                        // The header text is sent under "data", and CoommonDrugListActivity shows
                        // it as its store name.
                        intent.putExtra("data", tvHospiteName.getText().toString());
                        startActivity(intent);
                    }
                });
            }
        };
        lvDrug.setAdapter(mchildApter);
    }

    @OnClick({R.id.rl_hospite_name})
    public void onViewClicked() {
        if (!isSelect) {
            // Opens the popup only after a non-empty store list has arrived; the chosen position
            // indexes both the name list and queryDrugstoreListResults.
            if (queryDrugstoreListResults != null && queryDrugstoreListResults.size() > 0) {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < queryDrugstoreListResults.size(); i++) {
                    list.add(queryDrugstoreListResults.get(i).getName());
                }
                new DialogUtils.Builder(mActivity).setdialogEnum(DialogUtils.DialogEnum.POPDOWNBOX)
                        .setListString(list).setOnListItemListener(new DialogUtils.Builder.ListItemListener() {
                    @Override
                    public void OnItemString(String drug, int postion) {
                        // Picking a store only updates the header and the two fields; nothing
                        // reloads here, because the store is read when a child or the more button
                        // is tapped.
                        tvHospiteName.setText(queryDrugstoreListResults.get(postion).getName());
                        hospitol = queryDrugstoreListResults.get(postion).getId();
                        hospitolName = queryDrugstoreListResults.get(postion).getName();
                    }
                }).build().show();
            }
        }
    }

    private void queryDrugstoreList() {

        getData(getDataLayer().getPrescriptionDataSource().queryDrugstoreList(),
                new onNetworkObjListener() {
                    @Override
                    public void onSuccess(BaseResult res) {
                        LoadingUtils.cancel();
                        // The response replaces the initial empty list that the more button used
                        // until now.
                        queryDrugstoreListResults = (List<QueryDrugstoreListResult>) res.getData();
                        if (queryDrugstoreListResults != null && queryDrugstoreListResults.size() > 0) {
                            // The first store becomes the default selection, e.g. a list of three
                            // stores shows the first name and uses its id.
                            tvHospiteName.setText(queryDrugstoreListResults.get(0).getName());
                            hospitol = queryDrugstoreListResults.get(0).getId();
                            hospitolName = queryDrugstoreListResults.get(0).getName();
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

    private void queryDrugClassList() {
        // This dialog is cancelled by the success and error callbacks of this request, and also by
        // the store request's success.
        LoadingUtils.show(mActivity);

        getData(getDataLayer().getPrescriptionDataSource().queryDrugClassList(),
                new onNetworkObjListener() {
                    @Override
                    public void onSuccess(BaseResult res) {
                        LoadingUtils.cancel();

                        // A local list that the adapter and every row's click handler share; null
                        // data leaves it empty, and then no adapter is set.
                        final List<QueryDrugClassListResult> list = new ArrayList<>();
                        if (res.getData() != null) {
                            list.addAll((Collection<? extends QueryDrugClassListResult>) res.getData());
                        }
                        if (list.size() > 0) {
                            // Marks the first class so it is highlighted when the list first
                            // appears; its children are not loaded into the grid until it is
                            // tapped.
                            list.get(0).setChick(true);
                            mApter = new CommonAdapter<QueryDrugClassListResult>(mActivity, list, R.layout.select_druglist_type_item) {
                                @Override
                                public void convert(ViewHolder holde, final QueryDrugClassListResult item, int postion) {
                                    // The chick flag chooses the highlight: a chick_bg background
                                    // and theme_green text for the chosen class, white and
                                    // text_black for the others.
                                    if (item.isChick()) {
                                        holde.getView(R.id.rl_type).setBackgroundColor(
                                                getResources().getColor(R.color.chick_bg));
                                        ((TextView) holde.getView(R.id.tv_type)).
                                                setTextColor(getResources().getColor(R.color.theme_green));
                                    } else {
                                        holde.getView(R.id.rl_type).setBackgroundColor(
                                                getResources().getColor(R.color.white));
                                        ((TextView) holde.getView(R.id.tv_type)).
                                                setTextColor(getResources().getColor(R.color.text_black));
                                    }
                                    holde.setText(R.id.tv_type, item.getCategoryName());
                                    holde.getView(R.id.rl_type).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Clears every flag before setting the tapped one, so
                                            // only one class is ever highlighted;
                                            // notifyDataSetChanged then redraws the colours.
                                            for (int i = 0; i < list.size(); i++) {

                                                list.get(i).setChick(false);
                                            }
                                            item.setChick(true);
                                            mApter.notifyDataSetChanged();
                                            childinitData(item.getChildren());
                                        }
                                    });

                                }
                            };
                            elvDrug.setAdapter(mApter);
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

    /**
     * Replaces the grid's data with the tapped class's children and redraws it.
     */
    private void childinitData(List<QueryDrugClassListResult.ChildrenBean> children) {
        mchildApter.setmDatas(children);
        mchildApter.notifyDataSetChanged();

    }
}
