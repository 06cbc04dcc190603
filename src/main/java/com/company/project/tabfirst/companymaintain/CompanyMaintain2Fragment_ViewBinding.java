/*
 * Looks up the fragment's refresh layout, list view and empty view by id under the given root and
 * assigns them to its fields, throwing with the field name if a view is missing or of the wrong
 * type; unbind nulls the same fields.
 */
package com.company.project.tabfirst.companymaintain;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brabeno.basetools.view.listview.MyListView;
import com.company.project.R;

import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CompanyMaintain2Fragment_ViewBinding implements Unbinder {
  private CompanyMaintain2Fragment target;

  @UiThread
  public CompanyMaintain2Fragment_ViewBinding(CompanyMaintain2Fragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
    target.emptyDataView = Utils.findRequiredView(source, R.id.emptyDataView, "field 'emptyDataView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyMaintain2Fragment target = this.target;
    // The first unbind clears target, so calling it a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.listView = null;
    target.emptyDataView = null;
  }
}
