/*
 * Unbinder that ButterKnife locates by name for CompanyPos1DetailAdapter.ViewHolder. The
 * constructor writes tvTitle and tvContent into the holder, and unbind sets them back to null.
 */
package com.company.project.tabfirst.company.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

/**
 * Binds the title and content of a detail row; a missing id or wrong widget type fails while
 * binding.
 */
public class CompanyPos1DetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private CompanyPos1DetailAdapter.ViewHolder target;

  @UiThread
  public CompanyPos1DetailAdapter$ViewHolder_ViewBinding(CompanyPos1DetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyPos1DetailAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer references the row's views.
    target.tvTitle = null;
    target.tvContent = null;
  }
}
