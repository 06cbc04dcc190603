/*
 * Fills the four views of a merchandise list row holder (ivIcon, tvName, propDetail and tvPrice)
 * from the row view, and sets all four back to null on unbind.
 */
package com.company.project.tabfirst.merchandise.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.project.R;

public class MerchandiseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MerchandiseListAdapter.ViewHolder target;

  @UiThread
  public MerchandiseListAdapter$ViewHolder_ViewBinding(MerchandiseListAdapter.ViewHolder target,
      View source) {
    this.target = target;
     target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'",ImageView.class);
    // tvName is looked up by its fully qualified R id, which names the same resource class as the
    // imported R.
    target.tvName = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvName, "field 'tvName'",TextView.class);
      target.propDetail = Utils.findRequiredViewAsType(source, R.id.propDetail, "field 'propDetail'",TextView.class);
   target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'",TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchandiseListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first sets target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
     target.propDetail = null;
   target.tvPrice = null;
  }
}
