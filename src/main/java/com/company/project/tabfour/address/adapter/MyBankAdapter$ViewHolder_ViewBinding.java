/*
 * Finds the container, logo, bank name, card type and card number views of a bank card row in the
 * source view, assigns them to the holder and nulls them on unbind. A missing id or a view of
 * another type raises an error that names the field, and a second unbind throws because the target
 * is already cleared.
 */
package com.company.project.tabfour.address.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class MyBankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyBankAdapter.ViewHolder target;

  @UiThread
  public MyBankAdapter$ViewHolder_ViewBinding(MyBankAdapter.ViewHolder target, View source) {
    this.target = target;

    // itemView is taken as a plain View since the adapter only sets its background colour.
    target.itemView = Utils.findRequiredView(source, R.id.itemView, "field 'itemView'");
    target.bankLogoIv = Utils.findRequiredViewAsType(source, com.company.project.R.id.bankLogoIv, "field 'bankLogoIv'", ImageView.class);
    target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.bankNameTv, "field 'bankNameTv'", TextView.class);
    target.bankCardTypeTv = Utils.findRequiredViewAsType(source, com.company.project.R.id.bankCardTypeTv, "field 'bankCardTypeTv'", TextView.class);
    target.bankCardNumTv = Utils.findRequiredViewAsType(source, com.company.project.R.id.bankCardNumTv, "field 'bankCardNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.bankLogoIv = null;
    target.bankNameTv = null;
    target.bankCardTypeTv = null;
    target.bankCardNumTv = null;
  }
}
