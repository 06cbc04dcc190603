/*
 * Binds ReceiptPayActivity's amount text, receiver name text and QR image view, plus the save
 * button's click handling. The save button's listener calls both of the activity's onClick
 * overloads, first with the view and then with no argument. The button is kept in a field so
 * unbind can detach the listener after clearing the activity's fields. Calling unbind a second
 * time throws.
 */
package com.company.project.tabfirst.receipt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReceiptPayActivity_ViewBinding implements Unbinder {
  private ReceiptPayActivity target;

  private View saveView;

  @UiThread
  public ReceiptPayActivity_ViewBinding(ReceiptPayActivity target) {
    // The decor view of the activity's window is the search root for the one-argument form.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptPayActivity_ViewBinding(final ReceiptPayActivity target, View source) {
    this.target = target;

    View view;
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.receiverNameTv = Utils.findRequiredViewAsType(source, R.id.receiverNameTv, "field 'receiverNameTv'", TextView.class);
    target.payCodeIv = Utils.findRequiredViewAsType(source, R.id.payCodeIv, "field 'payCodeIv'", ImageView.class);
    // The button is found once and shared by both annotated methods, as its description string
    // shows.
    view = Utils.findRequiredView(source, R.id.savePicBtn, "method 'onClick' and method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each tap calls the View overload first and then the no-argument overload.
        target.onClick(v);
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyTv = null;
    target.receiverNameTv = null;
    target.payCodeIv = null;

    // Detaching the listener stops the button from holding a reference to the unbound activity.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
