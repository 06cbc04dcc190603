/*
 * Connects MyFeeRateActivity to its layout: the title bar's right view and the list view. The
 * right view is kept both as a typed field on the activity and locally, because it carries the
 * click listener. unbind clears the target, nulls the fields and removes that listener. Calling
 * unbind a second time throws.
 */
package com.company.project.tabfirst.receipt;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brabeno.basetools.view.listview.MyListView;
import com.company.project.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyFeeRateActivity_ViewBinding implements Unbinder {
  private MyFeeRateActivity target;

  private View rightView;

  @UiThread
  public MyFeeRateActivity_ViewBinding(MyFeeRateActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFeeRateActivity_ViewBinding(final MyFeeRateActivity target, View source) {
    this.target = target;

    View view;
    // One view serves both a field and a click method, so it is found once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.ab_right, "field 'rightTextView' and method 'onClick'");
    target.rightTextView = Utils.castView(view, R.id.ab_right, "field 'rightTextView'", TextView.class);
    // Kept so unbind can detach the listener after the activity's field is cleared.
    rightView = view;
    // The debouncing listener forwards clicks to the activity's onClick while filtering out rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFeeRateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTextView = null;
    target.listView = null;

    // Removing the listener stops the view from keeping a reference to the activity after unbind.
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
