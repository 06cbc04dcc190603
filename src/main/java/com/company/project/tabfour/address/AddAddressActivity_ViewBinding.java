/*
 * Connects the four EditText fields of AddAddressActivity to views in its layout. It routes clicks
 * on the region field, the region row and the submit button to the activity's onClick, and unbind
 * undoes both. The one-argument constructor searches the activity's decor view, while the
 * two-argument one searches any given root view. Every lookup is required, so a missing id or
 * wrong view type fails at bind time.
 */
package com.company.project.tabfour.address;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.project.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View regionView;

  private View addressRegionView;

  private View submitView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.etConsignee = Utils.findRequiredViewAsType(source, R.id.etConsignee, "field 'etConsignee'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    // etRegion is both a bound field and a click source, so the view is found once, cast for the
    // field and kept for later listener removal.
    view = Utils.findRequiredView(source, R.id.etRegion, "field 'etRegion' and method 'onClick'");
    target.etRegion = Utils.castView(view, R.id.etRegion, "field 'etRegion'", EditText.class);
    regionView = view;
    // The debouncing listener collapses rapid repeated taps, so a quick double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.etAddressDetail, "field 'etAddressDetail'", EditText.class);
    addressRegionView = Utils.findRequiredView(source, R.id.llAddressRegion, "method 'onClick'");
    addressRegionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    AddAddressActivity target = this.target;
    // unbind may run only once; a second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etConsignee = null;
    target.etPhone = null;
    target.etRegion = null;
    target.etAddressDetail = null;

    // Each listener is removed so the views no longer reference the activity through these
    // callbacks.
    regionView.setOnClickListener(null);
    regionView = null;
    addressRegionView.setOnClickListener(null);
    addressRegionView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
