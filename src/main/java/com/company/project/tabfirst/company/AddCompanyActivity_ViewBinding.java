/*
 * Wires AddCompanyActivity's fields and click handlers to the views of its layout using
 * ButterKnife, and clears them again in unbind. The scan icon and the submit button both forward
 * clicks to the activity's onClick, which switches on the view id.
 */
package com.company.project.tabfirst.company;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.project.R;

public class AddCompanyActivity_ViewBinding implements Unbinder {
  private AddCompanyActivity target;

  private View ivBarCodeView;

  private View submitView;

  @UiThread
  public AddCompanyActivity_ViewBinding(AddCompanyActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCompanyActivity_ViewBinding(final AddCompanyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist and have the given type. A missing or mismatched view
    // fails binding with an exception naming the field.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etNo = Utils.findRequiredViewAsType(source, R.id.etNo, "field 'etNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivBarCode, "field 'ivBarCode' and method 'onClick'");
    target.ivBarCode = Utils.castView(view, R.id.ivBarCode, "field 'ivBarCode'", ImageView.class);
    ivBarCodeView = view;
    // The debouncing listener drops repeated clicks that arrive together, so a fast double tap
    // does not open the scanner or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLLOrderVerify = Utils.findRequiredViewAsType(source, R.id.ll_order_verify, "field 'mLLOrderVerify'", LinearLayout.class);
    target.etOrderNo = Utils.findRequiredViewAsType(source, R.id.etOrderNo, "field 'etOrderNo'", EditText.class);
    view = Utils.findRequiredView(source, com.company.project.R.id.btSubmit, "method 'onClick'");
    submitView = view;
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
    AddCompanyActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etPhone = null;
    target.etNo = null;
    target.ivBarCode = null;
    target.mLLOrderVerify = null;
    target.etOrderNo = null;

    ivBarCodeView.setOnClickListener(null);
    ivBarCodeView = null;
    // submitView is kept because the activity has no field for the submit button. This reference
    // is the only way to remove its listener.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
