/*
 * Builds the title bar in code. The constructor adds three text views through text(): back at the
 * start, the title centred, and the action at the end, each 48dp tall. It then fills the title and
 * action from XML attributes. Only the attribute constructor exists, so the bar is created from
 * layouts. The back view finishes the host activity until setOnBackClickListener replaces that
 * listener. setTitle and setOnMoreClickListener let a screen change the rest later.
 */
package com.caldenex.westernmedicine.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenex.westernmedicine.R;

/**
 * The title bar of a screen: back on the left (finishes the activity unless told otherwise), the title
 * in the middle and an optional action word on the right (app:toolbarTitle, app:moreText).
 */
public class CommonToolbar extends RelativeLayout {
    private final TextView back;
    private final TextView title;
    private final TextView more;

    public CommonToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(getResources().getColor(R.color.white));
        int padding = dp(12);
        back = text("返回", ALIGN_PARENT_START, padding);
        title = text(null, CENTER_IN_PARENT, padding);
        // The title is 18sp, larger than the 15sp that text() gives all three views.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        more = text(null, ALIGN_PARENT_END, padding);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonToolbar);
        title.setText(a.getString(R.styleable.CommonToolbar_toolbarTitle));
        String moreText = a.getString(R.styleable.CommonToolbar_moreText);
        // The attribute values are read out before the TypedArray is recycled, since it cannot be
        // used after that.
        a.recycle();
        more.setText(moreText);
        // With no moreText attribute the action view is GONE and takes no space. Setting its
        // listener does not show it.
        more.setVisibility(moreText == null ? GONE : VISIBLE);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the context is not an Activity, tapping back does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    /**
     * Creates a centred text view with the given padding, places it by one RelativeLayout rule,
     * adds it as a child and returns it.
     */
    private TextView text(String text, int rule, int padding) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(getResources().getColor(R.color.title_color));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, padding, padding, padding);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        params.addRule(rule);
        addView(view, params);
        return view;
    }

    private int dp(int value) {
        // Truncates: 12dp at density 2.75 is 33 pixels.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setOnBackClickListener(OnClickListener listener) {
        // Replaces the default listener that finishes the activity.
        back.setOnClickListener(listener);
    }

    public void setOnMoreClickListener(OnClickListener listener) {
        more.setOnClickListener(listener);
    }
}
