/*
 * Connects the views of MyYZProfitActivity's layout to that activity's fields and sends taps on
 * six of them to its one onClick method. The constructor looks up each id under a single root view
 * and stores nine views into the activity's fields. It wraps each clickable view in a debouncing
 * listener and keeps that View in a private field so unbind can detach it later. unbind runs the
 * reverse path and works only once per binding: the first call clears target, and a second call
 * throws.
 */
package com.company.project.tabfirst.profit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.project.R;

public class MyYZProfitActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind; a null value marks a binding that has
   * already been released.
   */
  private MyYZProfitActivity target;

  private View ivCheckView;

  private View abRightView;

  private View rrPlanView;

  private View btnSubmitView;

  /**
   * tvCheckTips and iv_rate have no matching field in the activity, so these references are the
   * only way unbind can reach them to remove their listeners.
   */
  private View tvCheckTipsView;

  private View ivRateView;

  @UiThread
  public MyYZProfitActivity_ViewBinding(MyYZProfitActivity target) {
    // With no explicit root, the search starts at the window's decor view, which covers every view
    // in the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyYZProfitActivity_ViewBinding(final MyYZProfitActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another class, the lookup fails, and the quoted text
    // names the member in that failure message.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field \'tvMoney\'", EditText.class);
    target.llTips = Utils.findRequiredView(source, R.id.llTips, "field \'llTips\'");
    target.tvMoneyTips = Utils.findRequiredViewAsType(source, R.id.tvMoneyTips, "field \'tvMoneyTips\'", TextView.class);
    // The view is looked up once and then cast, so the activity field and the click route share
    // the same View object.
    view = Utils.findRequiredView(source, R.id.ivCheck, "field \'ivCheck\' and method \'onClick\'");
    target.ivCheck = Utils.castView(view, R.id.ivCheck, "field \'ivCheck\'", ImageView.class);
    ivCheckView = view;
    // DebouncingOnClickListener ignores further taps that arrive in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.company.project.R.id.ab_right, "field \'ab_right\' and method \'onClick\'");
    target.ab_right = Utils.castView(view, com.company.project.R.id.ab_right, "field \'ab_right\'", TextView.class);
    abRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field \'recyclerView\'", RecyclerView.class);
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tvBankCard, "field \'tvBankCard\'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rr_plan, "field \'rr_plan\' and method \'onClick\'");
    target.rr_plan = Utils.castView(view, R.id.rr_plan, "field \'rr_plan\'", RelativeLayout.class);
    rrPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field \'btnSubmit\' and method \'onClick\'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field \'btnSubmit\'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCheckTips, "method \'onClick\'");
    tvCheckTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rate, "method \'onClick\'");
    ivRateView = view;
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
    MyYZProfitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so that a later call hits the guard above.
    this.target = null;

    target.tvMoney = null;
    target.llTips = null;
    target.tvMoneyTips = null;
    target.ivCheck = null;
    target.ab_right = null;
    target.recyclerView = null;
    target.tvBankCard = null;
    target.rr_plan = null;
    target.btnSubmit = null;

    // Each anonymous listener holds the activity, so removing it keeps the views from reaching the
    // activity after unbind.
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    abRightView.setOnClickListener(null);
    abRightView = null;
    rrPlanView.setOnClickListener(null);
    rrPlanView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvCheckTipsView.setOnClickListener(null);
    tvCheckTipsView = null;
    ivRateView.setOnClickListener(null);
    ivRateView = null;
  }
}
