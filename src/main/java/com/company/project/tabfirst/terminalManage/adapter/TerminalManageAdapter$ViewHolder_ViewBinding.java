/*
 * Wires the seven summary text views of a TerminalManageAdapter row, a total count plus six status
 * counts, into the holder fields. Each view is looked up by id in the row root. ButterKnife.bind
 * in the holder's constructor is the call that leads here.
 */
package com.company.project.tabfirst.terminalManage.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class TerminalManageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TerminalManageAdapter.ViewHolder target;

  @UiThread
  public TerminalManageAdapter$ViewHolder_ViewBinding(TerminalManageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Field and id names differ in case and prefix, for example tv_totalNum maps to mTvTotalNum.
    // The quoted string names the field in the error raised when a view is missing.
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_totalNum, "field 'mTvTotalNum'", TextView.class);
    target.mTvUnBind = Utils.findRequiredViewAsType(source, R.id.tv_unbind, "field 'mTvUnBind'", TextView.class);
    target.mTvBind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'mTvBind'", TextView.class);
    target.mTvUnTying = Utils.findRequiredViewAsType(source, R.id.tv_untying, "field 'mTvUnTying'", TextView.class);
    target.mTvUnCashBack = Utils.findRequiredViewAsType(source, R.id.tv_unCashBack, "field 'mTvUnCashBack'", TextView.class);
    target.mTvCashBacked = Utils.findRequiredViewAsType(source, R.id.tv_cashBacked, "field 'mTvCashBacked'", TextView.class);
    target.mTvCashBackOver = Utils.findRequiredViewAsType(source, R.id.tv_cashBackOver, "field 'mTvCashBackOver'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TerminalManageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a repeated unbind throws at the null check
    // rather than running twice.
    this.target = null;

    target.mTvTotalNum = null;
    target.mTvUnBind = null;
    target.mTvBind = null;
    target.mTvUnTying = null;
    target.mTvUnCashBack = null;
    target.mTvCashBacked = null;
    target.mTvCashBackOver = null;
  }
}
