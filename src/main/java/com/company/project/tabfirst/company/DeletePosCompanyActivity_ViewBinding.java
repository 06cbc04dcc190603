/*
 * Wires DeletePosCompanyActivity's text views and button to views found under a root view, and
 * routes its two click targets to the activity's onClick. The code button and the submit button
 * each get a DebouncingOnClickListener that forwards to target.onClick, which drops taps that come
 * too soon after one another. References to those two views are kept only so that unbind can
 * detach their listeners. unbind nulls every bound field and throws if it is called a second time.
 */
package com.company.project.tabfirst.company;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeletePosCompanyActivity_ViewBinding implements Unbinder {
  private DeletePosCompanyActivity target;

  /**
   * Holds the code button only so that unbind can remove its click listener.
   */
  private View phoneCodeView;

  /**
   * Holds the submit button for the same reason; the activity has no field for it.
   */
  private View submitView;

  @UiThread
  public DeletePosCompanyActivity_ViewBinding(DeletePosCompanyActivity target) {
    // Uses the decor view as the lookup root, which covers the layout set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeletePosCompanyActivity_ViewBinding(final DeletePosCompanyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in the error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvSN = Utils.findRequiredViewAsType(source, R.id.tvSN, "field 'tvSN'", TextView.class);
    target.tvVerifyPhone = Utils.findRequiredViewAsType(source, R.id.tvVerifyPhone, "field 'tvVerifyPhone'", TextView.class);
    target.tvVerifyCode = Utils.findRequiredViewAsType(source, R.id.tvVerifyCode, "field 'tvVerifyCode'", TextView.class);
    View view;
    // Looked up once as a plain View and reused both for the typed field and for the click
    // listener; the message names both uses.
    view = Utils.findRequiredView(source, R.id.getPhoneCodeBtn, "field 'getPhoneCodeBtn' and method 'onClick'");
    // Checks that the found view is a Button before assigning it to the field.
    target.getPhoneCodeBtn = Utils.castView(view, R.id.getPhoneCodeBtn, "field 'getPhoneCodeBtn'", Button.class);
    phoneCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The submit button is bound only for its click, so it needs no cast.
    view = Utils.findRequiredView(source, R.id.btSubmit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeletePosCompanyActivity target = this.target;
    // The first call nulls target, so a repeated unbind fails here before touching any views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvSN = null;
    target.tvVerifyPhone = null;
    target.tvVerifyCode = null;
    target.getPhoneCodeBtn = null;

    // Detaching the listeners drops their references to target before the view references are
    // cleared.
    phoneCodeView.setOnClickListener(null);
    phoneCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
