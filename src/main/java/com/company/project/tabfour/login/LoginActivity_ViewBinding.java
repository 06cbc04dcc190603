/*
 * Wires LoginActivity's views to its fields and sends clicks on five views to the activity's
 * single onClick(View), then undoes both on unbind. The constructor looks up each id under the
 * source view, fills the five view fields the activity reads, and keeps a private reference to
 * every clickable view so unbind can detach its listener later. Every lookup is required, so a
 * layout missing any of these ids fails with an exception during construction. unbind clears
 * everything once, and a second call throws.
 */
package com.company.project.tabfour.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private LoginActivity target;

  private View clearAccountView;

  private View passwordEyeView;

  private View loginView;

  private View forgetPsdView;

  private View registView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so every bound id must be somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    // This view needs both a field and a listener, so it is found once as a plain View and then
    // cast, and the same reference is kept in clearAccountView.
    view = Utils.findRequiredView(source, R.id.ivLoginAccountClear, "field 'ivLoginAccountClear' and method 'onClick'");
    target.ivLoginAccountClear = Utils.castView(view, R.id.ivLoginAccountClear, "field 'ivLoginAccountClear'", ImageView.class);
    clearAccountView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // reaches onClick once; the activity tells the views apart by p's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPasswordEye, "field 'ivPasswordEye' and method 'onClick'");
    target.ivPasswordEye = Utils.castView(view, R.id.ivPasswordEye, "field 'ivPasswordEye'", ImageView.class);
    passwordEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    // The login, forgot-password and register views only get a listener; no activity field holds
    // them, so these private fields are their only reference here.
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgetPsd, "method 'onClick'");
    forgetPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegist, "method 'onClick'");
    registView = view;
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
    LoginActivity target = this.target;
    // Copying to a local and nulling this.target first makes a second unbind fail fast instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.etAccount = null;
    target.etPassword = null;
    target.ivLoginAccountClear = null;
    target.ivPasswordEye = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture the activity.
    clearAccountView.setOnClickListener(null);
    clearAccountView = null;
    passwordEyeView.setOnClickListener(null);
    passwordEyeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    forgetPsdView.setOnClickListener(null);
    forgetPsdView = null;
    registView.setOnClickListener(null);
    registView = null;
  }
}
