/*
 * Wires a merchant-unbind screen's views into its activity. The constructor looks up each required
 * view by id, stores it in the activity's fields, and hooks two clickable views to the activity's
 * single onClick. unbind reverses all of it. The two click views are also kept in this binding's
 * own fields, so unbind can still detach their listeners after the activity's references are
 * cleared. Construction must come first, and unbind may run only once.
 */
package com.company.project.tabfirst.company;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.project.R;

public class MerchantUnBindActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how a second unbind call is
   * detected.
   */
  private MerchantUnBindActivity target;

  private View abRightView;

  private View getPhoneCodeBtnView;

  @UiThread
  public MerchantUnBindActivity_ViewBinding(MerchantUnBindActivity target) {
    // With only the activity given, lookups search the whole window's decor view, so every id must
    // exist somewhere in its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantUnBindActivity_ViewBinding(final MerchantUnBindActivity target, View source) {
    this.target = target;

    View view;
    // The description string feeds ButterKnife's error message when the id is missing, so a layout
    // without ab_right fails here at bind time.
    view = Utils.findRequiredView(source, R.id.ab_right, "field 'abRight' and method 'onClick'");
    target.abRight = Utils.castView(view, R.id.ab_right, "field 'abRight'", TextView.class);
    abRightView = view;
    // Both ab_right and getPhoneCodeBtn route to the same target.onClick, which receives the
    // clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvDeviceNum = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvDeviceNum, "field 'tvDeviceNum'", TextView.class);
    target.tvMerchantNum = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvMerchantNum, "field 'tvMerchantNum'", TextView.class);
    target.tvYaJinStatus = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvYaJinStatus, "field 'tvYaJinStatus'", TextView.class);
    target.tvYaJinDBStatus = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvYaJinDBStatus, "field 'tvYaJinDBStatus'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvTotalMoney, "field 'tvTotalMoney'", TextView.class);
    target.tvYaJinStandard = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvYaJinStandard, "field 'tvYaJinStandard'", TextView.class);
    target.tvYaJinTime = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvYaJinTime, "field 'tvYaJinTime'", TextView.class);
    target.tvVerifyCode = Utils.findRequiredViewAsType(source, R.id.tvVerifyCode, "field 'tvVerifyCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.getPhoneCodeBtn, "field 'getPhoneCodeBtn' and method 'onClick'");
    target.getPhoneCodeBtn = Utils.castView(view, R.id.getPhoneCodeBtn, "field 'getPhoneCodeBtn'", Button.class);
    getPhoneCodeBtnView = view;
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
    MerchantUnBindActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target before the field resets makes any later unbind hit the exception above.
    this.target = null;

    target.abRight = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvDeviceNum = null;
    target.tvMerchantNum = null;
    target.tvYaJinStatus = null;
    target.tvYaJinDBStatus = null;
    target.tvTotalMoney = null;
    target.tvYaJinStandard = null;
    target.tvYaJinTime = null;
    target.tvVerifyCode = null;
    target.getPhoneCodeBtn = null;

    // Listeners are removed through the views kept here, because the activity fields were just
    // nulled; this drops the anonymous listeners' reference to the activity.
    abRightView.setOnClickListener(null);
    abRightView = null;
    getPhoneCodeBtnView.setOnClickListener(null);
    getPhoneCodeBtnView = null;
  }
}
