/*
 * Assigns the five view fields of a MeAdapter.ViewHolder from its inflated row, looking each up by
 * id as a required view of the expected type. unbind drops the target and nulls all five fields so
 * the holder no longer holds its views. Calling unbind twice throws because the target is already
 * null. Any layout used with this holder must contain every one of the five ids.
 */
package com.company.project.tabfour.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class MeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeAdapter.ViewHolder target;

  @UiThread
  public MeAdapter$ViewHolder_ViewBinding(MeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    // tvBadgeNum must be filled here before the holder constructor attaches its badge to it.
    target.tvBadgeNum = Utils.findRequiredViewAsType(source, R.id.tvBadgeNum, "field 'tvBadgeNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeAdapter.ViewHolder target = this.target;
    // The first unbind consumes the target, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvValue = null;
    target.ivArrow = null;
    target.tvBadgeNum = null;
  }
}
