/*
 * Connects GoodsDetailActivity's fields to views and its buy control to onClick. The constructor
 * looks up the icon, name, unit, price and detail-image views under the root view, then attaches a
 * click listener to llBuy. unbind nulls those fields and removes the listener, and it may run only
 * once.
 */
package com.company.project.tabfirst.pos;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  private View llBuyView;

  @UiThread public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // For an activity, the window's decor view is the root in which all ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of the wrong type fails here instead of
    // leaving a null field for onCreate.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvName, "field 'tvName'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.ivGoodsDetail = Utils.findRequiredViewAsType(source, R.id.ivGoodsDetail, "field 'ivGoodsDetail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llBuy, "method 'onClick'");
    llBuyView = view;
    // The debouncing listener drops quick repeat taps, so a double tap does not open two buy
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    GoodsDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than clear again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvUnit = null;
    target.tvPrice = null;
    target.ivGoodsDetail = null;

    // Removing the listener stops llBuy from reaching the activity after unbinding.
    llBuyView.setOnClickListener(null);
    llBuyView = null;
  }
}
