/*
 * Looks up the state, month, payment and count text views of a deduction-detail row and stores all
 * four on its holder. unbind nulls them and drops the holder, and a second unbind call throws
 * because that holder is already gone.
 */
package com.company.project.tabfirst.profit.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class MyYZProfitDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyYZProfitDetailAdapter.ViewHolder target;

  @UiThread
  public MyYZProfitDetailAdapter$ViewHolder_ViewBinding(MyYZProfitDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvCurMonth = Utils.findRequiredViewAsType(source, R.id.tvCurMonth, "field 'tvCurMonth'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tvPayMoney, "field 'tvPayMoney'", TextView.class);
    // Each lookup throws if its id is missing from the row or is not a TextView, so these ids must
    // match the detail layout.
    target.tvcount = Utils.findRequiredViewAsType(source, R.id.tvcount, "field 'tvcount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyYZProfitDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
    target.tvCurMonth = null;
    target.tvPayMoney = null;
    target.tvcount = null;
  }
}
