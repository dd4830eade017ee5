/*
 * Lets the user pick a drugstore and browse drugs for it, through three views: a category list, a
 * grid of the chosen category's subcategories, and a list of common medicines fetched for that
 * store. afterCreate reads the extras first. If an "id" extra is present, that store is fixed:
 * isSelect becomes true and its common medicines load directly. Otherwise the drugstore list is
 * fetched and its first entry is picked. The category list loads in both cases. The store id,
 * store name, isSelect and type are shared state, and they are forwarded to every screen this one
 * opens.
 */
package com.caldenex.westernmedicine.ui.home.durg;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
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
import com.caldenex.westernmedicine.bean.result.FindCommonMedicineTwoResult;
import com.caldenex.westernmedicine.bean.result.QueryDrugClassListResult;
import com.caldenex.westernmedicine.bean.result.QueryDrugResult;
import com.caldenex.westernmedicine.bean.result.QueryDrugstoreListResult;
import com.caldenex.westernmedicine.config.CommonConfig;
import com.caldenex.westernmedicine.ui.home.grab.ModifyPrescriptionActivity;
import com.caldenex.westernmedicine.utils.DialogUtils;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.utils.glide.GlideUtils;
import com.caldenex.westernmedicine.widget.CommonToolbar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SelectDrugListActivity extends BaseActivity {
    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.tv_hospite_name)
    TextView tvHospiteName;
    @BindView(R.id.rl_hospite_name)
    RelativeLayout rlHospiteName;
    @BindView(R.id.elv_drug)
    ListView elvDrug;
    @BindView(R.id.lv_drug)
    GridView lvDrug;
    @BindView(R.id.lv_dr)
    ListView lvDr;
    /**
     * Adapter for the category list. It is rebuilt on every successful queryDrugClassList, and the
     * click handlers reach it through this field to refresh highlighting.
     */
    private CommonAdapter<QueryDrugClassListResult> mApter;
    private CommonAdapter<QueryDrugClassListResult.ChildrenBean> mchildApter;
    /**
     * Starting data for the subcategory grid. childinitData later hands the tapped category's
     * children to mchildApter through setmDatas.
     */
    List<QueryDrugClassListResult.ChildrenBean> listData = new ArrayList<>();
    private List<QueryDrugstoreListResult> queryDrugstoreListResults = new ArrayList<>();
    private String hospitol, hospitolName;
    /**
     * Backs the common-medicine list. findCommonMedicine clears and refills it in place, so
     * mApterListDurg keeps pointing at the same list object.
     */
    private List<FindCommonMedicineTwoResult> listDataDurg = new ArrayList<>();
    private CommonAdapter<FindCommonMedicineTwoResult> mApterListDurg;
    /**
     * True only when the caller supplied a store id. It disables the store picker in onViewClicked
     * and is forwarded as CommonConfig.OPEN or "isopen".
     */
    private boolean isSelect = false;
    /**
     * Read from the "type" extra, defaulting to 0. A value of 1 makes the add button open
     * ModifyPrescriptionActivity; any other value opens DurgDosageActivity.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.select_druglist_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The toolbar's more button opens the search screen with the current store, the fetched
        // store list, the fixed-store flag and the type.
        title.setOnMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, DurgSearchActicvity.class);
                if (hospitol != null)
                    intent.putExtra("id", hospitol);
                if (hospitolName != null) {
                    intent.putExtra("name", hospitolName);
                }
                intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) queryDrugstoreListResults);
                intent.putExtra(CommonConfig.OPEN, isSelect);
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
        type = getIntent().getIntExtra("type", 0);
        if (getIntent().getStringExtra("name") != null) {
            hospitolName = getIntent().getStringExtra("name");
            tvHospiteName.setText(hospitolName);
        }
        // A caller-given id skips the store list request entirely. Without one, queryDrugstoreList
        // selects the first store and then triggers findCommonMedicine itself.
        if (getIntent().getStringExtra("id") != null) {
            isSelect = true;
            hospitol = getIntent().getStringExtra("id");
            findCommonMedicine();
        } else {
            queryDrugstoreList();
        }
        queryDrugClassList();
        // Each subcategory cell opens DrugListActivity. It passes the current store id, the
        // subcategory id and the store name as currently shown in tvHospiteName.
        mchildApter = new CommonAdapter<QueryDrugClassListResult.ChildrenBean>(mActivity, listData, R.layout.select_druglist_item) {
            @Override
            public void convert(ViewHolder holder, final QueryDrugClassListResult.ChildrenBean item, int position) {
                holder.setText(R.id.tv_type, item.getCategoryName());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, DrugListActivity.class);
                        intent.putExtra("id", hospitol);
                        intent.putExtra("drugid", item.getId());
                        intent.putExtra("data", tvHospiteName.getText().toString());
                        intent.putExtra("type", type);
                        intent.putExtra("isopen", isSelect);
                        startActivity(intent);
                    }
                });
            }
        };
        lvDrug.setAdapter(mchildApter);
        mApterListDurg = new CommonAdapter<FindCommonMedicineTwoResult>(mActivity, listDataDurg, R.layout.select_drug_list_item) {
            @Override
            public void convert(ViewHolder holder, final FindCommonMedicineTwoResult item, int position) {
                GlideUtils.loadImage(mActivity, item.getImage(), (ImageView) holder.getView(R.id.iv_durg), R.drawable.druglist_bg_icon);
                // Comparing from the literal side treats a null prescription flag as "not
                // prescription", which hides the marker.
                if ("yes".equals(item.getIsPrescription())) {
                    holder.getView(R.id.iv_isprescription).setVisibility(View.VISIBLE);
                } else
                    holder.getView(R.id.iv_isprescription).setVisibility(View.GONE);
                holder.setText(R.id.tv_durg_name, item.getName());
                holder.setText(R.id.tv_durg_drugspec, item.getPacking_specification());
                holder.setText(R.id.tv_durg_factory, item.getFactory());
                holder.setText(R.id.tv_durg_price, "￥" + item.getSelling_price());
                holder.getView(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the common-medicine entry into the row type the dosage and
                        // prescription screens expect. Only non-null source values are copied, so
                        // unset fields keep the bean's defaults.
                        QueryDrugResult.RowsBean bean = new QueryDrugResult.RowsBean();
                        if (item.getDrug_id() != null) {
                            bean.setId(item.getDrug_id());
                        }
                        if (item.getName() != null) {
                            bean.setName(item.getName());
                        }
                        if (item.getPacking_specification() != null) {
                            bean.setPacking_specification(item.getPacking_specification());
                        }
                        // Converts the price to an int in hundredths by scaling with BigDecimal.
                        // For example, a selling price of 12.5 becomes 12.5 × 100 = 1250.0, stored
                        // as 1250. Any digits beyond two decimals are truncated by the int cast.
                        BigDecimal big = new BigDecimal(item.getSelling_price());
                        bean.setSelling_price((int) big.multiply(new BigDecimal(100)).doubleValue());
                        if (item.getFactory() != null) {
                            bean.setFactory(item.getFactory());
                        }
                        if (item.getImage() != null) {
                            bean.setImage(item.getImage());
                        }
                        if (item.getCode() != null) {
                            bean.setCode(item.getCode());
                        }
                        // The single day value fills both usage-day fields of the bean.
                        if (item.getDay() != null) {
                            bean.setUsage_day(item.getDay());
                        }
                        if (item.getDay() != null) {
                            bean.setUsageDay(item.getDay());
                        }
                        if (item.getDrugDirections() != null) {
                            bean.setDirections(item.getDrugDirections());
                        }
                        if (item.getRate() != null) {
                            bean.setDrug_use_frequency(item.getRate());
                        }
                        if (item.getDrugDosage() != null) {
                            bean.setDosage(item.getDrugDosage());
                        }
                        if (item.getUnit() != null) {
                            bean.setUnit(item.getUnit());
                        }
                        if (item.getUnit() != null) {
                            bean.setUnit(item.getUnit());
                        }
                        if (item.getStock() != null) {
                            bean.setStock(Integer.parseInt(item.getStock()));
                        }
                        if (item.getInsurance_code() != null) {
                            bean.setInsurance_code(item.getInsurance_code());
                        }
                        // When type is 1, the bean is also tagged with the current store as its
                        // supplier before going to the prescription editor.
                        if (type == 1) {
                            Intent mIntent = new Intent(mActivity, ModifyPrescriptionActivity.class);
                            mIntent.putExtra(CommonConfig.OPEN, CommonConfig.OPEN);
                            mIntent.putExtra("name", hospitolName);
                            mIntent.putExtra("id", hospitol);
                            bean.setSupplier_id(hospitol);
                            mIntent.putExtra("data", bean);
                            startActivity(mIntent);
                        } else {
                            Intent mIntent = new Intent(mActivity, DurgDosageActivity.class);
                            mIntent.putExtra(CommonConfig.OPEN, CommonConfig.OPEN);
                            mIntent.putExtra("name", hospitolName);
                            mIntent.putExtra("id", hospitol);
                            mIntent.putExtra("data", bean);
                            startActivity(mIntent);
                        }
                    }
                });
            }

        };
        lvDr.setAdapter(mApterListDurg);
    }

    /**
     * Offers a dropdown of the fetched store names. It does nothing when the store was fixed by
     * the caller, or when the list is null or empty.
     */
    @OnClick(R.id.rl_hospite_name)
    public void onViewClicked() {
        if (!isSelect) {
            if (queryDrugstoreListResults != null && queryDrugstoreListResults.size() > 0) {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < queryDrugstoreListResults.size(); i++) {
                    list.add(queryDrugstoreListResults.get(i).getName());
                }
                new DialogUtils.Builder(mActivity).setdialogEnum(DialogUtils.DialogEnum.POPDOWNBOX).setListString(list).setOnListItemListener(new DialogUtils.Builder.ListItemListener() {
                    @Override
                    public void OnItemString(String content, int pos) {
                        tvHospiteName.setText(queryDrugstoreListResults.get(pos).getName());
                        hospitol = queryDrugstoreListResults.get(pos).getId();
                        hospitolName = queryDrugstoreListResults.get(pos).getName();
                        // Switching store reloads that store's common medicines. It also reloads
                        // the categories, which rebuilds the category adapter and resets the
                        // highlight to the first entry.
                        findCommonMedicine();
                        queryDrugClassList();
                    }
                }).build().show();
            }
        }
    }

    /**
     * Fetches the drugstores available for selection. On success it replaces the list field and
     * auto-selects the first store, showing its name and loading its common medicines.
     */
    private void queryDrugstoreList() {
        getData(getDataLayer().getPrescriptionDataSource().queryDrugstoreList(), new onNetworkObjListener() {
            @Override
            public void onError() {
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onSuccess(BaseResult basebean) {
                LoadingUtils.cancel();
                queryDrugstoreListResults = (List<QueryDrugstoreListResult>) basebean.getData();
                if (queryDrugstoreListResults != null && queryDrugstoreListResults.size() > 0) {
                    tvHospiteName.setText(queryDrugstoreListResults.get(0).getName());
                    hospitol = queryDrugstoreListResults.get(0).getId();
                    hospitolName = queryDrugstoreListResults.get(0).getName();
                    findCommonMedicine();
                }

            }
        });
    }

    /**
     * Loads the drug categories behind a loading indicator, which every outcome cancels.
     */
    private void queryDrugClassList() {
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getPrescriptionDataSource().queryDrugClassList(), new onNetworkObjListener() {
            @Override
            public void onError() {
                LoadingUtils.cancel();
            }

            @Override
            public void onError(Throwable throwable) {
                LoadingUtils.cancel();
            }

            @Override
            public void onSuccess(BaseResult basebean) {
                LoadingUtils.cancel();
                // A null payload still yields a one-entry list, because the synthetic first
                // category is always added.
                List<QueryDrugClassListResult> listResults = new ArrayList<>();
                if (basebean.getData() != null) {
                    listResults.addAll((Collection<? extends QueryDrugClassListResult>) basebean.getData());
                }
                // Inserts a synthetic first category, with only its label set, that stands for the
                // common-medicine list. This is why position 0 later shows lvDr rather than
                // relying on subcategories.
                QueryDrugClassListResult resu = new QueryDrugClassListResult();
                resu.setCategoryName("常用药");
                listResults.add(0, resu);
                // Always true after the insert above. The first entry starts highlighted and the
                // common-medicine list starts visible.
                if (listResults.size() > 0) {
                    listResults.get(0).setChick(true);
                    lvDr.setVisibility(View.VISIBLE);
                    mApter = new CommonAdapter<QueryDrugClassListResult>(mActivity, listResults, R.layout.select_druglist_type_item) {
                        @Override
                        public void convert(ViewHolder holder, final QueryDrugClassListResult item, final int position) {
                            if (item.isChick()) {
                                holder.getView(R.id.rl_type).setBackgroundColor(getResources().getColor(R.color.chick_bg));
                                ((TextView) holder.getView(R.id.tv_type)).setTextColor(getResources().getColor(R.color.theme_green));
                            } else {
                                holder.getView(R.id.rl_type).setBackgroundColor(getResources().getColor(R.color.white));
                                ((TextView) holder.getView(R.id.tv_type)).setTextColor(getResources().getColor(R.color.text_black));
                            }
                            holder.setText(R.id.tv_type, item.getCategoryName());
                            holder.getView(R.id.rl_type).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Clears every flag before setting the tapped one, so exactly
                                    // one category is highlighted after the refresh.
                                    for (int i = 0; i < listResults.size(); i++) {
                                        listResults.get(i).setChick(false);
                                    }
                                    item.setChick(true);
                                    // The common-medicine list shows only for the synthetic first
                                    // category. The subcategory grid is refilled for every tap,
                                    // with whatever children the tapped item holds.
                                    if (position == 0) {
                                        lvDr.setVisibility(View.VISIBLE);
                                    } else {
                                        lvDr.setVisibility(View.GONE);
                                    }
                                    mApter.notifyDataSetChanged();
                                    childinitData(item.getChildren());
                                }
                            });
                        }
                    };
                    elvDrug.setAdapter(mApter);
                }
            }
        });
    }

    /**
     * Replaces the subcategory grid's data with the given children and redraws it.
     */
    private void childinitData(List<QueryDrugClassListResult.ChildrenBean> childrenBeans) {
        mchildApter.setmDatas(childrenBeans);
        mchildApter.notifyDataSetChanged();
    }

    /**
     * Requests common medicines for the logged-in user and the current store id. Unlike the other
     * two requests, it reads the payload from getValue rather than getData.
     */
    private void findCommonMedicine() {
        getData(getDataLayer().getmPurchaseMedicineDataSource().findCommonMedicine(UserUtil.getUserId(mActivity), hospitol), new BaseActivity.onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // The list is cleared before a possible refill, so an empty or null result leaves
                // the common-medicine list blank instead of showing the previous store's items.
                listDataDurg.clear();
                List<FindCommonMedicineTwoResult> mInfo = (List<FindCommonMedicineTwoResult>) result.getValue();
                if (mInfo != null && mInfo.size() > 0) {
                    listDataDurg.addAll(mInfo);
                }
                mApterListDurg.notifyDataSetChanged();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }

            @Override
            public void onError(Throwable throwable) {
                LoadingUtils.cancel();
            }
        });
    }
}
