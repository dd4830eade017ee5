// Stand-in for the Android-PickerView library (not served): a dialog over the framework's DatePicker in spinner
// form, with cancel, title and submit above it; submit hands the picked day to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private final Dialog dialog;
    private final TextView title;

    public TimePickerView(final TimePickerBuilder options) {
        // The picker always opens in a Dialog; the library, unless set to dialog mode, draws it at
        // the bottom of the activity's window.
        dialog = new Dialog(options.context);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        final DatePicker picker = new DatePicker(options.context, null, 0, android.R.style.Widget_DatePicker);
        picker.setBackgroundColor(options.bgColor);
        if (options.startDate != null) {
            picker.setMinDate(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null) {
            picker.setMaxDate(options.endDate.getTimeInMillis());
        }
        if (options.date != null) {
            picker.updateDate(options.date.get(Calendar.YEAR), options.date.get(Calendar.MONTH), options.date.get(Calendar.DAY_OF_MONTH));
        }
        String[] columns = {"year", "month", "day"};
        for (int i = 0; i < columns.length; i++) {
            View column = picker.findViewById(Resources.getSystem().getIdentifier(columns[i], "id", "android"));
            // A column turned off stays on screen when the framework's picker has no view with
            // that internal id; the library always hides it.
            if (column != null && i < options.type.length && !options.type[i]) {
                column.setVisibility(View.GONE);
            }
        }
        LinearLayout bar = new LinearLayout(options.context);
        bar.setBackgroundColor(options.titleBgColor);
        TextView cancel = button(bar, options.cancelText, options.cancelColor);
        title = button(bar, null, options.titleColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.titleSize);
        bar.updateViewLayout(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView submit = button(bar, options.submitText, options.submitColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                dialog.dismiss();
                options.listener.onTimeSelect(picked.getTime(), null);
            }
        });
        LinearLayout content = new LinearLayout(options.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(bar);
        content.addView(picker);
        dialog.setContentView(content);
    }

    private static TextView button(LinearLayout bar, String text, int color) {
        TextView view = new TextView(bar.getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * bar.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        bar.addView(view);
        return view;
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    public void show() {
        dialog.show();
    }
}
