/*
 * Attaches the picture, name and summary views of one loop-POS row to its
 * LoopPosAdapter.ViewHolder; unbind clears those fields together with the target, and a second
 * unbind throws because the target is already null.
 */
package com.company.project.tabfirst.loopTerminal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.project.R;

public class LoopPosAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LoopPosAdapter.ViewHolder target;

  @UiThread
  public LoopPosAdapter$ViewHolder_ViewBinding(LoopPosAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row view or the view found has another
    // type.
    target.iv = Utils.findRequiredViewAsType(source,R.id.iv, "field 'iv'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source,R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source,R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoopPosAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvName = null;
    target.tvContent = null;
  }
}
