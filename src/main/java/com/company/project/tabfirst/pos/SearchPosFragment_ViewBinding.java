/*
 * Connects SearchPosFragment's subtitle row and data text view to views in its inflated root, and
 * clears them on unbind.
 */
package com.company.project.tabfirst.pos;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class SearchPosFragment_ViewBinding implements Unbinder {
  private SearchPosFragment target;

  @UiThread
  public SearchPosFragment_ViewBinding(SearchPosFragment target, View source) {
    this.target = target;

    // The subtitle row is fetched as a plain View, while tvData must be a TextView or the lookup
    // throws.
    target.llSubTitle = Utils.findRequiredView(source, R.id.llSubTitle, "field 'llSubTitle'");
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tvData, "field 'tvData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPosFragment target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSubTitle = null;
    target.tvData = null;
  }
}
