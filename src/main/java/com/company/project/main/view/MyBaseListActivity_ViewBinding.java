/*
 * The constructor looks up three views by id in source and writes them into the target's fields.
 * unbind sets those fields back to null and drops the target. A binding can be unbound only once.
 */
package com.company.project.main.view;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.project.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Binds the list, its empty view and its refresh layout for every MyBaseListActivity.
 */
public class MyBaseListActivity_ViewBinding implements Unbinder {
  private MyBaseListActivity target;

  @UiThread
  public MyBaseListActivity_ViewBinding(MyBaseListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.emptyDataView = Utils.findRequiredView(source, R.id.emptyDataView, "field 'emptyDataView'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBaseListActivity target = this.target;
    // A second unbind throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding holds no reference to the activity afterwards.
    this.target = null;

    target.listView = null;
    target.emptyDataView = null;
    target.mRefreshLayout = null;
  }
}
