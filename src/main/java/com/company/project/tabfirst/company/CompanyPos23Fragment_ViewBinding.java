/*
 * Connects CompanyPos23Fragment to its inflated layout: the constructor finds each required view
 * by id in the root view, stores it in the matching public field of the fragment, and routes
 * clicks on the help icon to the fragment's onClick through a DebouncingOnClickListener. unbind
 * reverses this by clearing every field and removing the click listener, and it can run only once.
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

public class CompanyPos23Fragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the binding as cleared.
   */
  private CompanyPos23Fragment target;

  /**
   * Kept so unbind can remove the listener attached in the constructor.
   */
  private View clickView;

  @UiThread
  public CompanyPos23Fragment_ViewBinding(final CompanyPos23Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is absent or the view has
    // the wrong type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.emptyDataView = Utils.findRequiredView(source, R.id.emptyDataView, "field 'emptyDataView'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.tvTips = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvTips, "field 'tvTips'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, com.company.project.R.id.ivHelpIcon, "field 'ivHelpIcon' and method 'onClick'");
    target.ivHelpIcon = view;
    clickView = view;
    // The debouncing listener ignores rapid repeat taps, so the help screen is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyPos23Fragment target = this.target;
    // A second unbind call throws here, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.emptyDataView = null;
    target.listView = null;
    target.tvCount = null;
    target.topView = null;
    target.tvTips = null;
    target.ivHelpIcon = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
