/*
 * Connects GrabSheetListActivity's four view fields to the views with matching ids and clears them
 * again on unbind. The one-argument constructor searches under the activity window's decor view.
 * Every lookup is required, so a missing or wrongly typed view fails while binding rather than
 * later.
 */
package com.caldenex.westernmedicine.ui.home.grab;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;
import com.caldenex.westernmedicine.widget.RefreshLayout;

public class GrabSheetListActivity_ViewBinding implements Unbinder {
    private GrabSheetListActivity target;

    public GrabSheetListActivity_ViewBinding(GrabSheetListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GrabSheetListActivity_ViewBinding(GrabSheetListActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
        target.baseListview = Utils.findRequiredViewAsType(source, R.id.base_listview, "field 'baseListview'", ListView.class);
        target.cvSwipeLy = Utils.findRequiredViewAsType(source, R.id.cv_swipe_ly, "field 'cvSwipeLy'", RefreshLayout.class);
        target.rlClose = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        GrabSheetListActivity target = this.target;
        // A second unbind is rejected, because target was already dropped and its fields nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.baseListview = null;
        target.cvSwipeLy = null;
        target.rlClose = null;
    }
}
