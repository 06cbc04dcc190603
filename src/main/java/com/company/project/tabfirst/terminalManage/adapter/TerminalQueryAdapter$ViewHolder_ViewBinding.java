package com.company.project.tabfirst.terminalManage.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import binding.util.ViewFinder;

/**
 * Binds the four query row views; all are required in the item layout with the TextView type.
 */
public class TerminalQueryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TerminalQueryAdapter.ViewHolder target;

  @UiThread
  public TerminalQueryAdapter$ViewHolder_ViewBinding(TerminalQueryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = ViewFinder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDiviceNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_device_num, "field 'mTvDiviceNum'", TextView.class);
    target.mTvStatus = ViewFinder.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvOwner = ViewFinder.findRequiredViewAsType(source, R.id.tv_owner, "field 'mTvOwner'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TerminalQueryAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, so each binding is cleared just once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvDiviceNum = null;
    target.mTvStatus = null;
    target.mTvOwner = null;
  }
}
