/*
 * Binds the tab layout and view pager of MyProfitEstimateDetailActivity to their layout ids and
 * clears them again on unbind. No click listeners are set, so unbind only nulls the two fields.
 */
package com.company.project.tabfirst.profit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.company.project.R;

import butterknife.internal.Utils;

public class MyProfitEstimateDetailActivity_ViewBinding implements Unbinder {
  private MyProfitEstimateDetailActivity target;

  @UiThread
  public MyProfitEstimateDetailActivity_ViewBinding(MyProfitEstimateDetailActivity target) {
    // Searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProfitEstimateDetailActivity_ViewBinding(MyProfitEstimateDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view is not of the stated
    // type, and the description string is used in that message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfitEstimateDetailActivity target = this.target;
    // Unbinding twice throws. target is nulled before the fields, so the check catches any repeat
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.viewpager = null;
  }
}
