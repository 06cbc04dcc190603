/*
 * Binds MyMessageByTypeFragment's refresh layout, list view and empty view from the fragment's
 * root view. There are no click bindings; the fragment sets its own list listeners. unbind clears
 * the three fields and may run only once.
 */
package com.company.project.tabfour.message;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.project.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyMessageByTypeFragment_ViewBinding implements Unbinder {
  private MyMessageByTypeFragment target;

  /**
   * Every lookup is required, so the fragment layout must contain all three ids.
   */
  @UiThread
  public MyMessageByTypeFragment_ViewBinding(MyMessageByTypeFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // Looked up as a plain View, as the fragment only toggles its visibility.
    target.emptyDataView = Utils.findRequiredView(source, R.id.emptyDataView, "field 'emptyDataView'");
  }

  /**
   * Nulls the target first, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyMessageByTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.listView = null;
    target.emptyDataView = null;
  }
}
