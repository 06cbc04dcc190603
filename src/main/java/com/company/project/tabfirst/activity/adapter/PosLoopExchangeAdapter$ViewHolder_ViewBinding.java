/*
 * Connects a PosLoopExchangeAdapter.ViewHolder to its item view with ButterKnife. The constructor
 * finds five required TextViews by id and assigns them to the holder, and unbind releases them.
 * Construction must happen before bindData reads these fields.
 */
package com.company.project.tabfirst.activity.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class PosLoopExchangeAdapter$ViewHolder_ViewBinding implements Unbinder
{
  private PosLoopExchangeAdapter.ViewHolder target;
  
  @UiThread
  public PosLoopExchangeAdapter$ViewHolder_ViewBinding(PosLoopExchangeAdapter.ViewHolder target, View view)
  {
    this.target = target;
    // Each lookup throws if the layout lacks the id or the view is not a TextView. A broken layout
    // therefore fails here, when the holder is created, not later during binding.
    target.tvNumber = Utils.findRequiredViewAsType(view, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(view, com.company.project.R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(view, com.company.project.R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvOverdueDate = Utils.findRequiredViewAsType(view, R.id.tvOverdueDate, "field 'tvOverdueDate'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    // Nulling the holder's fields drops its references to the views. A repeated call hits the null
    // target and throws.
    PosLoopExchangeAdapter.ViewHolder holder = this.target;
    if (holder != null)
    {
      this.target = null;
      holder.tvNumber = null;
      holder.tvTitle = null;
      holder.tvStatus = null;
      holder.tvTime = null;
      holder.tvOverdueDate = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
