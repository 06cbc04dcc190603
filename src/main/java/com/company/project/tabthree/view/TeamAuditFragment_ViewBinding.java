/*
 * Binds the views of TeamAuditFragment's layout onto its public fields and routes clicks on the
 * sort row to the fragment's onClick, then undoes all of it in unbind. Every lookup is required,
 * so the constructor fails at once if the layout lacks one of these ids or a view has the wrong
 * type. unbind may run only once per binding.
 */
package com.company.project.tabthree.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.project.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class TeamAuditFragment_ViewBinding implements Unbinder {
  private TeamAuditFragment target;

  /**
   * Kept apart from target.llSort so that unbind can still reach the view and remove its listener
   * after the fragment's field has been nulled.
   */
  private View viewLlSort;

  @UiThread
  public TeamAuditFragment_ViewBinding(final TeamAuditFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.company.project.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyDataView = Utils.findRequiredView(source, R.id.emptyDataView, "field 'emptyDataView'");
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    View view = Utils.findRequiredView(source, com.company.project.R.id.llSort, "field 'llSort' and method 'onClick'");
    target.llSort = view;
    viewLlSort = view;
    // The debouncing listener drops a click that arrives before the main thread has handled the
    // previous one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvSort = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvSort, "field 'tvSort'", TextView.class);
    target.ivSortIndicator = Utils.findRequiredViewAsType(source, com.company.project.R.id.ivSortIndicator, "field 'ivSortIndicator'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and then clearing this.target makes a second call throw the IllegalStateException
    // below instead of touching the fields twice.
    TeamAuditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.emptyDataView = null;
    target.topView = null;
    target.tvCount = null;
    target.llSort = null;
    target.tvSort = null;
    target.ivSortIndicator = null;

    // Removing the listener releases the anonymous class's hold on the fragment, which it captured
    // as the final target.
    viewLlSort.setOnClickListener(null);
    viewLlSort = null;
  }
}
