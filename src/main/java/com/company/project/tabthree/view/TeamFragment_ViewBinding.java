/*
 * Binds TeamFragment's search icon, tab layout and pager onto its fields and routes clicks on the
 * icon to the fragment's onClick. unbind clears the fields and the listener, and throws if it runs
 * a second time. All three lookups are required, so a layout missing any of these ids fails when
 * the binding is built.
 */
package com.company.project.tabthree.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.company.project.R;

public class TeamFragment_ViewBinding implements Unbinder {
  private TeamFragment target;

  private View viewAbRight;

  @UiThread
  public TeamFragment_ViewBinding(final TeamFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves two roles. The view is cast to ImageView for the field and also kept
    // untyped in viewAbRight for the click listener, so unbind can still remove the listener after
    // the field is nulled.
    view = Utils.findRequiredView(source, R.id.ab_right, "field 'rightImgView' and method 'onClick'");
    target.rightImgView = Utils.castView(view, R.id.ab_right, "field 'rightImgView'", ImageView.class);
    viewAbRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightImgView = null;
    target.mTabLayout = null;
    target.viewpager = null;

    viewAbRight.setOnClickListener(null);
    viewAbRight = null;
  }
}
