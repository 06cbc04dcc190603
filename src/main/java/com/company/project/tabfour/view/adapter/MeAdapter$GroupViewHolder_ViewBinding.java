/*
 * Sets and clears the groupText field of a MeAdapter.GroupViewHolder using the tv_menu_title view
 * of its row. The constructor does the required lookup. unbind can run once, because it drops the
 * target reference and throws on any later call.
 */
package com.company.project.tabfour.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class MeAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private MeAdapter.GroupViewHolder target;

  @UiThread
  public MeAdapter$GroupViewHolder_ViewBinding(MeAdapter.GroupViewHolder target, View source) {
    this.target = target;

    // The lookup fails if the inflated layout lacks tv_menu_title or holds a non-TextView there.
    target.groupText = Utils.findRequiredViewAsType(source, R.id.tv_menu_title, "field 'groupText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupText = null;
  }
}
