/*
 * Looks up the value text and the month container of a month-count option row and stores them on
 * its holder, then clears both on unbind. The binding keeps the holder only until unbind runs, so
 * a second unbind throws.
 */
package com.company.project.tabfirst.profit.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class MyYZProfitCountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyYZProfitCountAdapter.ViewHolder target;

  @UiThread
  public MyYZProfitCountAdapter$ViewHolder_ViewBinding(MyYZProfitCountAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    // The container must be a RelativeLayout in the row layout, or the lookup throws.
    target.rr_month = Utils.findRequiredViewAsType(source, R.id.rr_month, "field 'rr_month'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyYZProfitCountAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
    target.rr_month = null;
  }
}
