/*
 * Fills the four text views of a transfer-record row holder from the row view.
 * findRequiredViewAsType fails at once when an ID is missing or its view has the wrong type.
 * unbind nulls the holder's fields and its own target, so it can run only once per binding.
 */
package com.company.project.tabfirst.terminalManage.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class TransferRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransferRecordAdapter.ViewHolder target;

  @UiThread
  public TransferRecordAdapter$ViewHolder_ViewBinding(TransferRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields is what sends any later unbind into the exception
    // above.
    this.target = null;

    target.tvName = null;
    target.tvProductName = null;
    target.tvNum = null;
    target.tvTime = null;
  }
}
