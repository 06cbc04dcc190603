/*
 * Connects the eight view fields of a ShoppingCardAdapter.ViewHolder to children of one row view,
 * and later disconnects them. The holder's constructor calls ButterKnife.bind, which creates this
 * binding. The constructor here finds each id and throws if a view is missing, and unbind nulls
 * the same fields once, failing on any later call.
 */
package com.company.project.tabfour.shopping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.project.R;

public class ShoppingCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShoppingCardAdapter.ViewHolder target;

  @UiThread
  public ShoppingCardAdapter$ViewHolder_ViewBinding(ShoppingCardAdapter.ViewHolder target,
      View source) {
    // Kept so unbind can reach the holder; it becomes null after the first unbind.
    this.target = target;

    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvName, "field 'tvName'", TextView.class);
    target.propDetail = Utils.findRequiredViewAsType(source, R.id.propDetail, "field 'propDetail'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.move = Utils.findRequiredViewAsType(source, R.id.move, "field 'move'", TextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", TextView.class);
    // Only these eight views are looked up, matching the eight @BindView fields of
    // ShoppingCardAdapter.ViewHolder.
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCardAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran on this instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.ivIcon = null;
    target.tvName = null;
    target.propDetail = null;
    target.tvPrice = null;
    target.move = null;
    target.quantity = null;
    target.add = null;
  }
}
