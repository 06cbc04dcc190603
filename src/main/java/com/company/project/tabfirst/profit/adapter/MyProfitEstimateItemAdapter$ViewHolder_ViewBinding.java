/*
 * Looks up the time, money and source text views of an estimated-profit row and stores them on its
 * holder, then nulls them on unbind. The binding clears its holder during unbind, so calling
 * unbind twice throws.
 */
package com.company.project.tabfirst.profit.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class MyProfitEstimateItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyProfitEstimateItemAdapter.ViewHolder target;

  @UiThread
  public MyProfitEstimateItemAdapter$ViewHolder_ViewBinding(
      MyProfitEstimateItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // The fully qualified R here is the same class as the imported R.
    target.tvMoney = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvsource = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvsource, "field 'tvsource'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfitEstimateItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvMoney = null;
    target.tvsource = null;
  }
}
