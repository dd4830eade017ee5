/*
 * Shows the signed-in user's common phrases in a paged list and lets the user either pick one or
 * open an editor for it. afterCreate wires the pull-to-refresh and load-more layout and starts the
 * first load. It then builds the adapter over the shared listData list, which dealData fills page
 * by page through the user data source. Whether a tap returns the phrase or opens
 * AddCommonPhrasesActivity depends on the "type" extra being "send". Results from the editor
 * either drop one row by id or trigger a full reload.
 */
package com.caldenex.westernmedicine.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.CommonAdapter;
import com.caldenex.westernmedicine.adapters.ViewHolder;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.PhraseListResult;
import com.caldenex.westernmedicine.config.CommonConfig;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.widget.CommonToolbar;
import com.caldenex.westernmedicine.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用语管理
 */

public class CommonPhrasesActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.lv_common_phrases)
    ListView lvCommonPhrases;
    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;
    /**
     * Adapter over listData. It is built after the first onRefresh call, so code reached from that
     * call has to cope with it being null.
     */
    private CommonAdapter<PhraseListResult.RowsBean> mAdapter;

    /**
     * Page to request next. It is reset to 1 on refresh, incremented before each load-more, and
     * decremented when that load fails, so a failed page is requested again.
     */
    private int pageNum = 1;    //页码
    private int pageSize = 10;   //每页显示
    /**
     * Footer row that holds the add-phrase button; being a list footer, it always sits below the
     * last phrase.
     */
    private View bootView;
    /**
     * Rows loaded so far across all pages. The same list is handed to the adapter, and each page
     * is appended to it.
     */
    private List<PhraseListResult.RowsBean> listData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.common_phrases_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // In send mode the title changes, and the row click below hands the phrase text back to
        // the caller instead of opening the editor.
        if ("send".equals(getIntent().getStringExtra("type"))) {
            title.setTitle("常用语");
        }
        // Inflated without a parent because the ListView attaches it as a footer.
        bootView = LayoutInflater.from(mActivity).inflate(R.layout.common_phrases_boot, null);
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);
        // Shows the spinner and loads page 1 at once. This runs before mAdapter exists, which is
        // why dealData checks it for null.
        cvSwipeLy.setRefreshing(true);
        onRefresh();

        mAdapter = new CommonAdapter<PhraseListResult.RowsBean>(CommonPhrasesActivity.this, listData, R.layout.common_phrases_item) {
            @Override
            public void convert(ViewHolder holder, final PhraseListResult.RowsBean item, final int position) {
                // Only rows after the first show the separator line, so no line appears above the
                // first phrase.
                if (position == 0) {
                    holder.getView(R.id.line).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.line).setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.tv_pgrases, item.getLanguage());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("send".equals(getIntent().getStringExtra("type"))) {
                            // Returns the phrase text under "data" with RESULT_OK and closes, so a
                            // caller that started this screen for a result receives it.
                            Intent intent = new Intent();
                            intent.putExtra("data", item.getLanguage());
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            //跳转到编辑添加常用语
                            Intent intent = new Intent(CommonPhrasesActivity.this, AddCommonPhrasesActivity.class);
                            // Opens the editor in update mode with the whole row bean; its result
                            // comes back to onActivityResult under request code 1.
                            intent.putExtra("type", "up");
                            intent.putExtra("data", item);
                            startActivityForResult(intent, 1);
                        }
                    }
                });
            }
        };
        // The footer is added before setAdapter, which older ListView versions require for footer
        // views.
        lvCommonPhrases.addFooterView(bootView);
        lvCommonPhrases.setAdapter(mAdapter);

        bootView.findViewById(R.id.tv_common_phrases).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CommonPhrasesActivity.this, AddCommonPhrasesActivity.class);
                // Add mode sends no row bean; the editor's result comes back through
                // onActivityResult the same way an update does.
                intent.putExtra("type", "add");
                startActivityForResult(intent, 1);
            }
        });
    }


    @Override
    public void onRefresh() {
        dealData(true);
    }

    @Override
    public void onLoadMore() {
        dealData(false);
    }


    /**
     * Loads one page of phrases. A refresh resets to page 1, empties the list and restores both
     * pull directions, while a load-more only advances pageNum and appends. Example with total 23
     * and pageSize 10: pages 1 and 2 bring the list to 10 and then 20 rows, page 3 brings it to
     * 23, and since 23 <= 23 the layout drops to pull-from-start only.
     */
    private void dealData(final boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
            listData.clear();
            // Null on the first call from afterCreate, because the adapter is built afterwards.
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            cvSwipeLy.setMode(RefreshLayout.BOTH);
        } else {
            pageNum++;
        }
        getData(getDataLayer().getUserDataSource().phraseList(UserUtil.getUserId(mActivity), pageNum, pageSize), new onNetworkObjListener() {

            @Override
            public void onSuccess(BaseResult o) {
                // Only the indicator that started this load is stopped.
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                }
                PhraseListResult data = (PhraseListResult) o.getData();
                // An empty or null page adds nothing but still goes through the total check below.
                if (data.getRows() != null && data.getRows().size() > 0) {
                    listData.addAll(data.getRows());
                }
                // Once every row the server counts has been loaded, only pull-to-refresh stays
                // enabled; the next refresh sets BOTH again.
                if (data.getTotal() <= listData.size()) {
                    cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                }
                mAdapter.setmDatas(listData);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                    // Undoes the increment from dealData, so the next load-more requests the same
                    // page.
                    pageNum--;
                }
            }

            // Applies the same recovery as the Throwable variant, for failures reported without an
            // exception.
            @Override
            public void onError() {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                    pageNum--;
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            PhraseListResult.RowsBean rowsBean = data.getParcelableExtra("data");
            if (rowsBean != null) {
                for (int i = 0; i < listData.size(); i++) {
                    // Ids are compared with equals; the first matching row is removed and the
                    // method returns there.
                    if (listData.get(i).getId().equals(rowsBean.getId())) {
                        listData.remove(i);
                        mAdapter.setmDatas(listData);
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }
        if (resultCode == CommonConfig.Refresh) {
            cvSwipeLy.setRefreshing(true);
            onRefresh();
        }
    }
}
