/*
 * Looks up AnswerFollowSubjectActivity's toolbar, answer field and save button from a root view.
 * It wires the save button to the activity's onClick through a debouncing listener. The
 * one-argument constructor uses the window's decor view as the root. unbind nulls the fields and
 * removes that listener.
 */
package com.caldenex.westernmedicine.ui.patient.followup.creat;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class AnswerFollowSubjectActivity_ViewBinding implements Unbinder {
  private AnswerFollowSubjectActivity target;

  /**
   * Kept so unbind can still detach the click listener after the target's own tvSave field has
   * been nulled.
   */
  private View tvSaveView;

  public AnswerFollowSubjectActivity_ViewBinding(AnswerFollowSubjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnswerFollowSubjectActivity_ViewBinding(final AnswerFollowSubjectActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.edAnswer = Utils.findRequiredViewAsType(source, R.id.ed_answer, "field 'edAnswer'", EditText.class);
    // The save view is found once and used both to fill the field and to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap on save does not
    // run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AnswerFollowSubjectActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.edAnswer = null;
    target.tvSave = null;

    // Removing the listener drops the view's reference back to the activity through the listener.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
