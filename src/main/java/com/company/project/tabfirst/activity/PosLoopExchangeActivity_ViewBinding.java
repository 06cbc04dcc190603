/*
 * Connects the activity's layout views to its fields and routes clicks on the title view to its
 * onClick, after the base class has done its own binding. unbind releases these fields and the
 * listener in turn and then lets the base class finish.
 */
package com.company.project.tabfirst.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.project.R;
import com.company.project.main.view.MyBaseRecycleViewActivity_ViewBinding;

public class PosLoopExchangeActivity_ViewBinding extends MyBaseRecycleViewActivity_ViewBinding {
  /**
   * Non-null only while bound, and unbind uses it as a one-time flag.
   */
  private PosLoopExchangeActivity target5;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View titleClickView;

  @UiThread public PosLoopExchangeActivity_ViewBinding(PosLoopExchangeActivity target5) {
    // Uses the window's decor view as the root for every view lookup.
    this(target5, target5.getWindow().getDecorView());
  }

  @UiThread public PosLoopExchangeActivity_ViewBinding(final PosLoopExchangeActivity target,
      View source) {
    super(target, source);
    this.target5 = target;

    View view;
    target.llNav = Utils.findRequiredView(source, R.id.layout_ab, "field 'llNav'");
    // The same view serves as both the tvTitle field and the click source. A required lookup fails
    // with the given description if the id is absent.
    view = Utils.findRequiredView(source, R.id.ab_title_ex, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.ab_title_ex, "field 'tvTitle'", TextView.class);
    titleClickView = view;
    // The debouncing listener drops repeat clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
  }

  @Override public void unbind() {
    PosLoopExchangeActivity target5 = this.target5;
    // A second call to unbind throws.
    if (target5 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target5 = null;

    target5.llNav = null;
    target5.tvTitle = null;
    target5.ivArrow = null;

    titleClickView.setOnClickListener(null);
    titleClickView = null;

    // The base bindings are cleared only after this class's own fields.
    super.unbind();
  }
}
