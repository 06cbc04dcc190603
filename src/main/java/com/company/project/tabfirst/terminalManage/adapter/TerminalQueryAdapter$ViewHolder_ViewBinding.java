/*
 * Fills the four text fields of a TerminalQueryAdapter row holder (name, device number, status and
 * owner) from views found by id in the row root. unbind nulls them again. The holder is usable
 * only between these two calls.
 */
package com.company.project.tabfirst.terminalManage.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class TerminalQueryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TerminalQueryAdapter.ViewHolder target;

  @UiThread
  public TerminalQueryAdapter$ViewHolder_ViewBinding(TerminalQueryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // The field keeps its own spelling, mTvDiviceNum, and the error text quotes that name.
    target.mTvDiviceNum = Utils.findRequiredViewAsType(source, R.id.tv_device_num, "field 'mTvDiviceNum'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvOwner = Utils.findRequiredViewAsType(source, R.id.tv_owner, "field 'mTvOwner'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TerminalQueryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvDiviceNum = null;
    target.mTvStatus = null;
    target.mTvOwner = null;
  }
}
