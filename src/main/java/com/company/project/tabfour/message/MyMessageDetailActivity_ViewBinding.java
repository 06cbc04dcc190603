/*
 * Binds MyMessageDetailActivity's title, time and content text views by id. All three are required
 * lookups, and unbind clears them and may run only once.
 */
package com.company.project.tabfour.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.project.R;

public class MyMessageDetailActivity_ViewBinding implements Unbinder {
  private MyMessageDetailActivity target;

  /**
   * Uses the window decor view as the search root, so setContentView must have run first.
   */
  @UiThread
  public MyMessageDetailActivity_ViewBinding(MyMessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view that is not a TextView fails at binding time rather than later at first
   * use.
   */
  @UiThread
  public MyMessageDetailActivity_ViewBinding(MyMessageDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  /**
   * Nulls the target first, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyMessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCreateTime = null;
    target.tvContent = null;
  }
}
