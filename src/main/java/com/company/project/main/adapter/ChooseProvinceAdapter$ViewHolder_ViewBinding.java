/*
 * Binds a ChooseProvinceAdapter.ViewHolder to its row layout. The constructor finds the name and
 * arrow views in the row. unbind nulls them after checking that it has not already run.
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

public class ChooseProvinceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is set to null by unbind.
   */
  private ChooseProvinceAdapter.ViewHolder target;

  @UiThread
  public ChooseProvinceAdapter$ViewHolder_ViewBinding(ChooseProvinceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, com.company.project.R.id.ivArrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseProvinceAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivArrow = null;
  }
}
