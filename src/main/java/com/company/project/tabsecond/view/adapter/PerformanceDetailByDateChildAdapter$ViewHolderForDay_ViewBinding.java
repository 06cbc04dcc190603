/*
 * Attaches a PerformanceDetailByDateChildAdapter.ViewHolderForDay to its row: the constructor
 * resolves three TextViews and one plain View by id inside source and writes them to the holder's
 * public fields, and unbind sets those fields back to null.
 */
package com.company.project.tabsecond.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class PerformanceDetailByDateChildAdapter$ViewHolderForDay_ViewBinding implements Unbinder {
  private PerformanceDetailByDateChildAdapter.ViewHolderForDay target;

  @UiThread
  public PerformanceDetailByDateChildAdapter$ViewHolderForDay_ViewBinding(
      PerformanceDetailByDateChildAdapter.ViewHolderForDay target, View source) {
    this.target = target;

    // Each typed lookup throws, quoting the field name, if the id is absent or the view has
    // another type.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", TextView.class);
    target.tvTitleValue1 = Utils.findRequiredViewAsType(source, R.id.tvTitleValue1, "field 'tvTitleValue1'", TextView.class);
    // Looked up with no cast, matching the plain View type of the holder's field.
    target.llView1 = Utils.findRequiredView(source, R.id.llView1, "field 'llView1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceDetailByDateChildAdapter.ViewHolderForDay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind throws instead of clearing again.
    this.target = null;

    target.tvDay = null;
    target.tvTitle1 = null;
    target.tvTitleValue1 = null;
    target.llView1 = null;
  }
}
