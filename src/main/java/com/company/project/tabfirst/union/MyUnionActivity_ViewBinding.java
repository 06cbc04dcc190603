/*
 * Resolves the activity's segmented control, first radio button, tab layout and view pager from a
 * view and writes them into the activity's fields. unbind nulls them and may be called only once.
 * The one-argument constructor searches from the window's decor view, so IDs anywhere in the
 * activity's layout are found.
 */
package com.company.project.tabfirst.union;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.company.project.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

import info.hoang8f.android.segmented.SegmentedGroup;

public class MyUnionActivity_ViewBinding implements Unbinder {
  private MyUnionActivity target;

  @UiThread
  public MyUnionActivity_ViewBinding(MyUnionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyUnionActivity_ViewBinding(MyUnionActivity target, View source) {
    this.target = target;

    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmented, "field 'segmentedGroup'", SegmentedGroup.class);
    target.rb1 = Utils.findRequiredViewAsType(source, com.company.project.R.id.rb1, "field 'rb1'", RadioButton.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, com.company.project.R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, com.company.project.R.id.viewPager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUnionActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentedGroup = null;
    target.rb1 = null;
    target.mTabLayout = null;
    target.viewpager = null;
  }
}
