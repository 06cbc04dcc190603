/*
 * Attaches the cash-back row holder's name label and amount input to views from the row's root,
 * and nulls both fields on unbind. Each lookup throws if the id is missing or the view is of
 * another type. Unbind clears the target before the fields, so a second call throws.
 */
package com.company.project.common.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class SetCashBackDialog$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SetCashBackDialog.MyAdapter.ViewHolder target;

  @UiThread
  public SetCashBackDialog$MyAdapter$ViewHolder_ViewBinding(
      SetCashBackDialog.MyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetCashBackDialog.MyAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvName = null;
    target.etMoney = null;
  }
}
