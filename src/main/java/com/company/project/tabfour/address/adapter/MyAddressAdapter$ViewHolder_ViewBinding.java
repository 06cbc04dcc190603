/*
 * Looks up the seven views of an address row in the source view and stores them in the holder's
 * public fields, then nulls them again on unbind. Each lookup raises an error naming the field
 * when its id is absent or the view has another type, so the row layout must contain every id used
 * here. Unbind may run only once.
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

public class MyAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyAddressAdapter.ViewHolder target;

  @UiThread
  public MyAddressAdapter$ViewHolder_ViewBinding(MyAddressAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted text only describes the field in the error raised when the view is missing or of
    // the wrong type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvAddressDetail, "field 'tvAddressDetail'", TextView.class);
    target.lvDefaultIcon = Utils.findRequiredViewAsType(source, com.company.project.R.id.lvDefaultIcon, "field 'lvDefaultIcon'", ImageView.class);
    target.llSetAddressDefault = Utils.findRequiredView(source, com.company.project.R.id.llSetAddressDefault, "field 'llSetAddressDefault'");
    target.llSetAddressEdit = Utils.findRequiredView(source, com.company.project.R.id.llSetAddressEdit, "field 'llSetAddressEdit'");
    target.llSetAddressDelete = Utils.findRequiredView(source, com.company.project.R.id.llSetAddressDelete, "field 'llSetAddressDelete'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before nulling the fields makes a second call fail at the check below
    // instead of repeating the work.
    MyAddressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddressDetail = null;
    target.lvDefaultIcon = null;
    target.llSetAddressDefault = null;
    target.llSetAddressEdit = null;
    target.llSetAddressDelete = null;
  }
}
