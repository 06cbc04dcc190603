/*
 * Fills CompanyPos1Activity's ten view fields from the given root and wires its back and search
 * views to the activity's onClick, then clears both the fields and the listeners on unbind. Each
 * lookup throws if its id is missing from the layout. mRefreshLayout is cast to the RefreshLayout
 * interface rather than to a concrete view class.
 */
package com.company.project.tabfirst.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CompanyPos1Activity_ViewBinding implements Unbinder {
  private CompanyPos1Activity target;

  /**
   * Only the two clickable views are saved, so that unbind can detach their listeners.
   */
  private View viewAbBack;

  private View viewSearch;

  @UiThread
  public CompanyPos1Activity_ViewBinding(CompanyPos1Activity target) {
    // The decor view is used as the search root, so the activity must set its content view before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyPos1Activity_ViewBinding(final CompanyPos1Activity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.emptyDataView = Utils.findRequiredView(source, R.id.emptyDataView, "field 'emptyDataView'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    view = Utils.findRequiredView(source, com.company.project.R.id.ab_back, "field 'abBack' and method 'onClick'");
    target.abBack = Utils.castView(view, com.company.project.R.id.ab_back, "field 'abBack'", ImageView.class);
    viewAbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call the same onClick, which switches on the view id.
        target.onClick(v);
      }
    });
    target.abTitle = Utils.findRequiredViewAsType(source, com.company.project.R.id.ab_title, "field 'abTitle'", TextView.class);
    target.emptyDataTextView = Utils.findRequiredViewAsType(source, com.company.project.R.id.emptyDataTextView, "field 'emptyDataTextView'", TextView.class);
    view = Utils.findRequiredView(source, com.company.project.R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, com.company.project.R.id.search, "field 'search'", ImageView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // abRight gets no listener in this binding, and the activity hides it in initViews.
    target.abRight = Utils.findRequiredViewAsType(source, R.id.ab_right, "field 'abRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyPos1Activity target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.emptyDataView = null;
    target.listView = null;
    target.tvCount = null;
    target.topView = null;
    target.abBack = null;
    target.abTitle = null;
    target.emptyDataTextView = null;
    target.search = null;
    target.abRight = null;

    // Removing the listeners drops the reference each anonymous listener holds to the activity.
    viewAbBack.setOnClickListener(null);
    viewAbBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
