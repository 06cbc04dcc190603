/*
 * Binds a history header row's title text and arrow image into TitleViewHolder, then clears both
 * fields on unbind. The binding drops its holder when unbind runs, so any further unbind call
 * throws.
 */
package com.company.project.tabfirst.profit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class MyHistoryProfitRecycleAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private MyHistoryProfitRecycleAdapter.TitleViewHolder target;

  @UiThread
  public MyHistoryProfitRecycleAdapter$TitleViewHolder_ViewBinding(
      MyHistoryProfitRecycleAdapter.TitleViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The arrow must be an ImageView in the header layout, or the lookup throws.
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHistoryProfitRecycleAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivArrow = null;
  }
}
