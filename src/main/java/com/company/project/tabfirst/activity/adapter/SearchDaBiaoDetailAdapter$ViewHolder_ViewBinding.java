/*
 * Connects a SearchDaBiaoDetailAdapter.ViewHolder to its item view with ButterKnife. The
 * constructor fills three TextView fields by id, and unbind clears them once.
 */
package com.company.project.tabfirst.activity.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class SearchDaBiaoDetailAdapter$ViewHolder_ViewBinding implements Unbinder
{
  private SearchDaBiaoDetailAdapter.ViewHolder target;
  
  @UiThread
  public SearchDaBiaoDetailAdapter$ViewHolder_ViewBinding(SearchDaBiaoDetailAdapter.ViewHolder target, View view)
  {
    this.target = target;
    // Each lookup throws immediately if the id is absent or the view is not a TextView.
    target.tvpkid = Utils.findRequiredViewAsType(view, R.id.tvpkid, "field 'tvpkid'", TextView.class);
    target.tvzje = Utils.findRequiredViewAsType(view, R.id.tvzje, "field 'tvzje'", TextView.class);
    target.tvinittime = Utils.findRequiredViewAsType(view, R.id.tvinittime, "field 'tvinittime'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    // After the first unbind the target is null, so any further call throws.
    SearchDaBiaoDetailAdapter.ViewHolder holder = this.target;
    if (holder != null)
    {
      this.target = null;
      holder.tvpkid = null;
      holder.tvzje = null;
      holder.tvinittime = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
