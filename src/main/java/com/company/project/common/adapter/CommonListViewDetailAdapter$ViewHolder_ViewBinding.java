/*
 * Fills the five view fields of a CommonListViewDetailAdapter.ViewHolder from a row view and
 * clears them again. Each view is looked up by id. The TextView and ImageView fields are checked
 * against their type, while llValue is kept as a plain View. unbind nulls target first, so a
 * second call throws IllegalStateException.
 */
package com.company.project.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class CommonListViewDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommonListViewDetailAdapter.ViewHolder target;

  @UiThread
  public CommonListViewDetailAdapter$ViewHolder_ViewBinding(CommonListViewDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted description when its id is missing from the row view, so
    // the layout and these fields must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTitleValue1 = Utils.findRequiredViewAsType(source, R.id.tvTitleValue1, "field 'tvTitleValue1'", TextView.class);
    target.llValue = Utils.findRequiredView(source, R.id.llValue, "field 'llValue'");
    target.tvTitleValue = Utils.findRequiredViewAsType(source, R.id.tvTitleValue, "field 'tvTitleValue'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonListViewDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitleValue1 = null;
    target.llValue = null;
    target.tvTitleValue = null;
    target.ivArrow = null;
  }
}
