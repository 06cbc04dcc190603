/*
 * ButterKnife-style binder for MyCardActivity. It assigns the refresh layout, list and empty view
 * to the activity's public fields and routes bottomLayout clicks to onClick; unbind() nulls all of
 * them.
 */
package com.company.project.tabfour.bankcard.view;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MyCardActivity_ViewBinding implements Unbinder {
  private MyCardActivity target;

  private View bottomLayoutView;

  @UiThread
  public MyCardActivity_ViewBinding(MyCardActivity target) {
    // Searches from the decor view, so it works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardActivity_ViewBinding(final MyCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
    // layout change fails here at bind time rather than later.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.emptyDataView = Utils.findRequiredView(source, R.id.emptyDataView, "field 'emptyDataView'");
    bottomLayoutView = Utils.findRequiredView(source, com.company.project.R.id.bottomLayout, "method 'onClick'");
    bottomLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so that onClick's switch can match bottomLayout by
        // id.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so any later use of them in the activity throws a
    // NullPointerException.
    target.mRefreshLayout = null;
    target.listView = null;
    target.emptyDataView = null;

    bottomLayoutView.setOnClickListener(null);
    bottomLayoutView = null;
  }
}
