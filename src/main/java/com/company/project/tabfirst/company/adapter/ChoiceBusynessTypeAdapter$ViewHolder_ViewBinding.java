/*
 * Unbinder that ButterKnife locates by name for ChoiceBusynessTypeAdapter.ViewHolder. The
 * constructor writes the row's views into the holder's public fields, and unbind takes them back
 * out.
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

/**
 * Binds the business-type row's title and arrow; a missing id or wrong widget type fails while
 * binding.
 */
public class ChoiceBusynessTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; null once unbind has run.
   */
  private ChoiceBusynessTypeAdapter.ViewHolder target;

  @UiThread
  public ChoiceBusynessTypeAdapter$ViewHolder_ViewBinding(ChoiceBusynessTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the exception message if the lookup fails.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceBusynessTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the check above and throw.
    this.target = null;

    target.title = null;
    target.iv = null;
  }
}
