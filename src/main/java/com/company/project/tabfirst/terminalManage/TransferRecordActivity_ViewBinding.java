/*
 * Assigns TransferRecordActivity's image, tab layout and pager fields from required views under a
 * root view, and nulls them on unbind. The single-argument constructor uses the window's decor
 * view as that root.
 */
package com.company.project.tabfirst.terminalManage;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.company.project.R;

import butterknife.internal.Utils;

public class TransferRecordActivity_ViewBinding implements Unbinder {
  private TransferRecordActivity target;

  @UiThread
  public TransferRecordActivity_ViewBinding(TransferRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferRecordActivity_ViewBinding(TransferRecordActivity target, View source) {
    this.target = target;

    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.ab_right, "field 'mIvRight'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferRecordActivity target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so they must not be used until bound again.
    target.mIvRight = null;
    target.mTabLayout = null;
    target.viewpager = null;
  }
}
