/*
 * Binds a ChooseCityAdapter.ViewHolder to its row layout. The constructor finds the name and arrow
 * views in the inflated row and assigns them to the holder. unbind clears both fields.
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

public class ChooseCityAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null after unbind, which marks the binding as released.
   */
  private ChooseCityAdapter.ViewHolder target;

  @UiThread
  public ChooseCityAdapter$ViewHolder_ViewBinding(ChooseCityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, com.company.project.R.id.ivArrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCityAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws on the second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivArrow = null;
  }
}
