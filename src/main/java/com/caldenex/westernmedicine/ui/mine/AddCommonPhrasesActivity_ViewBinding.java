/*
 * Connects the view fields of AddCommonPhrasesActivity to views in its layout and sends clicks on
 * the confirm and delete views to onViewClicked. The one-argument constructor searches the
 * window's decor view. The two-argument constructor looks up each view and fails at once if a
 * required view is missing or has the wrong type. Both clickable views are kept in fields so that
 * unbind can detach their listeners, and unbind clears every bound field and may run only once.
 */
package com.caldenex.westernmedicine.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class AddCommonPhrasesActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private AddCommonPhrasesActivity target;

  private View view2131231361;

  private View view2131231373;

  public AddCommonPhrasesActivity_ViewBinding(AddCommonPhrasesActivity target) {
    // Searching the decor view means each id only has to exist somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public AddCommonPhrasesActivity_ViewBinding(final AddCommonPhrasesActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.edPhrases = Utils.findRequiredViewAsType(source, R.id.ed_phrases, "field 'edPhrases'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_common_phrases, "field 'tvCommonPhrases' and method 'onViewClicked'");
    target.tvCommonPhrases = Utils.castView(view, R.id.tv_common_phrases, "field 'tvCommonPhrases'", TextView.class);
    view2131231361 = view;
    // DebouncingOnClickListener drops taps that follow in quick succession, which keeps one double
    // tap from firing two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view2131231373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddCommonPhrasesActivity target = this.target;
    // A repeated call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.edPhrases = null;
    target.tvCommonPhrases = null;
    target.tvDelete = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the activity.
    view2131231361.setOnClickListener(null);
    view2131231361 = null;
    view2131231373.setOnClickListener(null);
    view2131231373 = null;
  }
}
