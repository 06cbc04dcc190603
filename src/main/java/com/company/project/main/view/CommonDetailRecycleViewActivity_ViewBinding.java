/*
 * Binds the three header views of CommonDetailRecycleViewActivity on top of the views bound by the
 * MyBaseRecycleViewActivity binding it extends, and clears them again on unbind.
 */
package com.company.project.main.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.company.project.R;

public class CommonDetailRecycleViewActivity_ViewBinding extends MyBaseRecycleViewActivity_ViewBinding {
  private CommonDetailRecycleViewActivity target;

  @UiThread
  public CommonDetailRecycleViewActivity_ViewBinding(CommonDetailRecycleViewActivity target) {
    // Without an explicit source view, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonDetailRecycleViewActivity_ViewBinding(CommonDetailRecycleViewActivity target,
      View source) {
    // The parent binding runs first, so the inherited fields are set before these three.
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTitleValue = Utils.findRequiredViewAsType(source, R.id.tvTitleValue, "field 'tvTitleValue'", TextView.class);
    target.rrTitle = Utils.findRequiredViewAsType(source, R.id.rr_title, "field 'rrTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommonDetailRecycleViewActivity target = this.target;
    // A second unbind call fails here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitleValue = null;
    target.rrTitle = null;

    super.unbind();
  }
}
