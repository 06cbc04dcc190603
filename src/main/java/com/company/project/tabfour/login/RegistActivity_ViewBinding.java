/*
 * Binds RegistActivity's nine view fields from the activity's view tree and points five clickable
 * views at its onClick(View), which switches on the tapped view's id. Views that are both fields
 * and click targets are found once, cast for the field, and kept privately along with the
 * listener-only views so unbind can strip their listeners. Every lookup is required, so a layout
 * missing any id fails at construction. unbind clears the fields and listeners once, and calling
 * it again throws.
 */
package com.company.project.tabfour.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * Set at construction and nulled by unbind; null means the bindings are gone.
   */
  private RegistActivity target;

  private View captchaView;

  private View passwordEyeView;

  private View getPhoneCodeView;

  private View registXyView;

  private View registBtnView;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // The decor view is the search root, so all ids must be inside the activity's window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCaptchaCode = Utils.findRequiredViewAsType(source, R.id.etCaptchaCode, "field 'etCaptchaCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lvCaptchaCode, "field 'lvCaptchaCode' and method 'onClick'");
    target.lvCaptchaCode = Utils.castView(view, R.id.lvCaptchaCode, "field 'lvCaptchaCode'", ImageView.class);
    captchaView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap on
    // the captcha triggers a single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.etPhoneCode, "field 'etPhoneCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivPasswordEye, "field 'ivPasswordEye' and method 'onClick'");
    target.ivPasswordEye = Utils.castView(view, R.id.ivPasswordEye, "field 'ivPasswordEye'", ImageView.class);
    passwordEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    target.etInvitAccount = Utils.findRequiredViewAsType(source, R.id.etInvitAccount, "field 'etInvitAccount'", EditText.class);
    target.rememberCb = Utils.findRequiredViewAsType(source, R.id.rememberCb, "field 'rememberCb'", CheckBox.class);
    view = Utils.findRequiredView(source, com.company.project.R.id.getPhoneCodeBtn, "field 'getPhoneCodeBtn' and method 'onClick'");
    // The cast to Button must match the field's type in RegistActivity, or construction fails with
    // an error naming this id and field.
    target.getPhoneCodeBtn = Utils.castView(view, com.company.project.R.id.getPhoneCodeBtn, "field 'getPhoneCodeBtn'", Button.class);
    getPhoneCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    // The agreement text and the register button have no field, only a listener, so these private
    // fields are their only reference.
    view = Utils.findRequiredView(source, R.id.registXyTv, "method 'onClick'");
    registXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.registBtn, "method 'onClick'");
    registBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistActivity target = this.target;
    // Reading into a local and clearing this.target first makes a repeated unbind throw instead of
    // nulling the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCaptchaCode = null;
    target.lvCaptchaCode = null;
    target.etPhoneCode = null;
    target.etPassword = null;
    target.ivPasswordEye = null;
    target.etInvitAccount = null;
    target.rememberCb = null;
    target.getPhoneCodeBtn = null;

    // Detaching each listener before dropping the reference stops the views from keeping the
    // activity reachable through the anonymous listeners.
    captchaView.setOnClickListener(null);
    captchaView = null;
    passwordEyeView.setOnClickListener(null);
    passwordEyeView = null;
    getPhoneCodeView.setOnClickListener(null);
    getPhoneCodeView = null;
    registXyView.setOnClickListener(null);
    registXyView = null;
    registBtnView.setOnClickListener(null);
    registBtnView = null;
  }
}
