/*
 * Finds the fragment's refresh layout, grid and empty-state view in its root view and writes them
 * into its fields. unbind nulls them and throws if called twice.
 */
package com.company.project.tabfirst.union;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MyUnionFragment_ViewBinding implements Unbinder {
  private MyUnionFragment target;

  @UiThread
  public MyUnionFragment_ViewBinding(MyUnionFragment target, View source) {
    this.target = target;

    // RefreshLayout is an interface, so the typed lookup checks that the view under refreshLayout
    // implements it.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.gridview = Utils.findRequiredViewAsType(source, com.company.project.R.id.gridview, "field 'gridview'", GridView.class);
    // emptyDataView is a plain View field, so it is looked up without a type check.
    target.emptyDataView = Utils.findRequiredView(source, R.id.emptyDataView, "field 'emptyDataView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUnionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.gridview = null;
    target.emptyDataView = null;
  }
}
