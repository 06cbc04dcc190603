/*
 * Binds MyYZProfitListActivity's recyclerView field to the R.id.recyclerView view when
 * ButterKnife.bind runs in onCreate, and clears that field again in unbind.
 */
package com.company.project.tabfirst.profit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.project.R;

public class MyYZProfitListActivity_ViewBinding implements Unbinder {
  private MyYZProfitListActivity target;

  @UiThread
  public MyYZProfitListActivity_ViewBinding(MyYZProfitListActivity target) {
    // The decor view is the search root, so the id is found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyYZProfitListActivity_ViewBinding(MyYZProfitListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field \'recyclerView\'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyYZProfitListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.recyclerView = null;
  }
}
