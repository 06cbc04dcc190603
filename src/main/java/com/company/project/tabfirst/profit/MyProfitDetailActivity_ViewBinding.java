/*
 * Wires MyProfitDetailActivity's views and click handling to its layout. The constructor looks up
 * each required view by id under a root view, casts it to the declared widget type and stores it
 * in a field of the target activity. Six views also get a debouncing click listener that forwards
 * to the target's single onClick method. Those six views are kept in fields here so that unbind
 * can detach their listeners later. unbind may run only once, after the constructor, and it clears
 * every field the constructor set on the target.
 */
package com.company.project.tabfirst.profit;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.common.view.WaveView;
import com.company.project.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyProfitDetailActivity_ViewBinding implements Unbinder {
  private MyProfitDetailActivity target;

  /**
   * Each of these six private fields holds a clicked view only so that unbind can remove its
   * listener.
   */
  private View viewAbRight;

  private View viewGetPhoneCode;

  private View viewProtocolGd;

  private View viewProtocolRyx;

  private View viewTips;

  private View viewSubmit;

  @UiThread
  public MyProfitDetailActivity_ViewBinding(MyProfitDetailActivity target) {
    // Uses the activity window's decor view as the search root, so any view in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProfitDetailActivity_ViewBinding(final MyProfitDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the id is absent, and the quoted description
    // names the field and method that needed it for that error message. The same view is then
    // cast, stored on the target and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ab_right, "field 'rightTextView' and method 'onClick'");
    target.rightTextView = Utils.castView(view, R.id.ab_right, "field 'rightTextView'", TextView.class);
    viewAbRight = view;
    // The debouncing listener suppresses rapid repeat clicks and then hands the view to
    // target.onClick, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type cast in one step and fails if the view
    // is missing or of another type.
    target.waveView = Utils.findRequiredViewAsType(source, com.company.project.R.id.waveview, "field 'waveView'", WaveView.class);
    target.tvCanEstimateMoney = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvCanEstimateMoney, "field 'tvCanEstimateMoney'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvMoney, "field 'tvMoney'", EditText.class);
    target.tvLeastMoney = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvLeastMoney, "field 'tvLeastMoney'", TextView.class);
    target.tvVerifyCode = Utils.findRequiredViewAsType(source, R.id.tvVerifyCode, "field 'tvVerifyCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.getPhoneCodeBtn, "field 'getPhoneCodeBtn' and method 'onClick'");
    target.getPhoneCodeBtn = Utils.castView(view, R.id.getPhoneCodeBtn, "field 'getPhoneCodeBtn'", Button.class);
    viewGetPhoneCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bankCard = Utils.findRequiredViewAsType(source, com.company.project.R.id.bankCard, "field 'bankCard'", TextView.class);
    target.tvGetMoney = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvGetMoney, "field 'tvGetMoney'", TextView.class);
    target.tvMoneyTips = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvMoneyTips, "field 'tvMoneyTips'", TextView.class);
    target.rlTipsGD = Utils.findRequiredViewAsType(source, com.company.project.R.id.rl_tips_gd, "field 'rlTipsGD'", RelativeLayout.class);
    target.checkBoxGD = Utils.findRequiredViewAsType(source, com.company.project.R.id.checkbox_gd, "field 'checkBoxGD'", CheckBox.class);
    target.rlTipsRYX = Utils.findRequiredViewAsType(source, com.company.project.R.id.rl_tips_ryx, "field 'rlTipsRYX'", RelativeLayout.class);
    target.checkBoxRYX = Utils.findRequiredViewAsType(source, com.company.project.R.id.checkbox_ryx, "field 'checkBoxRYX'", CheckBox.class);
    // This view and the three after it are only click targets: no activity field is set for them,
    // only the local reference kept for unbind.
    view = Utils.findRequiredView(source, com.company.project.R.id.tv_protocol_gd, "method 'onClick'");
    viewProtocolGd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.company.project.R.id.tv_protocol_ryx, "method 'onClick'");
    viewProtocolRyx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.company.project.R.id.ivTips, "method 'onClick'");
    viewTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.company.project.R.id.btnSubmit, "method 'onClick'");
    viewSubmit = view;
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
    MyProfitDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing. Nulling target first marks the
    // binding as spent before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the activity's widgets be released once the binding is
    // undone.
    target.rightTextView = null;
    target.waveView = null;
    target.tvCanEstimateMoney = null;
    target.tvMoney = null;
    target.tvLeastMoney = null;
    target.tvVerifyCode = null;
    target.getPhoneCodeBtn = null;
    target.bankCard = null;
    target.tvGetMoney = null;
    target.tvMoneyTips = null;
    target.rlTipsGD = null;
    target.checkBoxGD = null;
    target.rlTipsRYX = null;
    target.checkBoxRYX = null;

    // Listeners are removed before the references are dropped, because the anonymous listeners
    // capture target and would keep it reachable from the views.
    viewAbRight.setOnClickListener(null);
    viewAbRight = null;
    viewGetPhoneCode.setOnClickListener(null);
    viewGetPhoneCode = null;
    viewProtocolGd.setOnClickListener(null);
    viewProtocolGd = null;
    viewProtocolRyx.setOnClickListener(null);
    viewProtocolRyx = null;
    viewTips.setOnClickListener(null);
    viewTips = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
