/*
 * Connects GoodsHomeActivity's three bound view fields to views in its layout, and clears them
 * again in unbind.
 */
package com.company.project.tabfirst.pos;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class GoodsHomeActivity_ViewBinding implements Unbinder {
  private GoodsHomeActivity target;

  @UiThread
  public GoodsHomeActivity_ViewBinding(GoodsHomeActivity target) {
    // Without an explicit root, the search starts from the activity's window decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsHomeActivity_ViewBinding(GoodsHomeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted field
    // name appears in the error message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.gridview = Utils.findRequiredViewAsType(source, com.company.project.R.id.gridview, "field 'gridview'", GridView.class);
    target.emptyDataView = Utils.findRequiredView(source, R.id.emptyDataView, "field 'emptyDataView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsHomeActivity target = this.target;
    // A second unbind throws; the target is dropped first, so the binding no longer refers to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.gridview = null;
    target.emptyDataView = null;
  }
}
