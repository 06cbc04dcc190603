/*
 * Fills the bound-card row holder's icon, bank name and type views from the row's root view, and
 * nulls the same three fields on unbind. Each lookup throws if its id is absent or the view has
 * another type, so the row layout must hold all three. After one unbind the target is gone and any
 * later call throws.
 */
package com.company.project.common.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class ChoosePayBankDialog$ChoosePayBankItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChoosePayBankDialog.ChoosePayBankItemAdapter.ViewHolder target;

  @UiThread
  public ChoosePayBankDialog$ChoosePayBankItemAdapter$ViewHolder_ViewBinding(
      ChoosePayBankDialog.ChoosePayBankItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.ivBankIcon, "field 'ivBankIcon'", ImageView.class);
    // This is the same R class as the import, written out in full.
    target.tvBankName = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvBankName, "field 'tvBankName'", TextView.class);
    target.tvBankType = Utils.findRequiredViewAsType(source, R.id.tvBankType, "field 'tvBankType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePayBankDialog.ChoosePayBankItemAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivBankIcon = null;
    target.tvBankName = null;
    target.tvBankType = null;
  }
}
