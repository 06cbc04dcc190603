/*
 * Fills the @BindView fields of CompanyPos2Fragment from its root view and routes ivHelpIcon
 * clicks to the fragment's onClick through a debounced listener. unbind reverses this exactly
 * once: it nulls the fragment's fields, detaches the listener and throws on a second call.
 */
package com.company.project.tabfirst.company;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CompanyPos2Fragment_ViewBinding implements Unbinder {
  private CompanyPos2Fragment target;

  /**
   * Kept apart from the fragment's ivHelpIcon field so unbind can still detach the listener after
   * that field has been nulled.
   */
  private View helpIconView;

  @UiThread
  public CompanyPos2Fragment_ViewBinding(final CompanyPos2Fragment target, View source) {
    this.target = target;

    View view;
    // refreshLayout is cast to the RefreshLayout interface, so the view in the layout must
    // implement it.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.emptyDataView = Utils.findRequiredView(source, R.id.emptyDataView, "field 'emptyDataView'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.tvTips = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvTips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, com.company.project.R.id.ivHelpIcon, "field 'ivHelpIcon' and method 'onClick'");
    target.ivHelpIcon = view;
    helpIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyPos2Fragment target = this.target;
    // A second unbind finds target already null and throws instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.emptyDataView = null;
    target.listView = null;
    target.tvCount = null;
    target.topView = null;
    target.tvTips = null;
    target.ivHelpIcon = null;

    helpIconView.setOnClickListener(null);
    helpIconView = null;
  }
}
