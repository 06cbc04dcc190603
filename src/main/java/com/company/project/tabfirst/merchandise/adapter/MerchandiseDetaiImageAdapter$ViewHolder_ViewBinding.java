/*
 * Connects the image holder's iv_top field to the ImageView in an item layout and clears it again.
 * The constructor looks the view up in the given source. unbind works once per binding: a second
 * call finds target null and throws.
 */
package com.company.project.tabfirst.merchandise.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.project.R;

public class MerchandiseDetaiImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MerchandiseDetaiImageAdapter.ViewHolder target;

  @UiThread
  public MerchandiseDetaiImageAdapter$ViewHolder_ViewBinding(MerchandiseDetaiImageAdapter.ViewHolder target,
      View source) {
    this.target = target;
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'",ImageView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    MerchandiseDetaiImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes any repeat call fail at the check above.
    this.target = null;

    target.iv_top = null;
  }
}
