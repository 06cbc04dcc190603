/*
 * Attaches the four text views of one exchange-record row to an ExchangeRecordAdapter.ViewHolder,
 * and detaches them again. The constructor looks up each view by id inside the given row view and
 * stores it in the matching holder field; unbind clears those fields and the stored target.
 */
package com.company.project.tabfirst.loopTerminal.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.project.R;

public class ExchangeRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExchangeRecordAdapter.ViewHolder target;

  @UiThread
  public ExchangeRecordAdapter$ViewHolder_ViewBinding(ExchangeRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the id is missing from the row view or the view is of another type, and
    // names the field in its message.
    target.mTvNumber = Utils.findRequiredViewAsType(source,R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source,R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source,R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source,R.id.tv_tips, "field 'mTvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeRecordAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNumber = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvTips = null;
  }
}
