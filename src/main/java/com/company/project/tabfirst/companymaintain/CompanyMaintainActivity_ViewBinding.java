/*
 * Looks up the activity's tab layout and view pager by id, by default under the window's decor
 * view, and stores them in its fields; unbind clears them again.
 */
package com.company.project.tabfirst.companymaintain;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.company.project.R;

import butterknife.internal.Utils;

public class CompanyMaintainActivity_ViewBinding implements Unbinder {
  private CompanyMaintainActivity target;

  @UiThread
  public CompanyMaintainActivity_ViewBinding(CompanyMaintainActivity target) {
    // Searching from the decor view finds the content views only once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyMaintainActivity_ViewBinding(CompanyMaintainActivity target,
      View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyMaintainActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.viewpager = null;
  }
}
