/*
 * Adds one time slot for the video consultation. The two rows open a 24-hour time picker that
 * writes HH:mm text into their labels. The checkboxes in ll_check_group choose the weekdays. Save
 * sends the doctor id, start, end, the video type and the joined weekday tags in one request, and
 * finishes with RESULT_OK on success. The views are bound through ButterKnife annotations, and the
 * times are sent as the labels show them.
 */
package com.caldenex.westernmedicine.ui.mine.service;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.config.CommonConfig;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.widget.CommonToolbar;

import java.util.Locale;

/**
 * Adds a video consultation time slot: start and end time and the weekdays it applies to.
 */
public class VideoNewTimeSetingActivity extends BaseActivity {
    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.rl_starttime)
    RelativeLayout rlStarttime;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.rl_endtime)
    RelativeLayout rlEndtime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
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
    /**
     * Every child must be a CheckBox with a tag, since addTimePeriod casts each child and appends
     * its tag.
     */
    @BindView(R.id.ll_check_group)
    LinearLayout llCheckGroup;

    @Override
    protected int getLayoutId() {
        return R.layout.video_new_time_seting_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @OnClick({R.id.rl_starttime, R.id.rl_endtime, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_starttime:
                pickTime(tvStarttime);
                break;
            case R.id.rl_endtime:
                pickTime(tvEndTime);
                break;
            case R.id.tv_save:
                addTimePeriod();
                break;
        }
    }

    private void pickTime(final TextView target) {
        // The picker opens at 08:00 in 24-hour mode each time, not at the label's current value.
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // %02d pads to two digits, so 9 h 5 min becomes "09:05".
                target.setText(String.format(Locale.CHINA, "%02d:%02d", hourOfDay, minute));
            }
        }, 8, 0, true).show();
    }

    private void addTimePeriod() {
        // The checked days by their tags, Sunday "0" to Saturday "6" as VideoTimeSetingActivity
        // asks for them, e.g. "1,3" for Monday and Wednesday.
        StringBuilder week = new StringBuilder();
        for (int i = 0; i < llCheckGroup.getChildCount(); i++) {
            CheckBox day = (CheckBox) llCheckGroup.getChildAt(i);
            if (day.isChecked()) {
                // A comma goes only before the second and later tags, so one day gives "1" and no
                // day gives an empty string, which is still sent.
                week.append(week.length() > 0 ? "," : "").append(day.getTag());
            }
        }
        // Start and end are taken from the labels' text, so an unpicked time is sent as whatever
        // the label shows.
        LoadingUtils.show(mActivity);
        // UserRepository.addTimePeriod puts its first argument into doctorId and its fourth into
        // type.
        getData(getDataLayer().getUserDataSource().addTimePeriod(UserUtil.getUserId(mActivity), tvStarttime.getText().toString(),
                tvEndTime.getText().toString(), CommonConfig.video, week.toString()), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                LoadingUtils.cancel();
                // RESULT_OK tells the caller that a slot was added.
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
}
