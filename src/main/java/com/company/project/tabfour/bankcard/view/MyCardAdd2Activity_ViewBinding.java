/*
 * Wires MyCardAdd2Activity to its layout in the ButterKnife style. The constructor looks up seven
 * views by id and stores them in the activity's fields. It also attaches debouncing click
 * listeners to six clickable views, and each of those listeners forwards to the activity's single
 * onClick(View). The six clicked views are also kept in this object's own fields so unbind() can
 * later detach their listeners. unbind() reverses the constructor, nulling the activity fields and
 * the listeners, and may run only once per binding.
 */
package com.company.project.tabfour.bankcard.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.project.R;

public class MyCardAdd2Activity_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind(); a null value here marks the binding as already cleared.
   */
  private MyCardAdd2Activity target;

  /**
   * Clickable views held only so unbind() can remove their listeners; each one is null after
   * unbind().
   */
  private View viewOpenCardAddress;

  private View viewOpenCardBank;

  private View viewBindBtn;

  private View viewAgreenProtocolLayout;

  private View viewProtocolTv;

  private View viewPhoneTipIv;

  @UiThread
  public MyCardAdd2Activity_ViewBinding(MyCardAdd2Activity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardAdd2Activity_ViewBinding(final MyCardAdd2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.bankNameTv, "field 'bankNameTv'", TextView.class);
    target.cardTypeTv = Utils.findRequiredViewAsType(source, R.id.cardTypeTv, "field 'cardTypeTv'", TextView.class);
    target.idnumberEt = Utils.findRequiredViewAsType(source, R.id.idnumberEt, "field 'idnumberEt'", EditText.class);
    target.phoneNumberEt = Utils.findRequiredViewAsType(source, R.id.phoneNumberEt,
        "field 'phoneNumberEt'", EditText.class);
    target.protocolIv = Utils.findRequiredViewAsType(source, R.id.protocolIv, "field 'protocolIv'",
        ImageView.class);
    // The view with id tvOpenCardAddress fills the activity field tvBankAddress and also gets a
    // click listener, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tvOpenCardAddress,
        "field 'tvBankAddress' and method 'onClick'");
    target.tvBankAddress = Utils.castView(view, R.id.tvOpenCardAddress, "field 'tvBankAddress'",
        TextView.class);
    viewOpenCardAddress = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread has run its
    // re-enable step, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOpenCardBank,
        "field 'tvOpenBank' and method 'onClick'");
    target.tvOpenBank = Utils.castView(view, R.id.tvOpenCardBank, "field 'tvOpenBank'", TextView.class);
    viewOpenCardBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // bindBtn, agreenProtocolLayout, protocolTv and phoneTipIv are click targets only; the
    // activity holds no field for them, and onClick must tell them apart by v.getId().
    view = Utils.findRequiredView(source, R.id.bindBtn, "method 'onClick'");
    viewBindBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreenProtocolLayout, "method 'onClick'");
    viewAgreenProtocolLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocolTv, "method 'onClick'");
    viewProtocolTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneTipIv, "method 'onClick'");
    viewPhoneTipIv = view;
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
    MyCardAdd2Activity target = this.target;
    // A second unbind() fails here instead of going on to dereference fields that were already
    // nulled.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.bankNameTv = null;
    target.cardTypeTv = null;
    target.idnumberEt = null;
    target.phoneNumberEt = null;
    target.protocolIv = null;
    target.tvBankAddress = null;
    target.tvOpenBank = null;

    // Listeners are detached before the references are dropped, so a later click cannot reach the
    // activity through this binding.
    viewOpenCardAddress.setOnClickListener(null);
    viewOpenCardAddress = null;
    viewOpenCardBank.setOnClickListener(null);
    viewOpenCardBank = null;
    viewBindBtn.setOnClickListener(null);
    viewBindBtn = null;
    viewAgreenProtocolLayout.setOnClickListener(null);
    viewAgreenProtocolLayout = null;
    viewProtocolTv.setOnClickListener(null);
    viewProtocolTv = null;
    viewPhoneTipIv.setOnClickListener(null);
    viewPhoneTipIv = null;
  }
}
