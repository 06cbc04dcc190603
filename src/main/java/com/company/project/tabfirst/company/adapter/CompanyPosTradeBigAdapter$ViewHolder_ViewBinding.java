/*
 * Unbinder that ButterKnife locates by name for CompanyPosTradeBigAdapter.ViewHolder. The
 * constructor stores tvDate, tvAmount and tvSN from the row into the holder, and unbind nulls them
 * again.
 */
package com.company.project.tabfirst.company.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

/**
 * Binds the big-POS trade row's date, amount and serial number; a missing id or wrong widget type
 * fails while binding.
 */
public class CompanyPosTradeBigAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a second unbind is detected.
   */
  private CompanyPosTradeBigAdapter.ViewHolder target;

  @UiThread
  public CompanyPosTradeBigAdapter$ViewHolder_ViewBinding(CompanyPosTradeBigAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted description appears in the exception if the id is missing or is not a TextView.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvSN = Utils.findRequiredViewAsType(source, R.id.tvSN, "field 'tvSN'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyPosTradeBigAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the state check above fails on a repeated call.
    this.target = null;

    target.tvDate = null;
    target.tvAmount = null;
    target.tvSN = null;
  }
}
