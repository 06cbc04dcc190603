/*
 * Binds TransferDetailActivity's nine view fields to required views looked up by id, and clears
 * them on unbind. The one-argument constructor searches the activity window's decor view, while
 * the two-argument one accepts any root. Each lookup fails if the view is missing or of another
 * type, and no click listeners are set here.
 */
package com.company.project.tabfirst.terminalManage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class TransferDetailActivity_ViewBinding implements Unbinder {
  private TransferDetailActivity target;

  @UiThread
  public TransferDetailActivity_ViewBinding(TransferDetailActivity target) {
    // Delegates with the decor view so the whole window's hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferDetailActivity_ViewBinding(TransferDetailActivity target, View source) {
    this.target = target;

    // ab_right and refreshLayout take their ids from com.company.project.R, while the other views use
    // com.company.project.R.
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.ab_right, "field 'mTvRight'", TextView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, com.company.project.R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, com.company.project.R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvTransferWay = Utils.findRequiredViewAsType(source, com.company.project.R.id.tv_transfer_way, "field 'mTvTransferWay'", TextView.class);
    target.mTvTransferTime = Utils.findRequiredViewAsType(source, com.company.project.R.id.tv_transfer_time, "field 'mTvTransferTime'", TextView.class);
    target.mTvCashBackTime = Utils.findRequiredViewAsType(source, com.company.project.R.id.tv_cash_back_time, "field 'mTvCashBackTime'", TextView.class);
    target.mTvCashBackContent = Utils.findRequiredViewAsType(source, com.company.project.R.id.tv_cash_back_content, "field 'mTvCashBackContent'", TextView.class);
    // RefreshLayout is an interface type here, so the found view must implement it for the cast to
    // succeed.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRvTerminal = Utils.findRequiredViewAsType(source, com.company.project.R.id.recyclerView, "field 'mRvTerminal'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferDetailActivity target = this.target;
    // Unbinding twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field bound above, so the activity holds no view references after unbinding.
    target.mTvRight = null;
    target.mTvOrderNum = null;
    target.mTvNum = null;
    target.mTvTransferWay = null;
    target.mTvTransferTime = null;
    target.mTvCashBackTime = null;
    target.mTvCashBackContent = null;
    target.mRefreshLayout = null;
    target.mRvTerminal = null;
  }
}
