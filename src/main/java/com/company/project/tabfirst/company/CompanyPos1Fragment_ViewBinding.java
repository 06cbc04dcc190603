/*
 * Connects the fragment's list screen to its layout: it looks up each required view in the given
 * root, assigns the fragment's fields and sends debounced clicks on the help icon to the
 * fragment's onClick. A missing id or wrong view type fails construction. unbind clears the
 * fields, detaches the listener and throws if called twice.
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

public class CompanyPos1Fragment_ViewBinding implements Unbinder {
  private CompanyPos1Fragment target;

  private View viewIvHelpIcon;

  @UiThread
  public CompanyPos1Fragment_ViewBinding(final CompanyPos1Fragment target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.emptyDataView = Utils.findRequiredView(source, R.id.emptyDataView, "field 'emptyDataView'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    view = Utils.findRequiredView(source, com.company.project.R.id.ivHelpIcon, "field 'ivHelpIcon' and method 'onClick'");
    // The help icon is both a field and a click source, so the same view goes to the fragment and
    // to the field used by unbind.
    target.ivHelpIcon = view;
    viewIvHelpIcon = view;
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
    // Read into a local and cleared first, so a second call throws.
    CompanyPos1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.emptyDataView = null;
    target.listView = null;
    target.tvCount = null;
    target.topView = null;
    target.ivHelpIcon = null;

    viewIvHelpIcon.setOnClickListener(null);
    viewIvHelpIcon = null;
  }
}
