/*
 * Binds the four views of a message row holder from an inflated row view, then clears them on
 * unbind. The binding keeps its holder only until unbind, so unbind can succeed only once.
 */
package com.company.project.tabfour.message.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class MyMessageAdapter$ViewHolder_ViewBinding implements Unbinder
{
  /**
   * Holder whose fields are filled here; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private MyMessageAdapter.ViewHolder target;
  
  @UiThread
  public MyMessageAdapter$ViewHolder_ViewBinding(MyMessageAdapter.ViewHolder target, View view)
  {
    this.target = target;
    // Each lookup throws if the id is absent from the given view, and the error message names the
    // field, so a layout missing any of these ids fails at bind time.
    target.vUnReadFlag = Utils.findRequiredView(view, R.id.vUnReadFlag, "field 'vUnReadFlag'");
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(view, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(view, com.company.project.R.id.tvContent, "field 'tvContent'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    MyMessageAdapter.ViewHolder target = this.target;
    if (target == null) {
      // A repeated unbind finds target already null and throws here instead of clearing fields
      // twice.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.vUnReadFlag = null;
    target.tvTitle = null;
    target.tvCreateTime = null;
    target.tvContent = null;
  }
}
