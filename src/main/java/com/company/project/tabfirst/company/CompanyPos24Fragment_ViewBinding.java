/*
 * Connects CompanyPos24Fragment to its inflated layout: the constructor looks up each required
 * view by id, assigns it to the fragment's public field of the same name, and forwards help-icon
 * clicks to the fragment's onClick through a DebouncingOnClickListener. unbind clears all of those
 * fields, removes the click listener and refuses a second call.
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

public class CompanyPos24Fragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private CompanyPos24Fragment target;

  /**
   * The view whose click listener unbind has to remove.
   */
  private View clickView;

  @UiThread
  public CompanyPos24Fragment_ViewBinding(final CompanyPos24Fragment target, View source) {
    this.target = target;

    // Missing views or views of the wrong type fail here, and the error message names the field.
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
    // Debouncing keeps a quick double tap from calling onClick twice.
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
    CompanyPos24Fragment target = this.target;
    // Throws if unbind has already run once on this binding.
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
