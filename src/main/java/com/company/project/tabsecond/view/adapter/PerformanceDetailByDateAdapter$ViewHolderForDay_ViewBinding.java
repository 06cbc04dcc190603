/*
 * Ties a PerformanceDetailByDateAdapter.ViewHolderForDay to its row view: the constructor finds
 * listView inside source and stores it on the holder, and unbind drops that reference again.
 */
package com.company.project.tabsecond.view.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brabeno.basetools.view.listview.MyListView;
import com.company.project.R;

import butterknife.internal.Utils;

public class PerformanceDetailByDateAdapter$ViewHolderForDay_ViewBinding implements Unbinder {
  private PerformanceDetailByDateAdapter.ViewHolderForDay target;

  @UiThread
  public PerformanceDetailByDateAdapter$ViewHolderForDay_ViewBinding(
      PerformanceDetailByDateAdapter.ViewHolderForDay target, View source) {
    this.target = target;

    // Throws, naming 'listView' in the message, if the row has no view with this id or that view
    // is not a MyListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceDetailByDateAdapter.ViewHolderForDay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail the check above.
    this.target = null;

    target.listView = null;
  }
}
