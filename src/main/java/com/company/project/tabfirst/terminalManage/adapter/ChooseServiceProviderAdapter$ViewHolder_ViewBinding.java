/*
 * Attaches the title, value and arrow views of a ChooseServiceProviderAdapter row to its holder's
 * fields, and detaches them again on unbind. The constructor looks up each view by id in the row
 * root. unbind must run once afterwards and clears both the target and its fields.
 */
package com.company.project.tabfirst.terminalManage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class ChooseServiceProviderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseServiceProviderAdapter.ViewHolder target;

  @UiThread
  public ChooseServiceProviderAdapter$ViewHolder_ViewBinding(
      ChooseServiceProviderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view has another type, so a layout missing any
    // of these ids fails when the row is bound.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTitleValue = Utils.findRequiredViewAsType(source, R.id.tvTitleValue, "field 'tvTitleValue'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseServiceProviderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitleValue = null;
    target.ivArrow = null;
  }
}
