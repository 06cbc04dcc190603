/*
 * Finds the name and value text views of a TerminalDetailAdapter row by id and stores them on the
 * holder. unbind clears them and the target, after which a second unbind throws.
 */
package com.company.project.tabfirst.terminalManage.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class TerminalDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TerminalDetailAdapter.ViewHolder target;

  @UiThread
  public TerminalDetailAdapter$ViewHolder_ViewBinding(TerminalDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups require the view to exist; a missing id throws at once.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TerminalDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvValue = null;
  }
}
