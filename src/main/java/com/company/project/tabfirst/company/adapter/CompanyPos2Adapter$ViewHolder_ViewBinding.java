/*
 * Unbinder that ButterKnife locates by name for CompanyPos2Adapter.ViewHolder. The constructor
 * looks up the five texts and the tvEdit and tvCopy buttons in the row and stores them in the
 * holder's public fields; unbind nulls all seven.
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
 * Binds the big-POS row's texts and its edit and copy buttons; a missing id or wrong widget type
 * fails while binding.
 */
public class CompanyPos2Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as released.
   */
  private CompanyPos2Adapter.ViewHolder target;

  @UiThread
  public CompanyPos2Adapter$ViewHolder_ViewBinding(CompanyPos2Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'tvContact'", TextView.class);
    target.tvSN = Utils.findRequiredViewAsType(source, R.id.tvSN, "field 'tvSN'", TextView.class);
    target.tvCompanySN = Utils.findRequiredViewAsType(source, R.id.tvCompanySN, "field 'tvCompanySN'", TextView.class);
    // tvEdit and tvCopy must be TextViews in the layout too, since CompanyPos2Adapter attaches its
    // click listeners to them.
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tvCopy, "field 'tvCopy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyPos2Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind throws above.
    this.target = null;

    target.tvStatus = null;
    target.tvName = null;
    target.tvContact = null;
    target.tvSN = null;
    target.tvCompanySN = null;
    target.tvEdit = null;
    target.tvCopy = null;
  }
}
