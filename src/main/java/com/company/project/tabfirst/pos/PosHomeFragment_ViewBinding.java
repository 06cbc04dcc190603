/*
 * Fills PosHomeFragment's three view fields from the fragment's inflated root view, and clears
 * them on unbind.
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

public class PosHomeFragment_ViewBinding implements Unbinder {
  private PosHomeFragment target;

  @UiThread
  public PosHomeFragment_ViewBinding(PosHomeFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is not found under that root, and the error message names the
    // field.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.gridview = Utils.findRequiredViewAsType(source, com.company.project.R.id.gridview, "field 'gridview'", GridView.class);
    target.emptyDataView = Utils.findRequiredView(source, R.id.emptyDataView, "field 'emptyDataView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PosHomeFragment target = this.target;
    // A repeated unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.gridview = null;
    target.emptyDataView = null;
  }
}
