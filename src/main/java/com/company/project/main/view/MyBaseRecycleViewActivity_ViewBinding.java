/*
 * The constructor finds the RecyclerView, the empty view and the refresh layout by id in source
 * and writes them into the target's public fields. unbind sets them back to null and drops the
 * target, and may run only once per binding.
 */
package com.company.project.main.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.project.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Binds the list, its empty view and its refresh layout for every MyBaseRecycleViewActivity.
 */
public class MyBaseRecycleViewActivity_ViewBinding implements Unbinder {
  private MyBaseRecycleViewActivity target;

  @UiThread
  public MyBaseRecycleViewActivity_ViewBinding(MyBaseRecycleViewActivity target, View source) {
    this.target = target;

    // Throws if recyclerView is missing from the layout or is not a RecyclerView; the quoted text
    // names the field in the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyDataView = Utils.findRequiredView(source, R.id.emptyDataView, "field 'emptyDataView'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBaseRecycleViewActivity target = this.target;
    // A second unbind throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this binding keeps no reference to the activity.
    this.target = null;

    target.recyclerView = null;
    target.emptyDataView = null;
    target.mRefreshLayout = null;
  }
}
