/*
 * Binds ChoiceBusynessTypeActivity's list, back icon and title views from its layout with
 * ButterKnife and releases them in unbind. Clicks on the back icon go to the activity's onClick.
 */
package com.company.project.tabfirst.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.project.R;

public class ChoiceBusynessTypeActivity_ViewBinding implements Unbinder {
  private ChoiceBusynessTypeActivity target;

  private View backView;

  @UiThread
  public ChoiceBusynessTypeActivity_ViewBinding(ChoiceBusynessTypeActivity target) {
    // Searches the activity's decor view, so the back icon and title are found wherever they sit
    // in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceBusynessTypeActivity_ViewBinding(final ChoiceBusynessTypeActivity target,
      View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // The back icon is bound as a field and also gets a debouncing click listener, so repeated
    // taps in quick succession are dropped.
    view = Utils.findRequiredView(source, com.company.project.R.id.ab_back, "field 'abBack' and method 'onClick'");
    target.abBack = Utils.castView(view, com.company.project.R.id.ab_back, "field 'abBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.abTitle = Utils.findRequiredViewAsType(source, com.company.project.R.id.ab_title, "field 'abTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceBusynessTypeActivity target = this.target;
    // Unbinding twice throws. After the first call the activity's bound fields are null, so code
    // that touches them later fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.abBack = null;
    target.abTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
