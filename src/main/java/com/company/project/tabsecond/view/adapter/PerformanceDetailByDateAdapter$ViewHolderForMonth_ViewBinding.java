/*
 * Ties a PerformanceDetailByDateAdapter.ViewHolderForMonth to its row view: the constructor finds
 * listView inside source and puts it on the holder, and unbind clears it again.
 */
package com.company.project.tabsecond.view.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brabeno.basetools.view.listview.MyListView;
import com.company.project.R;

import butterknife.internal.Utils;

public class PerformanceDetailByDateAdapter$ViewHolderForMonth_ViewBinding implements Unbinder {
  private PerformanceDetailByDateAdapter.ViewHolderForMonth target;

  @UiThread
  public PerformanceDetailByDateAdapter$ViewHolderForMonth_ViewBinding(
      PerformanceDetailByDateAdapter.ViewHolderForMonth target, View source) {
    this.target = target;

    // Throws, with 'listView' in the message, when the month row layout lacks this id or the view
    // found is not a MyListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceDetailByDateAdapter.ViewHolderForMonth target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a repeated unbind throws instead of clearing twice.
    this.target = null;

    target.listView = null;
  }
}
