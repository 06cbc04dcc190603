/*
 * Binds the listView field of UserInfoCenterActivity from the given root view and nulls it again
 * on unbind. The lookup fails if the layout has no listView id, and a second unbind call throws.
 */
package com.company.project.tabfour.view;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.project.R;

public class UserInfoCenterActivity_ViewBinding implements Unbinder {
  private UserInfoCenterActivity target;

  @UiThread
  public UserInfoCenterActivity_ViewBinding(UserInfoCenterActivity target) {
    // Searches from the decor view, so it must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoCenterActivity_ViewBinding(UserInfoCenterActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoCenterActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.listView = null;
  }
}
