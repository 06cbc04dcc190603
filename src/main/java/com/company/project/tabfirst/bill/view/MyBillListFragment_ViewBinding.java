/*
 * Fills MyBillListFragment's listView from a given root view and nulls it on unbind. It has no
 * window constructor, so the caller must pass the fragment's inflated view.
 */
package com.company.project.tabfirst.bill.view;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.project.R;

public class MyBillListFragment_ViewBinding implements Unbinder {
  private MyBillListFragment target;

  @UiThread
  public MyBillListFragment_ViewBinding(MyBillListFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBillListFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
