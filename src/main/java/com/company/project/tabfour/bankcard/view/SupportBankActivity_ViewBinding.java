/*
 * Fills SupportBankActivity's refresh layout, list and empty view from the layout. Nothing is
 * clickable here, so there are no listeners to track. unbind() nulls the three fields and throws
 * if called twice.
 */
package com.company.project.tabfour.bankcard.view;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.project.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SupportBankActivity_ViewBinding implements Unbinder {

  private SupportBankActivity target;

  @UiThread
  public SupportBankActivity_ViewBinding(SupportBankActivity target) {
    // Looks up ids from the window's decor view, so they may sit anywhere in the activity's
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportBankActivity_ViewBinding(SupportBankActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'",
        RefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.emptyDataView = Utils.findRequiredView(source, R.id.emptyDataView,
        "field 'emptyDataView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportBankActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind() fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRefreshLayout = null;
    target.listView = null;
    target.emptyDataView = null;
  }
}
