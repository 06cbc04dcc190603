/*
 * Connects CompanyPos2DetailActivity to its inflated layout. The constructor looks up each
 * required view by id, stores it in a field of the activity and attaches debounced click listeners
 * that all route to the activity's single onClick method. Twelve clickable views are also kept in
 * this class's own fields, because unbind needs them to detach those listeners. Binding must
 * happen after the activity's content view is set. unbind may run only once: it nulls every
 * activity field and listener so the views stop holding the activity.
 */
package com.company.project.tabfirst.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CompanyPos2DetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and uses that null as the sign that the
   * bindings were already cleared.
   */
  private CompanyPos2DetailActivity target;

  /**
   * Each of these View fields holds a clickable view only so unbind can remove its listener; copy,
   * copy1, detail1, allTransactionMoney, copy2, modify2, detail2 and delete2 have no field on the
   * activity, so these fields are their only reference.
   */
  private View abBackView;

  private View callPhoneView;

  private View unbindView;

  private View delete4View;

  private View copyView;

  private View copy1View;

  private View detail1View;

  private View allTransactionMoneyView;

  private View copy2View;

  private View modify2View;

  private View detail2View;

  private View delete2View;

  /**
   * Uses the window's decor view as the search root, so every id below is looked up across the
   * whole activity window.
   */
  @UiThread
  public CompanyPos2DetailActivity_ViewBinding(CompanyPos2DetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any required view that is missing or of the wrong type makes Utils fail here, before any
   * later field is assigned. The quoted text passed with each lookup names the field or method
   * that the view serves.
   */
  @UiThread
  public CompanyPos2DetailActivity_ViewBinding(final CompanyPos2DetailActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a typed field and a click listener, or only a listener.
    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // Views that also take a click are fetched untyped first and cast afterwards, so the same View
    // can be kept here and given a listener; a view of the wrong class fails in castView.
    view = Utils.findRequiredView(source, com.company.project.R.id.ab_back, "field 'abBack' and method 'onClick'");
    target.abBack = Utils.castView(view, com.company.project.R.id.ab_back, "field 'abBack'", ImageView.class);
    abBackView = view;
    // DebouncingOnClickListener forwards to doClick, which hands the clicked view to the activity's shared
    // onClick handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.abTitle = Utils.findRequiredViewAsType(source, com.company.project.R.id.ab_title, "field 'abTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvPosType = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvPosType, "field 'tvPosType'", TextView.class);
    target.tvDeviceNum = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvDeviceNum, "field 'tvDeviceNum'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.tvCreateTimeName = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvCreateTimeName, "field 'tvCreateTimeName'", TextView.class);
    target.tvBusinessName = Utils.findRequiredViewAsType(source, com.company.project.R.id.tv_business_name, "field 'tvBusinessName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, com.company.project.R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvBusinessId = Utils.findRequiredViewAsType(source, com.company.project.R.id.tv_business_id, "field 'tvBusinessId'", TextView.class);
    target.llBusinessId = Utils.findRequiredViewAsType(source, com.company.project.R.id.ll_business_id, "field 'llBusinessId'", LinearLayout.class);
    target.llBusinessName = Utils.findRequiredViewAsType(source, com.company.project.R.id.ll_business_name, "field 'llBusinessName'", LinearLayout.class);
    target.ll1 = Utils.findRequiredViewAsType(source, com.company.project.R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, com.company.project.R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, com.company.project.R.id.ll_3, "field 'll3'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, com.company.project.R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.llReason = Utils.findRequiredViewAsType(source, com.company.project.R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    // call_phone is bound as a RelativeLayout, so the layout must declare it as one or castView
    // fails.
    view = Utils.findRequiredView(source, com.company.project.R.id.call_phone, "field 'call_phone' and method 'onClick'");
    target.call_phone = Utils.castView(view, com.company.project.R.id.call_phone, "field 'call_phone'", RelativeLayout.class);
    callPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.company.project.R.id.tv_unbind, "field 'mTvUnBind' and method 'onClick'");
    target.mTvUnBind = Utils.castView(view, com.company.project.R.id.tv_unbind, "field 'mTvUnBind'", TextView.class);
    unbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.company.project.R.id.delete4, "field 'mTvDelete4' and method 'onClick'");
    target.mTvDelete4 = Utils.castView(view, com.company.project.R.id.delete4, "field 'mTvDelete4'", TextView.class);
    delete4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views are bound only for clicks: no activity field is set, and the quoted
    // text names just the method.
    view = Utils.findRequiredView(source, com.company.project.R.id.copy, "method 'onClick'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.company.project.R.id.copy1, "method 'onClick'");
    copy1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.company.project.R.id.detail1, "method 'onClick'");
    detail1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.company.project.R.id.tv_allTransactionMoney, "method 'onClick'");
    allTransactionMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.company.project.R.id.copy2, "method 'onClick'");
    copy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.company.project.R.id.modify2, "method 'onClick'");
    modify2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.company.project.R.id.detail2, "method 'onClick'");
    detail2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.company.project.R.id.delete2, "method 'onClick'");
    delete2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must be called at most once; a second call finds target already null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    CompanyPos2DetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even if a later step throws, a repeated call still
    // reports the bindings as cleared.
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity object
    // outlives its layout.
    target.listView = null;
    target.abBack = null;
    target.abTitle = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvPosType = null;
    target.tvDeviceNum = null;
    target.tvCreateTime = null;
    target.tvCreateTimeName = null;
    target.tvBusinessName = null;
    target.tvAddress = null;
    target.tvBusinessId = null;
    target.llBusinessId = null;
    target.llBusinessName = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.tvReason = null;
    target.llReason = null;
    target.call_phone = null;
    target.mTvUnBind = null;
    target.mTvDelete4 = null;

    // Listeners are detached before each reference is dropped, because every listener captures the
    // final target parameter and would otherwise keep the activity reachable through the view.
    abBackView.setOnClickListener(null);
    abBackView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
    unbindView.setOnClickListener(null);
    unbindView = null;
    delete4View.setOnClickListener(null);
    delete4View = null;
    copyView.setOnClickListener(null);
    copyView = null;
    copy1View.setOnClickListener(null);
    copy1View = null;
    detail1View.setOnClickListener(null);
    detail1View = null;
    allTransactionMoneyView.setOnClickListener(null);
    allTransactionMoneyView = null;
    copy2View.setOnClickListener(null);
    copy2View = null;
    modify2View.setOnClickListener(null);
    modify2View = null;
    detail2View.setOnClickListener(null);
    detail2View = null;
    delete2View.setOnClickListener(null);
    delete2View = null;
  }
}
