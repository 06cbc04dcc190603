/*
 * Connects the big POS search screen's text box, list and empty view to the activity and sends
 * ab_right clicks to its onClick through a debouncing listener. unbind reverses this once, and a
 * repeated call throws.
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

public class SearchPosCompanyActivity_ViewBinding implements Unbinder {
  private SearchPosCompanyActivity target;

  private View abRightView;

  @UiThread
  public SearchPosCompanyActivity_ViewBinding(SearchPosCompanyActivity target) {
    // Without a source view, ids are looked up in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPosCompanyActivity_ViewBinding(final SearchPosCompanyActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, com.company.project.R.id.listView, "field 'listView'", ListView.class);
    target.emptyDataView = Utils.findRequiredView(source, com.company.project.R.id.emptyDataView, "field 'emptyDataView'");
    // The button is stored only in this binding, since the activity has no field for it, so unbind
    // can remove its listener.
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
    SearchPosCompanyActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first lets the null check catch a second unbind.
    this.target = null;

    target.etSearch = null;
    target.listView = null;
    target.emptyDataView = null;

    abRightView.setOnClickListener(null);
    abRightView = null;
  }
}
