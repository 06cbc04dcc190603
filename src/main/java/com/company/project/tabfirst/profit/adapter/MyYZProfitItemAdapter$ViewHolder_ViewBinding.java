/*
 * Wires the six row views of a profit list item into a MyYZProfitItemAdapter.ViewHolder and clears
 * them again. The constructor finds each view by id inside the row's root view, checks its type
 * and stores it in the holder's public field. unbind drops the holder reference first and then
 * nulls every field, so a second call fails fast.
 */
package com.company.project.tabfirst.profit.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class MyYZProfitItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyYZProfitItemAdapter.ViewHolder target;

  @UiThread
  public MyYZProfitItemAdapter$ViewHolder_ViewBinding(MyYZProfitItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tvPayMoney, "field 'tvPayMoney'", TextView.class);
    target.tvcnt = Utils.findRequiredViewAsType(source, R.id.tvcnt, "field 'tvcnt'", TextView.class);
    target.tvusetime = Utils.findRequiredViewAsType(source, R.id.tvusetime, "field 'tvusetime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.llArrow = Utils.findRequiredViewAsType(source, R.id.llArrow, "field 'llArrow'", LinearLayout.class);
    target.tvArrow = Utils.findRequiredViewAsType(source, R.id.tvArrow, "field 'tvArrow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyYZProfitItemAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so calling it twice throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayMoney = null;
    target.tvcnt = null;
    target.tvusetime = null;
    target.tvState = null;
    target.llArrow = null;
    target.tvArrow = null;
  }
}
