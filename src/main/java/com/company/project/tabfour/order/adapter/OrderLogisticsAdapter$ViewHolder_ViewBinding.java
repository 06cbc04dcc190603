/*
 * Connects an OrderLogisticsAdapter.ViewHolder to its row view. The constructor looks up four
 * child views by id and stores them in the holder's public fields, and unbind clears them again.
 */
package com.company.project.tabfour.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class OrderLogisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderLogisticsAdapter.ViewHolder target;

  @UiThread
  public OrderLogisticsAdapter$ViewHolder_ViewBinding(OrderLogisticsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source, and the message names the
    // field.
    target.vLine1 = Utils.findRequiredView(source, R.id.vLine1, "field 'vLine1'");
    target.vLineCircle = Utils.findRequiredView(source, R.id.vLineCircle, "field 'vLineCircle'");
    target.tvStatus = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderLogisticsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLine1 = null;
    target.vLineCircle = null;
    target.tvStatus = null;
    target.tvTime = null;
  }
}
