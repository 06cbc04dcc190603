/*
 * Binds CompanyPosTradeDetailActivity's listView field to the R.id.listView view and clears it on
 * unbind. unbind can run only once, because the target is nulled on the first call.
 */
package com.company.project.tabfirst.company;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class CompanyPosTradeDetailActivity_ViewBinding implements Unbinder {
  private CompanyPosTradeDetailActivity target;

  @UiThread
  public CompanyPosTradeDetailActivity_ViewBinding(CompanyPosTradeDetailActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyPosTradeDetailActivity_ViewBinding(CompanyPosTradeDetailActivity target,
      View source) {
    this.target = target;

    // Throws if the view is missing or is not a ListView; the quoted text names the field in that
    // error.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyPosTradeDetailActivity target = this.target;
    // A second unbind call hits this line, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
