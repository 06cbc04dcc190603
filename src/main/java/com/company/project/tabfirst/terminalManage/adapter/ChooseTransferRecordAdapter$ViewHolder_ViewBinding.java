/*
 * Binds the five views of a ChooseTransferRecordAdapter row, four texts and the choose button,
 * into the holder by id, and clears them on unbind. Lookups go through the row root passed as
 * source. Each required lookup throws if its id is missing or the view has the wrong type, so the
 * layout and these ids must match.
 */
package com.company.project.tabfirst.terminalManage.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class ChooseTransferRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseTransferRecordAdapter.ViewHolder target;

  @UiThread
  public ChooseTransferRecordAdapter$ViewHolder_ViewBinding(
      ChooseTransferRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btnChoose = Utils.findRequiredViewAsType(source, R.id.btnChoose, "field 'btnChoose'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTransferRecordAdapter.ViewHolder target = this.target;
    // Nulling the target first makes any later unbind call fail here instead of clearing a holder
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvName = null;
    target.tvOrderNum = null;
    target.tvContent = null;
    target.btnChoose = null;
  }
}
