/*
 * Looks up the type, time and money text views of an incoming-profit row and stores them on its
 * holder, then clears them on unbind. The binding releases its holder during unbind, so any
 * repeated unbind throws.
 */
package com.company.project.tabfirst.profit.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class MyProfitIncomeItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyProfitIncomeItemAdapter.ViewHolder target;

  @UiThread
  public MyProfitIncomeItemAdapter$ViewHolder_ViewBinding(
      MyProfitIncomeItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // This lookup throws when the layout has no TextView with this id.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfitIncomeItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvTime = null;
    target.tvMoney = null;
  }
}
