package com.company.project.tabfirst.company;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.nf.ewallet.R;

import d.c.c_2;
import d.c.e_2;

import f.x.a.b.b.j_2;

public class CompanyPos24Fragment_ViewBinding implements Unbinder {
  private CompanyPos24Fragment target;

  private View clickView;

  @UiThread
  public CompanyPos24Fragment_ViewBinding(final CompanyPos24Fragment target, View source) {
    this.target = target;

    target.mRefreshLayout = e_2.f(source, R.id.refreshLayout, "field 'mRefreshLayout'", j_2.class);
    target.emptyDataView = e_2.e(source, R.id.emptyDataView, "field 'emptyDataView'");
    target.listView = e_2.f(source, R.id.listView, "field 'listView'", ListView.class);
    target.tvCount = e_2.f(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.topView = e_2.e(source, R.id.topView, "field 'topView'");
    target.tvTips = e_2.f(source, com.company.project.R.id.tvTips, "field 'tvTips'", TextView.class);
    View view;
    view = e_2.e(source, com.company.project.R.id.ivHelpIcon, "field 'ivHelpIcon' and method 'onClick'");
    target.ivHelpIcon = view;
    clickView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyPos24Fragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.emptyDataView = null;
    target.listView = null;
    target.tvCount = null;
    target.topView = null;
    target.tvTips = null;
    target.ivHelpIcon = null;

    // Removing the listener releases the view's reference to the fragment.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
