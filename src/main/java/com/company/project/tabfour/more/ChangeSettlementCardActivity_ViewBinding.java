/*
 * Connects ChangeSettlementCardActivity's views to its fields and its click handler. The
 * constructor looks up every view in source and assigns the six annotated fields. It attaches a
 * debouncing click listener to eight views, and every listener forwards to target.onClick. unbind
 * reverses all of this: it nulls the activity's view fields, detaches each listener and drops the
 * saved views. It may run only once per binding.
 */
package com.company.project.tabfour.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.project.R;

public class ChangeSettlementCardActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private ChangeSettlementCardActivity target;

  /**
   * This and the following View fields keep each clickable view so unbind can detach its listener
   * later.
   */
  private View abRightView;

  private View tvBankView;

  private View tvBankAddressView;

  private View tvBankNetView;

  private View ivChooseBankView;

  private View ivChooseBankAddressView;

  private View ivChooseBankNetView;

  private View btnSubmitView;

  @UiThread
  public ChangeSettlementCardActivity_ViewBinding(ChangeSettlementCardActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeSettlementCardActivity_ViewBinding(final ChangeSettlementCardActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method in the description string
    // if the layout lacks this id. castView checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.ab_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.ab_right, "field 'ivRight'", ImageView.class);
    abRightView = view;
    // DebouncingOnClickListener suppresses a click that arrives right after another click it
    // handled, so a double tap does not start two pickers or two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The name and card number views are bound as fields only; tapping them does nothing.
    target.tvPersonName = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvPersonName, "field 'tvPersonName'", TextView.class);
    target.tvBankCard = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvBankCard, "field 'tvBankCard'", TextView.class);
    view = Utils.findRequiredView(source, com.company.project.R.id.tvBank, "field 'tvBank' and method 'onClick'");
    target.tvBank = Utils.castView(view, com.company.project.R.id.tvBank, "field 'tvBank'", TextView.class);
    tvBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.company.project.R.id.tvBankAddress, "field 'tvBankAddress' and method 'onClick'");
    target.tvBankAddress = Utils.castView(view, com.company.project.R.id.tvBankAddress, "field 'tvBankAddress'", TextView.class);
    tvBankAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.company.project.R.id.tvBankNet, "field 'tvBankNet' and method 'onClick'");
    target.tvBankNet = Utils.castView(view, com.company.project.R.id.tvBankNet, "field 'tvBankNet'", TextView.class);
    tvBankNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three icons are not fields of the activity. They are kept here only so their listeners
    // can be set now and removed in unbind.
    view = Utils.findRequiredView(source, com.company.project.R.id.ivChooseBank, "method 'onClick'");
    ivChooseBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.company.project.R.id.ivChooseBankAddress, "method 'onClick'");
    ivChooseBankAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.company.project.R.id.ivChooseBankNet, "method 'onClick'");
    ivChooseBankNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The submit button is bound only for clicks; the activity never reads it as a field.
    view = Utils.findRequiredView(source, com.company.project.R.id.btnSubmit, "method 'onClick'");
    btnSubmitView = view;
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
    ChangeSettlementCardActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references so its views are no longer reachable through those fields
    // after unbinding.
    target.ivRight = null;
    target.tvPersonName = null;
    target.tvBankCard = null;
    target.tvBank = null;
    target.tvBankAddress = null;
    target.tvBankNet = null;

    // Removing each listener breaks the link from the view back to target through the anonymous
    // listener class.
    abRightView.setOnClickListener(null);
    abRightView = null;
    tvBankView.setOnClickListener(null);
    tvBankView = null;
    tvBankAddressView.setOnClickListener(null);
    tvBankAddressView = null;
    tvBankNetView.setOnClickListener(null);
    tvBankNetView = null;
    ivChooseBankView.setOnClickListener(null);
    ivChooseBankView = null;
    ivChooseBankAddressView.setOnClickListener(null);
    ivChooseBankAddressView = null;
    ivChooseBankNetView.setOnClickListener(null);
    ivChooseBankNetView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
