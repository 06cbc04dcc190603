/*
 * Attaches a PerformanceDetailByPersonAdapter.ViewHolder to its row view. The constructor resolves
 * eleven TextViews by id inside source, the day label plus five title and value pairs, and stores
 * them on the holder. unbind clears the same eleven fields and the target reference.
 */
package com.company.project.tabsecond.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class PerformanceDetailByPersonAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks a binding that is already cleared.
   */
  private PerformanceDetailByPersonAdapter.ViewHolder target;

  @UiThread
  public PerformanceDetailByPersonAdapter$ViewHolder_ViewBinding(
      PerformanceDetailByPersonAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the layout lacks the id or
    // the view is not a TextView. A row layout missing any of the eleven views therefore fails
    // here rather than later when bindData writes text.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", TextView.class);
    target.tvTitleValue1 = Utils.findRequiredViewAsType(source, R.id.tvTitleValue1, "field 'tvTitleValue1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
    target.tvTitleValue2 = Utils.findRequiredViewAsType(source, R.id.tvTitleValue2, "field 'tvTitleValue2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tvTitle3, "field 'tvTitle3'", TextView.class);
    target.tvTitleValue3 = Utils.findRequiredViewAsType(source, R.id.tvTitleValue3, "field 'tvTitleValue3'", TextView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tvTitle4, "field 'tvTitle4'", TextView.class);
    target.tvTitleValue4 = Utils.findRequiredViewAsType(source, R.id.tvTitleValue4, "field 'tvTitleValue4'", TextView.class);
    target.tvTitle5 = Utils.findRequiredViewAsType(source, R.id.tvTitle5, "field 'tvTitle5'", TextView.class);
    target.tvTitleValue5 = Utils.findRequiredViewAsType(source, R.id.tvTitleValue5, "field 'tvTitleValue5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceDetailByPersonAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference leaves the holder without ties to the row it was bound to.
    target.tvDay = null;
    target.tvTitle1 = null;
    target.tvTitleValue1 = null;
    target.tvTitle2 = null;
    target.tvTitleValue2 = null;
    target.tvTitle3 = null;
    target.tvTitleValue3 = null;
    target.tvTitle4 = null;
    target.tvTitleValue4 = null;
    target.tvTitle5 = null;
    target.tvTitleValue5 = null;
  }
}
