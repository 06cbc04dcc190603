/*
 * Connects a detail screen's layout to its activity: it looks up each view by id, assigns the
 * activity's view fields and routes clicks on seven views to the activity's single onClick through
 * debouncing listeners. Each lookup is required, so a layout missing any of these ids makes
 * construction fail at once rather than leave a null field. The binding is made once, in a
 * constructor, and undone once by unbind, which clears every field it set, detaches every listener
 * and refuses a second call.
 */
package com.company.project.tabfirst.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CompanyPos1DetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private CompanyPos1DetailActivity target;

  /**
   * Views that carry a click listener are kept here so unbind can detach them, including the ones
   * with no matching field on the activity.
   */
  private View viewAbBack;

  private View viewCallPhone;

  private View viewCopy;

  private View viewModify;

  private View viewDelete;

  private View viewDetail;

  private View viewAllTransactionMoney;

  @UiThread
  public CompanyPos1DetailActivity_ViewBinding(CompanyPos1DetailActivity target) {
    // The window's decor view is the search root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyPos1DetailActivity_ViewBinding(final CompanyPos1DetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a ListView; the quoted text only names the
    // field in that error.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // One lookup serves both the field and the click listener; the local view variable is reused
    // for each such pair.
    view = Utils.findRequiredView(source, com.company.project.R.id.ab_back, "field 'abBack' and method 'onClick'");
    target.abBack = Utils.castView(view, com.company.project.R.id.ab_back, "field 'abBack'", ImageView.class);
    viewAbBack = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap reaches onClick once.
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
    view = Utils.findRequiredView(source, com.company.project.R.id.call_phone, "field 'call_phone' and method 'onClick'");
    target.call_phone = Utils.castView(view, com.company.project.R.id.call_phone, "field 'call_phone'", RelativeLayout.class);
    viewCallPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view only gets a click listener and has no field on the activity, like the four after
    // it.
    view = Utils.findRequiredView(source, com.company.project.R.id.copy, "method 'onClick'");
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.company.project.R.id.modify, "method 'onClick'");
    viewModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.company.project.R.id.delete, "method 'onClick'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.company.project.R.id.detail, "method 'onClick'");
    viewDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.company.project.R.id.tv_allTransactionMoney, "method 'onClick'");
    viewAllTransactionMoney = view;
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
    // The target is read into a local and cleared before anything else, so a second unbind throws
    // instead of clearing twice.
    CompanyPos1DetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.abBack = null;
    target.abTitle = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvPosType = null;
    target.tvDeviceNum = null;
    target.tvCreateTime = null;
    target.call_phone = null;

    // Removing each listener stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    viewAbBack.setOnClickListener(null);
    viewAbBack = null;
    viewCallPhone.setOnClickListener(null);
    viewCallPhone = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewModify.setOnClickListener(null);
    viewModify = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewDetail.setOnClickListener(null);
    viewDetail = null;
    viewAllTransactionMoney.setOnClickListener(null);
    viewAllTransactionMoney = null;
  }
}
