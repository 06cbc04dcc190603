/*
 * Binds the search screen's text box, list and empty view into the activity and routes ab_right
 * clicks to its onClick. unbind clears those fields and removes the listener, and a second call
 * throws.
 */
package com.company.project.tabfirst.company;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.project.R;

public class SearchCompanyActivity_ViewBinding implements Unbinder {
  private SearchCompanyActivity target;

  private View abRightView;

  @UiThread
  public SearchCompanyActivity_ViewBinding(SearchCompanyActivity target) {
    // The window's decor view is the search root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCompanyActivity_ViewBinding(final SearchCompanyActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, com.company.project.R.id.listView, "field 'listView'", ListView.class);
    target.emptyDataView = Utils.findRequiredView(source, com.company.project.R.id.emptyDataView, "field 'emptyDataView'");
    // ab_right has no activity field, only a click handler, so the view is kept here solely for
    // detaching its listener in unbind.
    view = Utils.findRequiredView(source, com.company.project.R.id.ab_right, "method 'onClick'");
    abRightView = view;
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
    SearchCompanyActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.etSearch = null;
    target.listView = null;
    target.emptyDataView = null;

    abRightView.setOnClickListener(null);
    abRightView = null;
  }
}
