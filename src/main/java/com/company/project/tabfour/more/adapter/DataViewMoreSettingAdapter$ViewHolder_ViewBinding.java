/*
 * Binds the name text view of a DataViewMoreSettingAdapter row holder from its item view, and
 * clears it again on unbind.
 */
package com.company.project.tabfour.more.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.project.R;

public class DataViewMoreSettingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DataViewMoreSettingAdapter.ViewHolder target;

  @UiThread
  public DataViewMoreSettingAdapter$ViewHolder_ViewBinding(DataViewMoreSettingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id. Every layout used by the
    // holder must therefore contain a TextView with id tvName.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataViewMoreSettingAdapter.ViewHolder target = this.target;
    // Nulling target after the check makes a second unbind throw instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
