/*
 * Connects a SearchDaBiaoAdapter.ViewHolder to its item view with ButterKnife. The constructor
 * resolves five TextViews by id into the holder's public fields, and unbind nulls them again. The
 * fields are usable only between construction and unbind.
 */
package com.company.project.tabfirst.activity.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class SearchDaBiaoAdapter$ViewHolder_ViewBinding implements Unbinder
{
  private SearchDaBiaoAdapter.ViewHolder target;
  
  @UiThread
  public SearchDaBiaoAdapter$ViewHolder_ViewBinding(SearchDaBiaoAdapter.ViewHolder target, View view)
  {
    this.target = target;
    // findRequiredViewAsType throws when the id is missing or the view is not a TextView. It uses
    // the quoted field name in the error message.
    target.tvdbdesc = Utils.findRequiredViewAsType(view, R.id.tvdbdesc, "field 'tvdbdesc'", TextView.class);
    target.tvnum = Utils.findRequiredViewAsType(view, R.id.tvnum, "field 'tvnum'", TextView.class);
    target.tvzje = Utils.findRequiredViewAsType(view, R.id.tvzje, "field 'tvzje'", TextView.class);
    target.tvstate = Utils.findRequiredViewAsType(view, R.id.tvstate, "field 'tvstate'", TextView.class);
    target.tvinittime = Utils.findRequiredViewAsType(view, R.id.tvinittime, "field 'tvinittime'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    // Clearing target before the fields means a second unbind sees null and throws "Bindings
    // already cleared."
    SearchDaBiaoAdapter.ViewHolder holder = this.target;
    if (holder != null)
    {
      this.target = null;
      holder.tvdbdesc = null;
      holder.tvnum = null;
      holder.tvzje = null;
      holder.tvstate = null;
      holder.tvinittime = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
