/*
 * Copies the three views of MyBankCardActivity's layout into the activity's bound fields, and
 * clears them again on unbind. A required view missing from the layout makes construction fail,
 * naming the field in the error.
 */
package com.caldenex.westernmedicine.ui.mine.wallet;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class MyBankCardActivity_ViewBinding implements Unbinder {
  private MyBankCardActivity target;

  public MyBankCardActivity_ViewBinding(MyBankCardActivity target) {
    // Searches the activity's whole window, starting at the decor view, for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public MyBankCardActivity_ViewBinding(MyBankCardActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.lvBankcrad = Utils.findRequiredViewAsType(source, R.id.lv_bankcrad, "field 'lvBankcrad'", ListView.class);
    target.tvBanksCount = Utils.findRequiredViewAsType(source, R.id.tv_banks_count, "field 'tvBanksCount'", TextView.class);
  }

  @Override
  public void unbind() {
    MyBankCardActivity target = this.target;
    // Clearing target first makes a second unbind throw, not null out fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.lvBankcrad = null;
    target.tvBanksCount = null;
  }
}
