/*
 * ButterKnife-style binder that finds bindBtn in the activity's view tree and forwards its clicks
 * to onViewClicked. unbind() clears the listener and both references.
 */
package com.company.project.tabfour.bankcard.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindCardSuccessActivity_ViewBinding implements Unbinder {
  private BindCardSuccessActivity target;

  private View bindBtnView;

  @UiThread
  public BindCardSuccessActivity_ViewBinding(BindCardSuccessActivity target) {
    // Searches from the window's decor view, so setContentView must already have run when this
    // constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCardSuccessActivity_ViewBinding(final BindCardSuccessActivity target, View source) {
    this.target = target;

    bindBtnView = Utils.findRequiredView(source, R.id.bindBtn, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores rapid repeat taps, so a burst of taps triggers one
    // onViewClicked.
    bindBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCardSuccessActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    bindBtnView.setOnClickListener(null);
    bindBtnView = null;
  }
}
