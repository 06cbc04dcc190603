/*
 * Connects MyProfitActivity's layout to its view fields and routes their clicks to the activity's
 * onClick method. The constructor looks up views under a root view. Required views go through
 * Utils and throw if the id is absent or the view has the wrong type. btProfitBill,
 * llEnterprizeAuthen and llAnvoice are looked up with findViewById instead, and get a listener
 * only when present. Each clicked view is also kept in a private field so that unbind can detach
 * its listener; unbind then nulls the activity's fields and may run only once.
 */
package com.company.project.tabfirst.profit;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.project.common.view.CustomExpandableListView;
import com.company.project.common.view.MyLineChart;
import com.company.project.common.view.shape_view.MyLineView;
import com.company.project.R;

public class MyProfitActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MyProfitActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the three optional views' fields
   * stay null when the layout lacks them.
   */
  private View viewAbRight;

  private View viewBtProfitBill;

  private View viewBtYzsyjeBill;

  private View viewLlEnterprizeAuthen;

  private View viewLlAnvoice;

  @UiThread
  public MyProfitActivity_ViewBinding(MyProfitActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProfitActivity_ViewBinding(final MyProfitActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming rightImgView if the id is missing, and castView fails the same
    // way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.ab_right, "field 'rightImgView'");
    target.rightImgView = Utils.castView(view, R.id.ab_right, "field 'rightImgView'", ImageView.class);
    viewAbRight = view;
    // Debounced listener: a tap that arrives before the previous one has been released is dropped
    // instead of reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llsv = Utils.findRequiredViewAsType(source, com.company.project.R.id.llsv, "field 'llsv'", ScrollView.class);
    target.tvMonthTitle = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvMonthTitle, "field 'tvMonthTitle'", TextView.class);
    target.tvSumEarn = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvSumEarn, "field 'tvSumEarn'", TextView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.tvEmptyDataView = Utils.findRequiredView(source, com.company.project.R.id.tvEmptyDataView, "field 'tvEmptyDataView'");
    target.mLineChart = Utils.findRequiredViewAsType(source, com.company.project.R.id.lineChart, "field 'mLineChart'", MyLineView.class);
    // castView checks the view under this id against MyLineChart and throws on a mismatch.
    target.mLineChart1 = Utils.findRequiredViewAsType(source, com.company.project.R.id.barChartWebView, "field 'mLineChart1'", MyLineChart.class);
    target.expanfListView = Utils.findRequiredViewAsType(source, com.company.project.R.id.expanfListView, "field 'expanfListView'", CustomExpandableListView.class);
    view = Utils.findRequiredView(source, com.company.project.R.id.btYzsyjeBill, "field 'btYzsyjeBill'");
    target.btYzsyjeBill = view;
    viewBtYzsyjeBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findViewById returns null when the id is not in this layout, so this button is optional; in
    // that case no listener is added, and it never gets an activity field.
    view = source.findViewById(com.company.project.R.id.btProfitBill);
    if (view != null) {
      viewBtProfitBill = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(com.company.project.R.id.llEnterprizeAuthen);
    if (view != null) {
      viewLlEnterprizeAuthen = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(com.company.project.R.id.llAnvoice);
    if (view != null) {
      viewLlAnvoice = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfitActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightImgView = null;
    target.llsv = null;
    target.tvMonthTitle = null;
    target.tvSumEarn = null;
    target.tvEmptyDataView = null;
    target.mLineChart = null;
    target.mLineChart1 = null;
    target.expanfListView = null;
    target.btYzsyjeBill = null;

    // These two are never null here because the constructor throws when they are missing; only the
    // optional views need the null checks below.
    viewAbRight.setOnClickListener(null);
    viewAbRight = null;
    viewBtYzsyjeBill.setOnClickListener(null);
    viewBtYzsyjeBill = null;
    if (viewBtProfitBill != null) {
      viewBtProfitBill.setOnClickListener(null);
      viewBtProfitBill = null;
    }
    if (viewLlEnterprizeAuthen != null) {
      viewLlEnterprizeAuthen.setOnClickListener(null);
      viewLlEnterprizeAuthen = null;
    }
    if (viewLlAnvoice != null) {
      viewLlAnvoice.setOnClickListener(null);
      viewLlAnvoice = null;
    }
  }
}
