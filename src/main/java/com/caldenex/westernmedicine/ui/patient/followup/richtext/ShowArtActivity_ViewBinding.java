/*
 * Binds ShowArtActivity's WebView and toolbar to their views by id and clears them again on
 * unbind. Each lookup fails at bind time if the layout lacks the view or it has another type.
 */
package com.caldenex.westernmedicine.ui.patient.followup.richtext;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class ShowArtActivity_ViewBinding implements Unbinder {
  private ShowArtActivity target;

  @UiThread
  public ShowArtActivity_ViewBinding(ShowArtActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowArtActivity_ViewBinding(ShowArtActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
  }

  @Override
  public void unbind() {
    ShowArtActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.title = null;
  }
}
