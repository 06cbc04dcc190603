/*
 * Binds MyMessageActivity's four views by id and forwards clicks on ab_right and ivEdit to its
 * onClick. Binding must run after setContentView, since every lookup is required and fails when
 * the id is absent. unbind clears the views and click listeners and may run only once.
 */
package com.company.project.tabfour.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.company.project.R;

public class MyMessageActivity_ViewBinding implements Unbinder {
  private MyMessageActivity target;

  private View abRightView;

  private View ivEditView;

  /**
   * Uses the window decor view as the search root, so the activity's content must already be set.
   */
  @UiThread
  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a layout without ab_right fails here, and the description string names the
    // field and method for the error text.
    view = Utils.findRequiredView(source, R.id.ab_right, "field 'rightTextView' and method 'onClick'");
    target.rightTextView = Utils.castView(view, R.id.ab_right, "field 'rightTextView'", TextView.class);
    // Kept so unbind can detach this listener.
    abRightView = view;
    // Debouncing drops rapid repeat clicks, so a double tap does not open two clear dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, com.company.project.R.id.ivEdit, "field 'ivEdit' and method 'onClick'");
    target.ivEdit = Utils.castView(view, com.company.project.R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    ivEditView = view;
    // Same forwarding as ab_right; onClick tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the target first, so a second call hits the IllegalStateException instead of clearing
   * twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTextView = null;
    target.mTabLayout = null;
    target.viewpager = null;
    target.ivEdit = null;

    // Detaching the listeners drops their reference to the activity held by the anonymous classes.
    abRightView.setOnClickListener(null);
    abRightView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
  }
}
