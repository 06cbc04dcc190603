/*
 * Binds the tvName text view of one sort-list row onto the ViewHolder of TeamAuditSortPopWindow's
 * adapter, and clears it again in unbind. The lookup is required, so a row layout without a
 * TextView under tvName fails at bind time. A second unbind throws because target is cleared
 * first.
 */
package com.company.project.tabthree.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.project.R;

public class TeamAuditSortPopWindow$TeamAuditSortAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamAuditSortPopWindow.TeamAuditSortAdapter.ViewHolder target;

  @UiThread
  public TeamAuditSortPopWindow$TeamAuditSortAdapter$ViewHolder_ViewBinding(TeamAuditSortPopWindow.TeamAuditSortAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamAuditSortPopWindow.TeamAuditSortAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
