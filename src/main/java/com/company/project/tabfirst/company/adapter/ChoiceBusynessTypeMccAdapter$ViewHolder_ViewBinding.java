/*
 * Connects a ChoiceBusynessTypeMccAdapter.ViewHolder to its row views through ButterKnife. The
 * constructor looks up the title TextView and the iv ImageView in the inflated source view and
 * stores them in the holder's public fields, and unbind() clears them again.
 */
package com.company.project.tabfirst.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class ChoiceBusynessTypeMccAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChoiceBusynessTypeMccAdapter.ViewHolder target;

  @UiThread
  public ChoiceBusynessTypeMccAdapter$ViewHolder_ViewBinding(
      ChoiceBusynessTypeMccAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing from the layout or is another view class; the
    // quoted field name goes into that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceBusynessTypeMccAdapter.ViewHolder target = this.target;
    // A second unbind() call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.iv = null;
  }
}
