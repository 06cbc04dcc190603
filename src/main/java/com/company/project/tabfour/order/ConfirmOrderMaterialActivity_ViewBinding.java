/*
 * Connects ConfirmOrderMaterialActivity to its layout. Each annotated view is looked up by id
 * under the source root and stored in the activity's public field, and llAddress and
 * tvConfirmOrder get click listeners that call the activity's onClick. unbind can run once: it
 * clears those fields and listeners, and a second call throws IllegalStateException.
 */
package com.company.project.tabfour.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.project.R;

public class ConfirmOrderMaterialActivity_ViewBinding implements Unbinder {
  private ConfirmOrderMaterialActivity target;

  private View llAddressView;

  private View tvConfirmOrderView;

  @UiThread
  public ConfirmOrderMaterialActivity_ViewBinding(ConfirmOrderMaterialActivity target) {
    // The decor view is the lookup root, so setContentView must already have run, as it does
    // before ButterKnife.bind in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderMaterialActivity_ViewBinding(final ConfirmOrderMaterialActivity target,
                                                  View source) {
    this.target = target;

    View view;
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tvPrice1, "field 'tvPrice1'", TextView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tvPersonName, "field 'tvPersonName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // The RecyclerView must exist under this id; loadOrderData sets its adapter and layout manager
    // right after binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.shopTotal = Utils.findRequiredViewAsType(source, R.id.shop_total, "field 'shopTotal'", TextView.class);
    target.fee = Utils.findRequiredViewAsType(source, R.id.fee, "field 'fee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llAddress, "method 'onClick'");
    // Kept so unbind can detach its listener.
    llAddressView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirmOrder, "method 'onClick'");
    tvConfirmOrderView = view;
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
    ConfirmOrderMaterialActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice1 = null;
    target.tvPersonName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.recyclerView = null;
    target.shopTotal = null;
    target.fee = null;

    // Detaching the listeners stops these views from calling onClick on the activity after unbind.
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    tvConfirmOrderView.setOnClickListener(null);
    tvConfirmOrderView = null;
  }
}
