/*
 * Connects ForgetPayPasswordStep1Activity's phone field, code field and send button to its fields.
 * It routes clicks on the send and submit buttons to target.onClick through debouncing listeners.
 * unbind clears the fields and the listeners, and may run only once.
 */
package com.company.project.tabfour.more;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.project.R;

public class ForgetPayPasswordStep1Activity_ViewBinding implements Unbinder {
  private ForgetPayPasswordStep1Activity target;

  private View getPhoneCodeBtnView;

  private View btSubmitView;

  @UiThread
  public ForgetPayPasswordStep1Activity_ViewBinding(ForgetPayPasswordStep1Activity target) {
    // Looks views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPayPasswordStep1Activity_ViewBinding(final ForgetPayPasswordStep1Activity target,
      View source) {
    this.target = target;

    View view;
    // The phone and code views are bound as fields only, with no listener.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.tvVerifyCode = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvVerifyCode, "field 'tvVerifyCode'", TextView.class);
    // The send button is both a field, which the countdown and color changes use, and a click
    // source.
    view = Utils.findRequiredView(source, com.company.project.R.id.getPhoneCodeBtn, "field 'getPhoneCodeBtn' and method 'onClick'");
    target.getPhoneCodeBtn = Utils.castView(view, com.company.project.R.id.getPhoneCodeBtn, "field 'getPhoneCodeBtn'", Button.class);
    getPhoneCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The submit button is bound only for clicks and is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, com.company.project.R.id.btSubmit, "method 'onClick'");
    btSubmitView = view;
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
    ForgetPayPasswordStep1Activity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.tvVerifyCode = null;
    target.getPhoneCodeBtn = null;

    // Detaching the listeners stops the buttons from reaching the activity after unbinding.
    getPhoneCodeBtnView.setOnClickListener(null);
    getPhoneCodeBtnView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
