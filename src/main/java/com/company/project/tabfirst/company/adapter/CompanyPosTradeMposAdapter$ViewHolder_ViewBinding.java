/*
 * Unbinder that ButterKnife locates by name for CompanyPosTradeMposAdapter.ViewHolder. The
 * constructor stores the row's four TextViews into the holder's public fields, and unbind releases
 * them.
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
 * Binds the mPOS trade row's type, amount, time and card number; a missing id or wrong widget type
 * fails while binding.
 */
public class CompanyPosTradeMposAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Points at the holder from construction until the first unbind, and is null afterwards.
   */
  private CompanyPosTradeMposAdapter.ViewHolder target;

  @UiThread
  public CompanyPosTradeMposAdapter$ViewHolder_ViewBinding(CompanyPosTradeMposAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each quoted description is what the exception names when its id is missing from the row or
    // the view there is not a TextView.
    target.tvTradeType = Utils.findRequiredViewAsType(source, R.id.tvTradeType, "field 'tvTradeType'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tvCardNum, "field 'tvCardNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyPosTradeMposAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.tvTradeType = null;
    target.tvAmount = null;
    target.tvTime = null;
    target.tvCardNum = null;
  }
}
