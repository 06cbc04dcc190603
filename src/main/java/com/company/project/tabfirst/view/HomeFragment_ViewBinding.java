/*
 * Connects HomeFragment to its inflated layout. The constructor looks up five views by id and
 * stores them in the fragment's fields. It also attaches a debouncing click listener to eleven
 * tile views, and each listener forwards the tap to HomeFragment.onClick. Those tile views are
 * kept in fields so that unbind can later detach their listeners. unbind works only once per
 * binding: it drops the target, clears the fragment's view fields and removes every listener.
 */
package com.company.project.tabfirst.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.project.R;
import com.jude.rollviewpager.RollPagerView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings have already been
   * cleared.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove this view's listener; the ten fields below do the same for
   * their tiles.
   */
  private View myFeeRateView;

  private View myShareBenefitView;

  private View myReferralView;

  private View urgentAttentionView;

  private View shareView;

  private View activityAreaView;

  private View myUnionView;

  private View homeOpportunityView;

  private View customerServiceView;

  private View yeJiView;

  private View recycleServiceView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup must find a view of the given type under source; the quoted text names the field
    // in the error raised when the view is missing or has another type.
    target.mRollViewPager = Utils.findRequiredViewAsType(source, R.id.rollpagerview, "field 'mRollViewPager'", RollPagerView.class);
    target.tvYjSum = Utils.findRequiredViewAsType(source, R.id.tvYjSum, "field 'tvYjSum'", TextView.class);
    target.tvPersonInToday = Utils.findRequiredViewAsType(source, R.id.tvPersonInToday, "field 'tvPersonInToday'", TextView.class);
    target.tvPersonInMonth = Utils.findRequiredViewAsType(source, R.id.tvPersonInMonth, "field 'tvPersonInMonth'", TextView.class);
    target.activityRecyclerView = Utils.findRequiredViewAsType(source, R.id.activityRecyclerView, "field 'activityRecyclerView'", RecyclerView.class);
    // One view variable is reused for every click target; storing it in its own field first is
    // what lets unbind reach it again.
    view = Utils.findRequiredView(source, R.id.llMyFeeRate, "method 'onClick'");
    myFeeRateView = view;
    // Every tile forwards to the same target.onClick, which branches on the view id; the
    // debouncing listener sits in front of that call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMyShareBenefit, "method 'onClick'");
    myShareBenefitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMyReferral, "method 'onClick'");
    myReferralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUrgentAttention, "method 'onClick'");
    urgentAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShare, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llActivityArea, "method 'onClick'");
    activityAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMyUnion, "method 'onClick'");
    myUnionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHomeOpportunity, "method 'onClick'");
    homeOpportunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHomeCustomerService, "method 'onClick'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llYeJi is wired like the other tiles, although onClick returns at once for it.
    view = Utils.findRequiredView(source, R.id.llYeJi, "method 'onClick'");
    yeJiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRecycleService, "method 'onClick'");
    recycleServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails here instead of reaching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent before any field is released.
    this.target = null;

    // Drops the fragment's references to its bound views.
    target.mRollViewPager = null;
    target.tvYjSum = null;
    target.tvPersonInToday = null;
    target.tvPersonInMonth = null;
    target.activityRecyclerView = null;

    // Each listener is removed before its field is nulled; the reverse order would lose the
    // reference needed to detach it.
    myFeeRateView.setOnClickListener(null);
    myFeeRateView = null;
    myShareBenefitView.setOnClickListener(null);
    myShareBenefitView = null;
    myReferralView.setOnClickListener(null);
    myReferralView = null;
    urgentAttentionView.setOnClickListener(null);
    urgentAttentionView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    activityAreaView.setOnClickListener(null);
    activityAreaView = null;
    myUnionView.setOnClickListener(null);
    myUnionView = null;
    homeOpportunityView.setOnClickListener(null);
    homeOpportunityView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    yeJiView.setOnClickListener(null);
    yeJiView = null;
    recycleServiceView.setOnClickListener(null);
    recycleServiceView = null;
  }
}
