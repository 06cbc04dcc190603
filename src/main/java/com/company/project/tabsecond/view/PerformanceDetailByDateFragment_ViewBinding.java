/*
 * Copies the views of an inflated PerformanceDetailByDateFragment layout into the fragment's
 * fields, and later clears them. The constructor must run on the UI thread with the root view of
 * the fragment's layout. It fills eight fields, and unbind nulls the same eight. Because unbind
 * drops the target first, each binding can be cleared only once.
 */
package com.company.project.tabsecond.view;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.project.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PerformanceDetailByDateFragment_ViewBinding implements Unbinder {
  private PerformanceDetailByDateFragment target;

  @UiThread
  public PerformanceDetailByDateFragment_ViewBinding(PerformanceDetailByDateFragment target,
      View source) {
    this.target = target;

    // llCategory and emptyDataView use a plain lookup, so they stay null when the layout lacks
    // them. The three user-list views are optional in the same way. The other views throw at bind
    // time if missing.
    target.llCategory = source.findViewById(R.id.llCategory);
    // The required lookups throw IllegalStateException at bind time when the id is missing from
    // the layout, and the message names the field given in the last argument.
    target.llCategoryData = Utils.findRequiredView(source, R.id.llCategoryData, "field 'llCategoryData'");
    target.mRefreshLayoutForUser = Utils.findOptionalViewAsType(source, R.id.refreshLayout1, "field 'mRefreshLayoutForUser'", SmartRefreshLayout.class);
    target.listViewForUser = Utils.findOptionalViewAsType(source, R.id.listView1, "field 'listViewForUser'", ListView.class);
    // The typed variant also casts the found view, so a view of a different class fails here
    // rather than later in the fragment.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.company.project.R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, com.company.project.R.id.listView, "field 'listView'", ListView.class);
    target.emptyDataView = source.findViewById(com.company.project.R.id.emptyDataView);
    target.emptyDataViewForUser = source.findViewById(R.id.emptyDataViewForUser);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceDetailByDateFragment target = this.target;
    // A second unbind on the same binding fails here, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCategory = null;
    target.llCategoryData = null;
    target.mRefreshLayoutForUser = null;
    target.listViewForUser = null;
    target.mRefreshLayout = null;
    target.listView = null;
    target.emptyDataView = null;
    target.emptyDataViewForUser = null;
  }
}
