/*
 * Connects PosHomeNewActivity's tab layout and view pager fields to their views, and clears both
 * on unbind.
 */
package com.company.project.tabfirst.pos;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.company.project.R;

import butterknife.internal.Utils;

public class PosHomeNewActivity_ViewBinding implements Unbinder {
  private PosHomeNewActivity target;

  @UiThread
  public PosHomeNewActivity_ViewBinding(PosHomeNewActivity target) {
    // Uses the window decor view as the search root, which contains these views only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosHomeNewActivity_ViewBinding(PosHomeNewActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or has another type, so a layout without them fails when
    // binding.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosHomeNewActivity target = this.target;
    // A second unbind throws because the target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.viewpager = null;
  }
}
