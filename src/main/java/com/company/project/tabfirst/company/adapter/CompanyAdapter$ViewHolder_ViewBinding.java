/*
 * Binds a CompanyAdapter.ViewHolder to the views of one company row via ButterKnife. The
 * constructor looks up nine views in the source view, eight as TextView and llyXDB as a plain
 * View, and unbind() nulls the same nine fields.
 */
package com.company.project.tabfirst.company.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class CompanyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanyAdapter.ViewHolder target;

  @UiThread
  public CompanyAdapter$ViewHolder_ViewBinding(CompanyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvContact, "field 'tvContact'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvNo, "field 'tvNo'", TextView.class);
    target.tvsFDB = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvsFDB, "field 'tvsFDB'", TextView.class);
    target.tvyXDB = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvyXDB, "field 'tvyXDB'", TextView.class);
    // llyXDB is fetched without a type check because the holder only toggles its visibility, which
    // any View supports.
    target.llyXDB = Utils.findRequiredView(source, com.company.project.R.id.llyXDB, "field 'llyXDB'");
    target.tvEdit = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvEdit, "field 'tvEdit'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvCopy, "field 'tvCopy'", TextView.class);
    // The holder field deviceNum is bound to the id device_num, so renaming either side must keep
    // this mapping.
    target.deviceNum = Utils.findRequiredViewAsType(source, com.company.project.R.id.device_num, "field 'deviceNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAdapter.ViewHolder target = this.target;
    // unbind() may run once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvContact = null;
    target.tvNo = null;
    target.tvsFDB = null;
    target.tvyXDB = null;
    target.llyXDB = null;
    target.tvEdit = null;
    target.tvCopy = null;
    target.deviceNum = null;
  }
}
