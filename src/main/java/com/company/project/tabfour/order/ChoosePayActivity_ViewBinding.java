/*
 * Binds ChoosePayActivity's price text and pay type list. It also routes clicks on the pay and
 * back buttons to the activity's onClick through debouncing listeners. unbind clears those fields
 * and listeners, and a second unbind throws.
 */
package com.company.project.tabfour.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.project.R;

public class ChoosePayActivity_ViewBinding implements Unbinder {
  private ChoosePayActivity target;

  /**
   * The button views are kept so unbind can detach their listeners. Otherwise the views would keep
   * references to the activity.
   */
  private View payButton;
  private View backButton;

  @UiThread
  public ChoosePayActivity_ViewBinding(ChoosePayActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePayActivity_ViewBinding(final ChoosePayActivity target, View source) {
    this.target = target;

    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.mRvPayType = Utils.findRequiredViewAsType(source, R.id.rv_payType, "field 'mRvPayType'", RecyclerView.class);
    payButton = Utils.findRequiredView(source, R.id.btnPay, "method 'onClick'");
    // DebouncingOnClickListener drops a click that arrives right after another one. A quick double
    // tap on pay therefore runs onClick once instead of starting two payment requests.
    payButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Both buttons share the activity's single onClick, which tells them apart by view id.
    backButton = Utils.findRequiredView(source, R.id.ab_back, "method 'onClick'");
    backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePayActivity target = this.target;
    // Reading target into a local before nulling the field lets the cleanup below still reach the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.mRvPayType = null;

    // Detaching the listeners removes the anonymous classes that captured the activity.
    payButton.setOnClickListener(null);
    payButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
