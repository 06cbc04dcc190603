/*
 * Connects a MerchandiseDetailActivity to the views of its layout. The constructor finds each
 * required view by id, stores it in the activity's fields, and sends clicks on six of these views
 * to the activity's onClick. Views that only carry a listener are also held here, so that unbind
 * can detach every listener and clear every field. After unbind the target is null, and a further
 * unbind throws.
 */
package com.company.project.tabfirst.merchandise;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.project.R;

public class MerchandiseDetailActivity_ViewBinding implements Unbinder {
  private MerchandiseDetailActivity target;

  /**
   * Held so unbind can remove this view's click listener; the five view fields below serve the
   * same purpose.
   */
  private View abRightView;

  private View llChoicedView;

  private View llSendToView;

  private View llFreightView;

  private View addShoppingView;

  private View buyView;

  @UiThread
  public MerchandiseDetailActivity_ViewBinding(MerchandiseDetailActivity target) {
    // With no explicit root, the activity's window decor view is searched, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchandiseDetailActivity_ViewBinding(final MerchandiseDetailActivity target,
      View source) {
    this.target = target;

    target.mHeaderContent = Utils.findRequiredViewAsType(source,R.id.layout_ab, "field 'mHeaderContent'", RelativeLayout.class);
    target.abTitle = Utils.findRequiredViewAsType(source,R.id.ab_title, "field 'abTitle'", TextView.class);
    View view;
    // ab_right is both a field of the activity and a click target, so it is found once, cast to
    // ImageView for the field and then given the listener.
    view = Utils.findRequiredView(source,com.company.project.R.id.ab_right, "field 'ab_right' and method 'onClick'");
    target.ab_right = Utils.castView(view, com.company.project.R.id.ab_right, "field 'ab_right'", ImageView.class);
    abRightView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread after a handled click. Each listener passes on the tapped view, so onClick can tell
    // the six sources apart.
    abRightView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source,com.company.project.R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source,R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvChoicedValue = Utils.findRequiredViewAsType(source,R.id.tv_choiced_value, "field 'tvChoicedValue'", TextView.class);
    target.tvSendToValue = Utils.findRequiredViewAsType(source,R.id.tv_send_to_value, "field 'tvSendToValue'", TextView.class);
    target.propDetail = Utils.findRequiredViewAsType(source,R.id.propDetail, "field 'propDetail'", TextView.class);
    target.tvFreightValue = Utils.findRequiredViewAsType(source,R.id.tv_freight_value, "field 'tvFreightValue'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source,R.id.webview, "field 'webview'", WebView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source,R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // These views have no field in the activity; only their clicks are bound.
    view = Utils.findRequiredView(source,R.id.ll_choiced, "method 'onClick'");
    llChoicedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source,R.id.ll_send_to, "method 'onClick'");
    llSendToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source,R.id.ll_freight, "method 'onClick'");
    llFreightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source,R.id.add_shopping, "method 'onClick'");
    addShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source,R.id.buy, "method 'onClick'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchandiseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the activity drop its references to the layout's views once unbound.
    target.mHeaderContent = null;
    target.abTitle = null;
    target.ab_right = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvChoicedValue = null;
    target.tvSendToValue = null;
    target.propDetail = null;
    target.tvFreightValue = null;
    target.webview = null;
    target.recyclerView = null;

    // Removing each listener breaks the link from the view back to the activity before the
    // reference held here is dropped.
    abRightView.setOnClickListener(null);
    abRightView = null;
    llChoicedView.setOnClickListener(null);
    llChoicedView = null;
    llSendToView.setOnClickListener(null);
    llSendToView = null;
    llFreightView.setOnClickListener(null);
    llFreightView = null;
    addShoppingView.setOnClickListener(null);
    addShoppingView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
