/*
 * Manages the current user's patient groups: it lists them, deletes one from its row, and creates
 * one from a name dialog in the list footer. initData fetches the groups of kind "other" and
 * replaces listData with them. deleteGroup removes the item locally only after the server accepts
 * the delete. addGrouping reloads the whole list on success instead of inserting the new group
 * itself. Each request shows the loading indicator first, and its callbacks cancel it, directly or
 * through the initData they start.
 */
package com.caldenex.westernmedicine.ui.patient.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.CommonAdapter;
import com.caldenex.westernmedicine.adapters.ViewHolder;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.FindGroupingResult;
import com.caldenex.westernmedicine.utils.DialogUtils;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明 标签
 */
public class GroupListActivity extends BaseActivity {
    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.base_listview)
    ListView baseListview;
    /**
     * Footer row that holds the add-group control; it is inflated with no parent and then attached
     * to the list as a footer.
     */
    private View bootView;
    private CommonAdapter<FindGroupingResult> mApter;
    private List<FindGroupingResult> listData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.group_list_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initData();
        bootView = LayoutInflater.from(mActivity).inflate(R.layout.group_list_bootview, null);
        // The footer is added before setAdapter, which older ListView versions require for header
        // and footer views.
        baseListview.addFooterView(bootView);
        mApter = new CommonAdapter<FindGroupingResult>(mActivity, listData, R.layout.group_list_item) {
            @Override
            public void convert(ViewHolder holder, final FindGroupingResult item, int position) {
                holder.setText(R.id.tv_item_group_name, item.getGroupName());
                // Shows the member count in full-width parentheses; for example, a num of 3 gives
                // "（3人）".
                holder.setText(R.id.tv_item_group_number, "（" + item.getNum() + "人）");

                holder.getView(R.id.iv_item_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The delete request starts as soon as the icon is tapped, with no
                        // confirmation step.
                        deleteGroup(item);
                    }
                });
            }
        };
        baseListview.setAdapter(mApter);
        bootView.findViewById(R.id.ll_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An INPUT dialog; confirming passes the entered text to addGrouping as it is,
                // with no check here for empty text, and cancelling does nothing.
                new DialogUtils.Builder(mActivity).setdialogEnum(DialogUtils.DialogEnum.INPUT).setTitle("新建分组").setHint("请写分组内容").setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                    @Override
                    public void OnsureLinstener(String name) {
                        addGrouping(name);
                    }

                    @Override
                    public void OncancelLinstener(String name) {

                    }
                }).build().show();
            }
        });
    }

    private void initData() {
        LoadingUtils.show(mActivity);
        // Requests the groups of the stored user id with the kind "other".
        getData(getDataLayer().getmPurchaseMedicineDataSource().findGrouping(UserUtil.getUserId(mActivity), "other"), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                LoadingUtils.cancel();
                // Clearing before adding makes each load a full replacement, so addGrouping can
                // rerun it without producing duplicates.
                listData.clear();
                List<FindGroupingResult> groupingResults = (List<FindGroupingResult>) result.getValue();
                // A null or empty result leaves the list empty after the clear.
                if (groupingResults!=null&&groupingResults.size()>0) {
                    listData.addAll(groupingResults);
                }
                mApter.notifyDataSetChanged();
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

    private void deleteGroup(final FindGroupingResult item) {
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getmPurchaseMedicineDataSource().delGroup(item.getId()), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                LoadingUtils.cancel();
                // List.remove(Object) matches by equals against the instance bound to the tapped
                // row; on either error path the list is left unchanged.
                listData.remove(item);
                mApter.notifyDataSetChanged();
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

    private void addGrouping(String name) {
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getmPurchaseMedicineDataSource().addGrouping(UserUtil.getUserId(mActivity), name), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // Reloads the full list so the new group appears with the server's id and count;
                // initData's own callbacks dismiss the indicator.
                initData();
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
}
