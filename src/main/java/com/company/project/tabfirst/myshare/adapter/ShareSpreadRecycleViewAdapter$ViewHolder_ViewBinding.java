/*
 * Connects a ShareSpreadRecycleViewAdapter row holder to its picIv image and nameTv text found
 * under the row's root view. unbind clears both fields and may run only once.
 */
package com.company.project.tabfirst.myshare.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class ShareSpreadRecycleViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShareSpreadRecycleViewAdapter.ViewHolder target;

  @UiThread public ShareSpreadRecycleViewAdapter$ViewHolder_ViewBinding(ShareSpreadRecycleViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups are required: if either id is missing from the row layout, binding fails at once
    // rather than leaving a null field.
    target.picIv = Utils.findRequiredViewAsType(source, R.id.picIv, "field 'picIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    ShareSpreadRecycleViewAdapter.ViewHolder target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picIv = null;
    target.nameTv = null;
  }
}
