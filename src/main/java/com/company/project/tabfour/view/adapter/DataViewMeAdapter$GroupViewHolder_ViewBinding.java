/*
 * Fills the tv_menu_title field of a DataViewMeAdapter.GroupViewHolder from a row view, and unbind
 * releases it. The constructor runs when the holder binds itself. Its lookup fails when the row
 * has no view with that id, and a second unbind throws because the target is already cleared.
 */
package com.company.project.tabfour.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class DataViewMeAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private DataViewMeAdapter.GroupViewHolder target;

  @UiThread
  public DataViewMeAdapter$GroupViewHolder_ViewBinding(DataViewMeAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    // The description string names the field in the error raised when tv_menu_title is absent or
    // is not a TextView.
    target.groupText = Utils.findRequiredViewAsType(source, R.id.tv_menu_title, "field 'groupText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataViewMeAdapter.GroupViewHolder target = this.target;
    // Clearing the target before nulling the field makes a repeated unbind fail rather than
    // silently pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupText = null;
  }
}
