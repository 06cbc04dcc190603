/*
 * Connects the ten view fields of an ItemListAdapter.ItemViewHolder to children of one row view,
 * and later disconnects them. The constructor finds each id under the source view with
 * ButterKnife's Utils.findRequiredViewAsType, which throws if the view is missing. unbind then
 * nulls the same fields. The two must run in that order, and unbind can succeed only once per
 * instance.
 */
package com.company.project.tabfour.shopping.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.project.R;

public class ItemListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; set to null by unbind, and that null is what marks the
   * bindings as cleared.
   */
  private ItemListAdapter.ItemViewHolder target;

  @UiThread
  public ItemListAdapter$ItemViewHolder_ViewBinding(ItemListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    // The fully qualified name refers to the same com.company.project.R class that is imported
    // above, so this resolves like the other ids.
    target.tvName = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvName, "field 'tvName'", TextView.class);
    target.propDetail = Utils.findRequiredViewAsType(source, R.id.propDetail, "field 'propDetail'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.move = Utils.findRequiredViewAsType(source, R.id.move, "field 'move'", TextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.iv_sold_out = Utils.findRequiredViewAsType(source, R.id.iv_sold_out, "field 'iv_sold_out'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be cleared first while the old holder's views are still
    // reachable for nulling below.
    ItemListAdapter.ItemViewHolder target = this.target;
    // A second unbind on the same instance lands here, because the first call left the field null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled, so the holder keeps no reference to the
    // row's views.
    target.ivCheck = null;
    target.ivIcon = null;
    target.tvName = null;
    target.propDetail = null;
    target.tvPrice = null;
    target.move = null;
    target.quantity = null;
    target.add = null;
    target.frame = null;
    target.iv_sold_out = null;
  }
}
