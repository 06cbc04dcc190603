/*
 * Looks up the total and income text views of a history detail row and stores them on
 * ItemViewHolder, then nulls them on unbind. A repeated unbind throws because the stored holder
 * has already been cleared.
 */
package com.company.project.tabfirst.profit.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class MyHistoryProfitRecycleAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MyHistoryProfitRecycleAdapter.ItemViewHolder target;

  @UiThread
  public MyHistoryProfitRecycleAdapter$ItemViewHolder_ViewBinding(
      MyHistoryProfitRecycleAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the id is absent from the row or is not a TextView, so this id must
    // stay in step with the detail layout.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tvIncome, "field 'tvIncome'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHistoryProfitRecycleAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotal = null;
    target.tvIncome = null;
  }
}
