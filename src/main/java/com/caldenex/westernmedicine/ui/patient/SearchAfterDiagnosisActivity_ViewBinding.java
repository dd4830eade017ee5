/*
 * Connects SearchAfterDiagnosisActivity's fields edSearch, baseListview and cvSwipeLy to views
 * looked up by id under a root view, and sets them back to null in unbind. The one-argument
 * constructor uses the activity window's decor view as that root, so the activity's content view
 * must already be set when it runs.
 */
package com.caldenex.westernmedicine.ui.patient;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.RefreshLayout;

public class SearchAfterDiagnosisActivity_ViewBinding implements Unbinder {
    private SearchAfterDiagnosisActivity target;

    public SearchAfterDiagnosisActivity_ViewBinding(SearchAfterDiagnosisActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchAfterDiagnosisActivity_ViewBinding(SearchAfterDiagnosisActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the named class, so a
        // layout missing one of these ids fails here rather than at first use.
        target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
        target.baseListview = Utils.findRequiredViewAsType(source, R.id.base_listview, "field 'baseListview'", ListView.class);
        target.cvSwipeLy = Utils.findRequiredViewAsType(source, R.id.cv_swipe_ly, "field 'cvSwipeLy'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        SearchAfterDiagnosisActivity target = this.target;
        // Unbinding twice throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edSearch = null;
        target.baseListview = null;
        target.cvSwipeLy = null;
    }
}
