/*
 * Binds the icon, name and price views of a PosHomeAdapter.ViewHolder from a row layout, with the
 * same layout ids as the goods row. Its unbind releases them again. Because target is cleared,
 * each instance can be unbound only once.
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

public class PosHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PosHomeAdapter.ViewHolder target;

  @UiThread
  public PosHomeAdapter$ViewHolder_ViewBinding(PosHomeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the layout lacks that id or holds
    // a different view type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosHomeAdapter.ViewHolder target = this.target;
    // This guard makes a repeated unbind throw instead of clearing an already empty holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvPrice = null;
  }
}
