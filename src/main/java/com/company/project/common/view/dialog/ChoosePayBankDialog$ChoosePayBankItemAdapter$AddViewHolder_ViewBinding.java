/*
 * Binds the add-card row's name label from the row's root view into its holder, then clears it
 * again on unbind. The constructor looks the view up once and throws if the id is missing or the
 * view is of another type. Unbind nulls the target before the field, so it can succeed only once.
 */
package com.company.project.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class ChoosePayBankDialog$ChoosePayBankItemAdapter$AddViewHolder_ViewBinding implements Unbinder {
  private ChoosePayBankDialog.ChoosePayBankItemAdapter.AddViewHolder target;

  @UiThread
  public ChoosePayBankDialog$ChoosePayBankItemAdapter$AddViewHolder_ViewBinding(
      ChoosePayBankDialog.ChoosePayBankItemAdapter.AddViewHolder target, View source) {
    this.target = target;

    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePayBankDialog.ChoosePayBankItemAdapter.AddViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvBankName = null;
  }
}
