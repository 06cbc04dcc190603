/*
 * Looks up the month, total and income text views in a current-month profit row and stores them on
 * its view holder, then clears them again on unbind. The binding keeps the holder only until
 * unbind runs, so a second unbind finds it null and throws.
 */
package com.company.project.tabfirst.profit.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class MyCurrentMonthProfitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCurrentMonthProfitAdapter.ViewHolder target;

  @UiThread
  public MyCurrentMonthProfitAdapter$ViewHolder_ViewBinding(
      MyCurrentMonthProfitAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or is not a TextView, so
    // this id and the field's type must match the layout.
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tvIncome, "field 'tvIncome'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCurrentMonthProfitAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonth = null;
    target.tvTotal = null;
    target.tvIncome = null;
  }
}
