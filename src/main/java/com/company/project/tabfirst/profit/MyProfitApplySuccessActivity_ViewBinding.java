/*
 * Binds MyProfitApplySuccessActivity's three text views and wires its back button to onClick;
 * unbind undoes both. The button has no field of its own, so it is kept here only to clear its
 * listener later. unbind may be called only once.
 */
package com.company.project.tabfirst.profit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.project.R;

public class MyProfitApplySuccessActivity_ViewBinding implements Unbinder {
  private MyProfitApplySuccessActivity target;

  private View viewBtnBack;

  @UiThread
  public MyProfitApplySuccessActivity_ViewBinding(MyProfitApplySuccessActivity target) {
    // The root is the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProfitApplySuccessActivity_ViewBinding(final MyProfitApplySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tvBankCard, "field 'tvBankCard'", TextView.class);
    // The description names the method because btnBack has no field; a missing id throws with that
    // text.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfitApplySuccessActivity target = this.target;
    // Clearing target first makes any second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvRate = null;
    target.tvBankCard = null;

    // btnBack is never null here, since the constructor throws when it is missing.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
