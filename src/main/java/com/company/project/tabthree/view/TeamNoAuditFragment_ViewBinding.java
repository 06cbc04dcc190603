/*
 * Binds TeamNoAuditFragment's refresh layout, list, empty view, header, sort row and count text
 * onto its fields. unbind nulls them and throws on a second call. No click listeners are attached,
 * so unbind has no view of its own to keep or detach. Every lookup is required, so a missing id
 * fails when the binding is built.
 */
package com.company.project.tabthree.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.project.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class TeamNoAuditFragment_ViewBinding implements Unbinder {
  private TeamNoAuditFragment target;

  @UiThread
  public TeamNoAuditFragment_ViewBinding(TeamNoAuditFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.company.project.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyDataView = Utils.findRequiredView(source, R.id.emptyDataView, "field 'emptyDataView'");
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    // llSort is bound as a plain View with no click handler, because the fragment only hides it.
    target.llSort = Utils.findRequiredView(source, com.company.project.R.id.llSort, "field 'llSort'");
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamNoAuditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.emptyDataView = null;
    target.topView = null;
    target.llSort = null;
    target.tvCount = null;
  }
}
