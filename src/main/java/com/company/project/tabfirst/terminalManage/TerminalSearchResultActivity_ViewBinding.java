/*
 * Binds the refresh layout, list view and empty-data view of TerminalSearchResultActivity into its
 * fields, and nulls those fields again in unbind.
 */
package com.company.project.tabfirst.terminalManage;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.project.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class TerminalSearchResultActivity_ViewBinding implements Unbinder {
  private TerminalSearchResultActivity target;

  @UiThread
  public TerminalSearchResultActivity_ViewBinding(TerminalSearchResultActivity target) {
    // Uses the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TerminalSearchResultActivity_ViewBinding(TerminalSearchResultActivity target,
      View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    // The empty view is bound as a plain View, so any view type with this id satisfies it.
    target.mEmptyDataView = Utils.findRequiredView(source, R.id.emptyDataView, "field 'mEmptyDataView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TerminalSearchResultActivity target = this.target;
    // Unbind works once, and a second call throws because the first cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mListView = null;
    target.mEmptyDataView = null;
  }
}
