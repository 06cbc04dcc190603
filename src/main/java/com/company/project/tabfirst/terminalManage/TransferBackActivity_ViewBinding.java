/*
 * Connects TransferBackActivity's fields and click handler to views found in its layout, and
 * detaches them again. The first constructor uses the window's decor view as the search root. The
 * second looks up each required view, assigns the four fields, and routes clicks on ivCheck,
 * tvCheck and btn_confirm to target.onClick through debouncing listeners. It keeps those views so
 * unbind can clear them.
 */
package com.company.project.tabfirst.terminalManage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TransferBackActivity_ViewBinding implements Unbinder {
  private TransferBackActivity target;

  private View ivCheckView;

  private View tvCheckView;

  private View btnConfirmView;

  @UiThread
  public TransferBackActivity_ViewBinding(TransferBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferBackActivity_ViewBinding(final TransferBackActivity target, View source) {
    this.target = target;

    target.mTvTransferBackNum = Utils.findRequiredViewAsType(source, R.id.tv_transfer_back_num, "field 'mTvTransferBackNum'", TextView.class);
    target.mRvTerminal = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRvTerminal'", RecyclerView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTvTotal'", TextView.class);
    View view;
    // ivCheck is both a bound field and a click source, so one lookup serves both: the view is
    // cast for mIvCheck and also kept in ivCheckView.
    view = Utils.findRequiredView(source, R.id.ivCheck, "field 'mIvCheck' and method 'onClick'");
    target.mIvCheck = Utils.castView(view, R.id.ivCheck, "field 'mIvCheck'", ImageView.class);
    ivCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCheck, "method 'onClick'");
    tvCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferBackActivity target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTransferBackNum = null;
    target.mRvTerminal = null;
    target.mTvTotal = null;
    target.mIvCheck = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
