/*
 * Attaches a PerformanceDetailByDateUserAdapter.ViewHolder to its row view by finding llContainer
 * and tvName inside source, and unbind clears both fields so the holder no longer keeps those
 * views.
 */
package com.company.project.tabsecond.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class PerformanceDetailByDateUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PerformanceDetailByDateUserAdapter.ViewHolder target;

  @UiThread
  public PerformanceDetailByDateUserAdapter$ViewHolder_ViewBinding(
      PerformanceDetailByDateUserAdapter.ViewHolder target, View source) {
    this.target = target;

    // Kept as an untyped View; the adapter only sets its background colour.
    target.llContainer = Utils.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
    // Throws with 'tvName' in the message if the id is missing or not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceDetailByDateUserAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind throws rather than passing
    // silently.
    this.target = null;

    target.llContainer = null;
    target.tvName = null;
  }
}
