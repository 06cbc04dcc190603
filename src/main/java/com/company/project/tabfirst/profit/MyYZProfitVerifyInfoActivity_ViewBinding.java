/*
 * Wires MyYZProfitVerifyInfoActivity to its layout when ButterKnife.bind runs in onCreate. Nine
 * views go into the activity's fields, and six views, including the agreement links, the submit
 * button and the code button, send taps to its onClick through debouncing listeners. Each clicked
 * view is also kept in a private field so unbind can detach its listener and drop the reference.
 * unbind clears the activity's fields first and then the listeners, and it works only once per
 * binding.
 */
package com.company.project.tabfirst.profit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.project.R;

public class MyYZProfitVerifyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the binding was already released and unbind would throw.
   */
  private MyYZProfitVerifyInfoActivity target;

  private View ivCheckView;

  private View getPhoneCodeBtnView;

  /**
   * btnSubmit, tvCheckTips, serverUrl and ab_right are clickable only and have no activity field,
   * so these references are what unbind uses to reach them.
   */
  private View btnSubmitView;

  private View tvCheckTipsView;

  private View serverUrlView;

  private View abRightView;

  @UiThread
  public MyYZProfitVerifyInfoActivity_ViewBinding(MyYZProfitVerifyInfoActivity target) {
    // The search starts at the window's decor view, so any view in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyYZProfitVerifyInfoActivity_ViewBinding(final MyYZProfitVerifyInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.llTips = Utils.findRequiredView(source, R.id.llTips, "field \'llTips\'");
    target.tvMoneyTips = Utils.findRequiredViewAsType(source, R.id.tvMoneyTips, "field \'tvMoneyTips\'", TextView.class);
    // The view is looked up once and then cast for the ivCheck field, so the field and the click
    // route refer to one View.
    view = Utils.findRequiredView(source, R.id.ivCheck, "field \'ivCheck\' and method \'onClick\'");
    target.ivCheck = Utils.castView(view, R.id.ivCheck, "field \'ivCheck\'", ImageView.class);
    ivCheckView = view;
    // The debouncing wrapper drops taps that come in quick succession, so a fast double tap on the
    // checkbox toggles agreeChecked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvVerifyCode = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvVerifyCode, "field \'tvVerifyCode\'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field \'tvMoney\'", TextView.class);
    target.tvcnt = Utils.findRequiredViewAsType(source, R.id.tvcnt, "field \'tvcnt\'", TextView.class);
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tvBankCard, "field \'tvBankCard\'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvName, "field \'tvName\'", TextView.class);
    // A tap here leads to sendSmsCode in the activity.
    view = Utils.findRequiredView(source, com.company.project.R.id.getPhoneCodeBtn, "field \'getPhoneCodeBtn\' and method \'onClick\'");
    target.getPhoneCodeBtn = Utils.castView(view, com.company.project.R.id.getPhoneCodeBtn, "field \'getPhoneCodeBtn\'", Button.class);
    getPhoneCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the click is bound; onClick passes this id through the code and agreement checks before
    // it submits.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method \'onClick\'");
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
    view = Utils.findRequiredView(source, R.id.serverUrl, "method \'onClick\'");
    serverUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.company.project.R.id.ab_right, "method \'onClick\'");
    abRightView = view;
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
    MyYZProfitVerifyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so the guard above stops any later call.
    this.target = null;

    target.llTips = null;
    target.tvMoneyTips = null;
    target.ivCheck = null;
    target.tvVerifyCode = null;
    target.tvMoney = null;
    target.tvcnt = null;
    target.tvBankCard = null;
    target.tvName = null;
    target.getPhoneCodeBtn = null;

    // Removing each anonymous listener ends its hold on the activity once the screen is unbound.
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    getPhoneCodeBtnView.setOnClickListener(null);
    getPhoneCodeBtnView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvCheckTipsView.setOnClickListener(null);
    tvCheckTipsView = null;
    serverUrlView.setOnClickListener(null);
    serverUrlView = null;
    abRightView.setOnClickListener(null);
    abRightView = null;
  }
}
