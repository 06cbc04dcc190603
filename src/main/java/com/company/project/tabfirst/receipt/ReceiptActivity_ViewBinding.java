/*
 * Binds ReceiptActivity's amount field and its two payment layouts. Both layouts get debouncing
 * listeners that call the same onClick method, which tells them apart by view id. Each layout is
 * also kept in a field so unbind can remove its listener after clearing the target. Calling unbind
 * a second time throws.
 */
package com.company.project.tabfirst.receipt;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReceiptActivity_ViewBinding implements Unbinder {
  private ReceiptActivity target;

  private View alipayView;

  private View weixinView;

  @UiThread
  public ReceiptActivity_ViewBinding(ReceiptActivity target) {
    // The decor view is used as the search root when no explicit view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptActivity_ViewBinding(final ReceiptActivity target, View source) {
    this.target = target;

    View view;
    target.moneyEt = Utils.findRequiredViewAsType(source, R.id.moneyEt, "field 'moneyEt'", EditText.class);
    // The layouts are only needed for clicks, so they are found untyped and never assigned to the
    // activity.
    view = Utils.findRequiredView(source, R.id.alipayLayout, "method 'onClick'");
    alipayView = view;
    // Repeated taps within the debounce window are dropped, which limits duplicate launches of the
    // pay screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixinPayLayout, "method 'onClick'");
    weixinView = view;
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
    ReceiptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyEt = null;

    // Listeners are detached so the layouts no longer hold the activity once it is unbound.
    alipayView.setOnClickListener(null);
    alipayView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
  }
}
