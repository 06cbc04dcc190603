/*
 * Wires AddBigCompanyBySelfActivity's views and its two click targets from the inflated layout.
 * The constructor assigns six view fields and attaches debounced listeners to the barcode icon and
 * the submit button, both forwarding to the activity's onClick. unbind nulls the fields, detaches
 * both listeners and drops the view references. The one-argument constructor looks inside the
 * window's decor view, so it relies on setContentView having run.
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

public class AddBigCompanyBySelfActivity_ViewBinding implements Unbinder {
  private AddBigCompanyBySelfActivity target;

  /**
   * The two click views are kept because unbind must remove their listeners; the submit button has
   * no field on the activity.
   */
  private View ivBarCodeView;

  private View submitButtonView;

  @UiThread
  public AddBigCompanyBySelfActivity_ViewBinding(AddBigCompanyBySelfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBigCompanyBySelfActivity_ViewBinding(final AddBigCompanyBySelfActivity target,
      View source) {
    this.target = target;

    View view;
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etNo = Utils.findRequiredViewAsType(source, R.id.etNo, "field 'etNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivBarCode, "field 'ivBarCode' and method 'onClick'");
    target.ivBarCode = Utils.castView(view, R.id.ivBarCode, "field 'ivBarCode'", ImageView.class);
    ivBarCodeView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap does not trigger onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLLOrderVerify = Utils.findRequiredViewAsType(source, R.id.ll_order_verify, "field 'mLLOrderVerify'", LinearLayout.class);
    target.etOrderNo = Utils.findRequiredViewAsType(source, R.id.etOrderNo, "field 'etOrderNo'", EditText.class);
    // Looked up with findRequiredView alone, since the activity keeps no field for this button.
    view = Utils.findRequiredView(source, com.company.project.R.id.btSubmit, "method 'onClick'");
    submitButtonView = view;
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
    AddBigCompanyBySelfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etPhone = null;
    target.etNo = null;
    target.ivBarCode = null;
    target.mLLOrderVerify = null;
    target.etOrderNo = null;

    // Removing the listeners stops a later click from calling onClick on an activity whose view
    // fields are now null.
    ivBarCodeView.setOnClickListener(null);
    ivBarCodeView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
