/*
 * Looks up the four text views of one bill row inside a row view and stores them in a
 * MyBillListAdapter.ViewHolder, and unbind nulls all four. Each lookup throws if the row layout
 * lacks that id or the view there is not a TextView.
 */
package com.company.project.tabfirst.bill.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.project.R;

public class MyBillListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyBillListAdapter.ViewHolder target;

  @UiThread
  public MyBillListAdapter$ViewHolder_ViewBinding(MyBillListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvPayTypeName = Utils.findRequiredViewAsType(source, R.id.tvPayTypeName, "field 'tvPayTypeName'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tvPayAmount, "field 'tvPayAmount'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tvPayTime, "field 'tvPayTime'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tvPayStatus, "field 'tvPayStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBillListAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayTypeName = null;
    target.tvPayAmount = null;
    target.tvPayTime = null;
    target.tvPayStatus = null;
  }
}
