/*
 * Fills the property holder's pName text view and gridButtonMenu grid from an inflated row, and
 * clears both on unbind. Each lookup must find a view of the stated type. unbind works once, then
 * throws because target has been set to null.
 */
package com.company.project.tabfirst.merchandise.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.project.R;

public class MerchandiseDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MerchandiseDetailAdapter.ViewHolder target;

  @UiThread
  public MerchandiseDetailAdapter$ViewHolder_ViewBinding(MerchandiseDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;
      target.pName = Utils.findRequiredViewAsType(source, R.id.pName, "field 'pName'",TextView.class);
      target.gridButtonMenu = Utils.findRequiredViewAsType(source, R.id.grid_button_menu, "field 'gridButtonMenu'",
        GridView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    MerchandiseDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.pName = null;
    target.gridButtonMenu = null;
  }
}
