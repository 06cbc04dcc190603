/*
 * Binds the bank name label and the two card type labels of a supported-bank row into the holder's
 * fields and nulls them on unbind, which may run only once. Each lookup raises an error naming the
 * field when its id is absent or not a TextView.
 */
package com.company.project.tabfour.address.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class SupportBankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SupportBankAdapter.ViewHolder target;

  @UiThread
  public SupportBankAdapter$ViewHolder_ViewBinding(SupportBankAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.bankNameTv, "field 'bankNameTv'", TextView.class);
    // bankCxIv and bankXykIv are TextViews looked up by the ids bankCxTv and bankXykTv.
    target.bankCxIv = Utils.findRequiredViewAsType(source, R.id.bankCxTv, "field 'bankCxIv'", TextView.class);
    target.bankXykIv = Utils.findRequiredViewAsType(source, R.id.bankXykTv, "field 'bankXykIv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportBankAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankNameTv = null;
    target.bankCxIv = null;
    target.bankXykIv = null;
  }
}
