/*
 * Binds SearchPosHomeActivity's five view fields to their layout views and routes barcode-icon
 * clicks, after debouncing, to the activity's onClick. unbind detaches everything again.
 */
package com.company.project.tabfirst.pos;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.company.project.R;

public class SearchPosHomeActivity_ViewBinding implements Unbinder {
  private SearchPosHomeActivity target;

  private View viewIvBarCode;

  @UiThread
  public SearchPosHomeActivity_ViewBinding(SearchPosHomeActivity target) {
    // Uses the window's decor view as the lookup root, so it only works once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPosHomeActivity_ViewBinding(final SearchPosHomeActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, com.company.project.R.id.etSearch, "field 'etSearch'", EditText.class);
    // This view is kept in viewIvBarCode as well as cast into the field, so unbind can still
    // remove its click listener.
    view = Utils.findRequiredView(source, com.company.project.R.id.ivBarCode, "field 'ivBarCode' and method 'onClick'");
    target.ivBarCode = Utils.castView(view, com.company.project.R.id.ivBarCode, "field 'ivBarCode'", ImageView.class);
    viewIvBarCode = view;
    // Quick repeated taps are debounced, so they do not each call onClick and launch the scanner
    // more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivClear = Utils.findRequiredViewAsType(source, com.company.project.R.id.ivClear, "field 'ivClear'", ImageView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPosHomeActivity target = this.target;
    // A second unbind is an error, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.etSearch = null;
    target.ivBarCode = null;
    target.ivClear = null;
    target.viewpager = null;

    // Detaching the listener drops the anonymous class's reference to the activity along with the
    // view reference.
    viewIvBarCode.setOnClickListener(null);
    viewIvBarCode = null;
  }
}
