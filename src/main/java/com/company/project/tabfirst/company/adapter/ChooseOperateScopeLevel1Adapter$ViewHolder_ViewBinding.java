/*
 * Binds a ChooseOperateScopeLevel1Adapter.ViewHolder to its row through ButterKnife: the
 * constructor fills tvTitle and ivArrow from the source view, and unbind() sets both back to null.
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

public class ChooseOperateScopeLevel1Adapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseOperateScopeLevel1Adapter.ViewHolder target;

  @UiThread
  public ChooseOperateScopeLevel1Adapter$ViewHolder_ViewBinding(
      ChooseOperateScopeLevel1Adapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is of the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseOperateScopeLevel1Adapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes any later unbind() throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivArrow = null;
  }
}
