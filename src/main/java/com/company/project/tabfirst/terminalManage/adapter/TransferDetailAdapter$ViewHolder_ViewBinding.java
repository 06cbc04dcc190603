/*
 * Looks up the row's name and value text views by ID in the given row view and stores them in the
 * holder's fields. unbind later nulls both fields and its own target reference. Each binding is
 * single-use: a second unbind finds the target gone and throws IllegalStateException.
 */
package com.company.project.tabfirst.terminalManage.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class TransferDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransferDetailAdapter.ViewHolder target;

  @UiThread
  public TransferDetailAdapter$ViewHolder_ViewBinding(TransferDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvValue = null;
  }
}
