/*
 * Fills a CompanyMaintainAdapter.ViewHolder's public widget fields from a row view in its
 * constructor, and nulls them again in unbind so the holder stops referencing the views.
 */
package com.company.project.tabfirst.companymaintain.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

/**
 * Binds the customer row's texts and call button; a missing id or wrong widget type fails while
 * binding.
 */
public class CompanyMaintainAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, which marks the binding as cleared.
   */
  private CompanyMaintainAdapter.ViewHolder target;

  @UiThread
  public CompanyMaintainAdapter$ViewHolder_ViewBinding(CompanyMaintainAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs the id in the row layout and a view of the given class; the quoted field
    // name only labels the error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.lvPhoneCall = Utils.findRequiredViewAsType(source, R.id.lvPhoneCall, "field 'lvPhoneCall'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyMaintainAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvAmount = null;
    target.tvTime = null;
    target.lvPhoneCall = null;
  }
}
