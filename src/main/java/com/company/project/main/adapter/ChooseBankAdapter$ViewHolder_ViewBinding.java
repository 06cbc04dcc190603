/*
 * Binds a ChooseBankAdapter.ViewHolder to its row layout. The constructor finds the icon, name and
 * arrow views in the inflated row and stores them in the holder's public fields. unbind sets them
 * back to null.
 */
package com.company.project.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class ChooseBankAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets this to null, and that is how a second unbind call is
   * detected.
   */
  private ChooseBankAdapter.ViewHolder target;

  @UiThread
  public ChooseBankAdapter$ViewHolder_ViewBinding(ChooseBankAdapter.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing from the row or the view
    // has a different type, so a layout mismatch fails when the holder is created rather than
    // later.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvName, "field 'tvName'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBankAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.ivArrow = null;
  }
}
