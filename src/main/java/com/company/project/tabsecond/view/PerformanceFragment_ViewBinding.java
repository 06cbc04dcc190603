/*
 * Connects PerformanceFragment to its inflated layout by filling its twelve view fields and wiring
 * the detail link's click to the fragment's onClick. The constructor must run on the UI thread
 * with the fragment's root view, and every lookup is required, so a missing or mistyped view fails
 * immediately. unbind reverses both steps: it nulls the fields and removes the click listener. It
 * can be called only once per binding.
 */
package com.company.project.tabsecond.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.project.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class PerformanceFragment_ViewBinding implements Unbinder {
  private PerformanceFragment target;

  /**
   * Kept so unbind can detach the listener. Otherwise the view would keep a reference to the
   * fragment.
   */
  private View detailClickView;

  @UiThread
  public PerformanceFragment_ViewBinding(final PerformanceFragment target, View source) {
    this.target = target;

    // RefreshLayout is an interface, and the typed lookup casts the found view to it, so the
    // layout's refresh view must implement it.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.tvpmonth = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvpmonth, "field 'tvpmonth'", TextView.class);
    target.tvpteamjye = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvpteamjye, "field 'tvpteamjye'", TextView.class);
    target.tvpteamnum = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvpteamnum, "field 'tvpteamnum'", TextView.class);
    target.tvpjye = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvpjye, "field 'tvpjye'", TextView.class);
    target.tvpnum = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvpnum, "field 'tvpnum'", TextView.class);
    target.tvmonth = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvmonth, "field 'tvmonth'", TextView.class);
    target.tvteamjye = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvteamjye, "field 'tvteamjye'", TextView.class);
    target.tvteamnum = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvteamnum, "field 'tvteamnum'", TextView.class);
    target.tvjye = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvjye, "field 'tvjye'", TextView.class);
    target.tvnum = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvnum, "field 'tvnum'", TextView.class);
    target.tvPosReg = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvPosReg, "field 'tvPosReg'", TextView.class);
    // The description string appears only in the exception message when the id is missing.
    detailClickView = Utils.findRequiredView(source, com.company.project.R.id.tvViewPerformanceDetail, "method 'onClick'");
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the previous one, so a double tap opens the detail screen once.
    detailClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceFragment target = this.target;
    // Calling unbind a second time fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.tvpmonth = null;
    target.tvpteamjye = null;
    target.tvpteamnum = null;
    target.tvpjye = null;
    target.tvpnum = null;
    target.tvmonth = null;
    target.tvteamjye = null;
    target.tvteamnum = null;
    target.tvjye = null;
    target.tvnum = null;
    target.tvPosReg = null;

    // Detaching the listener ends the only link from the view back to the fragment that this
    // binding created.
    detailClickView.setOnClickListener(null);
    detailClickView = null;
  }
}
