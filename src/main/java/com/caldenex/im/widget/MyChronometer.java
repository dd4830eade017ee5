/*
 * Chronometer whose window-visibility callback is overridden so the base class is always told the
 * window is visible, whatever the real visibility.
 */
package com.caldenex.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Chronometer;

public class MyChronometer extends Chronometer {
    public MyChronometer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyChronometer(Context context) {
        super(context);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // Passing VISIBLE instead of the real value keeps Chronometer from pausing its ticking
        // while the window is hidden.
        super.onWindowVisibilityChanged(View.VISIBLE);
    }

}
