/*
 * Connects a GoodsHomeAdapter.ViewHolder to the views in one row layout and later disconnects it.
 * The constructor keeps the holder in target and fills its three view fields. unbind nulls those
 * fields and target, so each binding can be released once.
 */
package com.company.project.tabfirst.pos.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.project.R;

public class GoodsHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsHomeAdapter.ViewHolder target;

  @UiThread
  public GoodsHomeAdapter$ViewHolder_ViewBinding(GoodsHomeAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and puts
    // the quoted field name into that error message.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsHomeAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvPrice = null;
  }
}
