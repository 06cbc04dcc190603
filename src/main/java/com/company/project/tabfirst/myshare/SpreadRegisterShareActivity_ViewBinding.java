/*
 * Connects SpreadRegisterShareActivity's views. The constructor finds tvShareTips and btShare
 * under the given root view and sends btShare clicks to target.onClick. unbind reverses every step
 * and is allowed to run only once.
 */
package com.company.project.tabfirst.myshare;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SpreadRegisterShareActivity_ViewBinding implements Unbinder {
  private SpreadRegisterShareActivity target;

  private View btShareView;

  @UiThread public SpreadRegisterShareActivity_ViewBinding(SpreadRegisterShareActivity target) {
    // For an activity, the window's decor view is the root in which both ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpreadRegisterShareActivity_ViewBinding(final SpreadRegisterShareActivity target, View source) {
    this.target = target;

    View view;
    target.tvShareTips = Utils.findRequiredViewAsType(source, R.id.tvShareTips, "field 'tvShareTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btShare, "method 'onClick'");
    btShareView = view;
    // The debouncing listener drops taps that repeat within a short window, so one burst of taps
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    SpreadRegisterShareActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShareTips = null;

    btShareView.setOnClickListener(null);
    btShareView = null;
  }
}
