/*
 * Binds a CompanyBigPosAdapter.ViewHolder to one big-POS row through ButterKnife. The constructor
 * resolves nine views from the source view, keeping llStatusInfo as a plain View and casting the
 * rest to ImageView or TextView, and unbind() releases all nine references.
 */
package com.company.project.tabfirst.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class CompanyBigPosAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanyBigPosAdapter.ViewHolder target;

  @UiThread
  public CompanyBigPosAdapter$ViewHolder_ViewBinding(CompanyBigPosAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // llStatusInfo only needs a click listener, so no type is checked for it; the typed lookups
    // throw if their view is missing or of another class.
    target.llStatusInfo = Utils.findRequiredView(source, R.id.llStatusInfo, "field 'llStatusInfo'");
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.ivQuestion, "field 'ivQuestion'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvName, "field 'tvName'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'tvContact'", TextView.class);
    target.tvSN = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvSN, "field 'tvSN'", TextView.class);
    target.tvCompanySN = Utils.findRequiredViewAsType(source, R.id.tvCompanySN, "field 'tvCompanySN'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tvCopy, "field 'tvCopy'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyBigPosAdapter.ViewHolder target = this.target;
    // Nulling target first turns a second unbind() into an IllegalStateException rather than a
    // silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llStatusInfo = null;
    target.ivQuestion = null;
    target.tvStatus = null;
    target.tvName = null;
    target.tvContact = null;
    target.tvSN = null;
    target.tvCompanySN = null;
    target.tvCopy = null;
    target.tvEdit = null;
  }
}
