/*
 * Binds SetPayPasswordActivity's four annotated fields to views found by id under a root view, and
 * sets them back to null on unbind. The one-argument constructor uses the activity window's decor
 * view as that root. A second unbind throws IllegalStateException.
 */
package com.company.project.tabfour.more;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.common.view.PayPsdInputView;
import com.company.project.common.view.keyboard.widget.VirtualKeyboardView;
import com.company.project.R;

import butterknife.internal.Utils;

public class SetPayPasswordActivity_ViewBinding implements Unbinder {
  private SetPayPasswordActivity target;

  @UiThread
  public SetPayPasswordActivity_ViewBinding(SetPayPasswordActivity target) {
    // The decor view lets ids resolve anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPayPasswordActivity_ViewBinding(SetPayPasswordActivity target, View source) {
    this.target = target;

    // Each lookup fails fast if the id is missing or the view has another type, naming the field
    // in the message.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.passwordInputView = Utils.findRequiredViewAsType(source, com.company.project.R.id.password, "field 'passwordInputView'", PayPsdInputView.class);
    target.tvErrorStatus = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvErrorStatus, "field 'tvErrorStatus'", TextView.class);
    target.virtualKeyboardView = Utils.findRequiredViewAsType(source, com.company.project.R.id.virtualKeyboardView, "field 'virtualKeyboardView'", VirtualKeyboardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPayPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks the bindings as released, so a repeat call hits the check above.
    this.target = null;

    target.tvStatus = null;
    target.passwordInputView = null;
    target.tvErrorStatus = null;
    target.virtualKeyboardView = null;
  }
}
