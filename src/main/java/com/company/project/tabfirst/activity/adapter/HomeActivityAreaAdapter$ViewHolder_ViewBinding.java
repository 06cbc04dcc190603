/*
 * Binds a HomeActivityAreaAdapter.ViewHolder to its inflated item view with ButterKnife. The
 * constructor looks up each view by id and stores it in the holder's public fields, and unbind
 * sets those fields back to null. Each binding can be unbound once.
 */
package com.company.project.tabfirst.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class HomeActivityAreaAdapter$ViewHolder_ViewBinding implements Unbinder
{
  private HomeActivityAreaAdapter.ViewHolder target;
  
  @UiThread
  public HomeActivityAreaAdapter$ViewHolder_ViewBinding(HomeActivityAreaAdapter.ViewHolder target, View view)
  {
    this.target = target;
    // findRequiredView throws if the id is absent from the view, and the AsType variant also casts
    // the result. tvStatus is kept as a plain View because only its background is used.
    target.ivActivityImg = Utils.findRequiredViewAsType(view, R.id.ivActivityImg, "field 'ivActivityImg'", ImageView.class);
    target.tvStatus = Utils.findRequiredView(view, com.company.project.R.id.tvStatus, "field 'tvStatus'");
    target.tvStatusText = Utils.findRequiredViewAsType(view, R.id.tvStatusText, "field 'tvStatusText'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    // The target is cleared first, so a second unbind finds null and throws instead of clearing
    // twice.
    HomeActivityAreaAdapter.ViewHolder holder = this.target;
    if (holder != null)
    {
      this.target = null;
      holder.ivActivityImg = null;
      holder.tvStatus = null;
      holder.tvStatusText = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
