/*
 * Connects a PayTypeAdapter.ViewHolder to its row view, filling six public fields from child views
 * by id and clearing all of them in unbind.
 */
package com.company.project.tabfour.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class PayTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayTypeAdapter.ViewHolder target;

  @UiThread
  public PayTypeAdapter$ViewHolder_ViewBinding(PayTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType also casts each view to the given class. A layout whose itemView is
    // not a LinearLayout, or whose llTips is not a RelativeLayout, fails here at bind time.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.itemView, "field 'itemView'", LinearLayout.class);
    target.ivPayLogo = Utils.findRequiredViewAsType(source, R.id.ivPayLogo, "field 'ivPayLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvName, "field 'tvName'", TextView.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.ivChoose, "field 'ivChoose'", ImageView.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.llTips, "field 'llTips'", RelativeLayout.class);
    target.tvYLBankName = Utils.findRequiredViewAsType(source, R.id.tvYLBankName, "field 'tvYLBankName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayTypeAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.ivPayLogo = null;
    target.tvName = null;
    target.ivChoose = null;
    target.llTips = null;
    target.tvYLBankName = null;
  }
}
