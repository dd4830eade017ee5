/*
 * Shows the video-service time periods for one selected weekday, lets the user switch each period
 * on or off, and saves the whole list. The seven day checkboxes act as a single-choice group:
 * picking one stores its index in todayWeek and reloads listData from the user data source for
 * that day. The list adapter renders rows straight from listData and writes checkbox changes back
 * onto the same items, so a save sends the edited objects. The toolbar's more button opens the
 * new-period screen, and a successful return reloads the current day.
 */
package com.caldenex.westernmedicine.ui.mine.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.CommonAdapter;
import com.caldenex.westernmedicine.adapters.ViewHolder;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.ListVideoServerPeriodResult;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class VideoTimeSetingActivity extends BaseActivity {

    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.checkbox_sunday)
    CheckBox checkboxSunday;
    @BindView(R.id.checkbox_monday)
    CheckBox checkboxMonday;
    @BindView(R.id.checkbox_tuesday)
    CheckBox checkboxTuesday;
    @BindView(R.id.checkbox_wednesday)
    CheckBox checkboxWednesday;
    @BindView(R.id.checkbox_thursday)
    CheckBox checkboxThursday;
    @BindView(R.id.checkbox_friday)
    CheckBox checkboxFriday;
    @BindView(R.id.checkbox_saturday)
    CheckBox checkboxSaturday;
    @BindView(R.id.ll_check_group)
    LinearLayout llCheckGroup;
    @BindView(R.id.lv_openservice_settime)
    ListView lvOpenserviceSettime;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Holds Calendar's DAY_OF_WEEK value (1 for Sunday through 7 for Saturday) only until
     * afterCreate subtracts one. From then on it is the 0-based selected day, sent as the week
     * parameter.
     */
    private int todayWeek = 0;
    /**
     * Shared by the adapter, the load callbacks and the save request; every reload clears it
     * first.
     */
    private List<ListVideoServerPeriodResult> listData = new ArrayList<>();
    private CommonAdapter<ListVideoServerPeriodResult> mApter;

    @Override
    protected int getLayoutId() {
        return R.layout.video_time_seting_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        title.setOnMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, VideoNewTimeSetingActivity.class);
                startActivityForResult(intent, 1);
            }
        });
        Calendar cal = Calendar.getInstance();
        todayWeek = cal.get(Calendar.DAY_OF_WEEK);
        // This runs before any day listener is attached, so pre-checking today's box starts no
        // load; the single initial load happens below.
        if (todayWeek == 2) {
            checkboxMonday.setChecked(true);
        } else if (todayWeek == 3) {
            checkboxTuesday.setChecked(true);
        } else if (todayWeek == 4) {
            checkboxWednesday.setChecked(true);
        } else if (todayWeek == 5) {
            checkboxThursday.setChecked(true);
        } else if (todayWeek == 6) {
            checkboxFriday.setChecked(true);
        } else if (todayWeek == 7) {
            checkboxSaturday.setChecked(true);
        } else if (todayWeek == 1) {
            checkboxSunday.setChecked(true);
        }
        for (int i = 0; i < llCheckGroup.getChildCount(); i++) {
            ((CheckBox) llCheckGroup.getChildAt(i)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The tag is used both as the week value for the request and as the child
                    // position in llCheckGroup, so tag values and child order must agree.
                    int dayIndex = Integer.parseInt((String) buttonView.getTag());
                    if (isChecked) {
                        todayWeek = dayIndex;
                        listVideoServerPeriod(todayWeek + "");
                        // Unchecking the other boxes fires their listeners with false; their index
                        // differs from todayWeek, so those calls do nothing further.
                        for (int j = 0; j < llCheckGroup.getChildCount(); j++) {
                            if (j == dayIndex) {
                                ((CheckBox) llCheckGroup.getChildAt(j)).setChecked(true);
                            } else {
                                ((CheckBox) llCheckGroup.getChildAt(j)).setChecked(false);
                            }
                        }
                    }
                    // If the user unchecks the selected day, this checks it again, so one day
                    // always stays selected; checking an already-checked box fires no further
                    // change.
                    if (dayIndex == todayWeek) {
                        ((CheckBox) llCheckGroup.getChildAt(dayIndex)).setChecked(true);
                    }
                }
            });
        }
        // Converts to 0-based: on a Tuesday DAY_OF_WEEK is 3, so todayWeek becomes 2 and the
        // request asks for week "2".
        todayWeek = todayWeek - 1;
        // The adapter does not exist yet at this point, which is why listVideoServerPeriod checks
        // mApter for null before notifying.
        listVideoServerPeriod(todayWeek + "");
        mApter = new CommonAdapter<ListVideoServerPeriodResult>(mActivity, listData, R.layout.video_time_seting_item) {
            @Override
            public void convert(ViewHolder helper, final ListVideoServerPeriodResult item, int position) {
                helper.setText(R.id.tv_times, item.getStartTime() + "-" + item.getEndTime());
                // a recycled row still carries the previous item's listener
                ((CheckBox) helper.getView(R.id.rc_checkbox)).setOnCheckedChangeListener(null);
                if (item.getStatus()) {
                    ((CheckBox) helper.getView(R.id.rc_checkbox)).setChecked(true);
                } else {
                    ((CheckBox) helper.getView(R.id.rc_checkbox)).setChecked(false);
                }

                ((CheckBox) helper.getView(R.id.rc_checkbox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        item.setStatus(isChecked);
                    }
                });
            }
        };
        lvOpenserviceSettime.setAdapter(mApter);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list, as after a failed or empty load, sends nothing.
                if (listData.size() > 0) {
                    setTimePeriod();
                }
            }
        });
    }

    /**
     * 获取日程安排
     */
    private void listVideoServerPeriod(String week) {
        // Clearing and notifying before the request empties the list while it loads, so rows from
        // the previous day never stay on screen.
        LoadingUtils.show(mActivity);
        listData.clear();
        if (mApter != null) {
            mApter.notifyDataSetChanged();
        }
        getData(getDataLayer().getUserDataSource().listVideoServerPeriod(UserUtil.getUserId(mActivity), week), new onNetworkObjListener<List<ListVideoServerPeriodResult>>() {
            @Override
            public void onSuccess(BaseResult<List<ListVideoServerPeriodResult>> result) {
                LoadingUtils.cancel();
                List<ListVideoServerPeriodResult> data = result.getData();
                // A null or empty response leaves the list empty, which also leaves the save
                // button inert.
                if (data != null && data.size() > 0) {
                    listData.addAll(data);
                }
                mApter.setmDatas(listData);
                mApter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // On either error the list stays as the clear above left it, empty.
                LoadingUtils.cancel();
                mApter.setmDatas(listData);
                mApter.notifyDataSetChanged();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
                mApter.setmDatas(listData);
                mApter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 日程保存
     */
    private void setTimePeriod() {
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getUserDataSource().setTimePeriod(listData), new onNetworkObjListener<Object>() {
            @Override
            public void onSuccess(BaseResult<Object> result) {
                LoadingUtils.cancel();
                // The caller gets RESULT_OK only after the server accepts the save; on error the
                // screen stays open with the edits kept.
                setResult(RESULT_OK);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child result of RESULT_OK reloads the currently
        // selected day.
        if (resultCode == RESULT_OK) {
            listVideoServerPeriod(todayWeek + "");
        }
    }
}
