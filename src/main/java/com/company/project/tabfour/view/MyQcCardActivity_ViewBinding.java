/*
 * Binds the views of MyQcCardActivity's layout into the activity's fields and sends clicks on the
 * ab_right view through a debouncing listener to the activity's onClick. unbind later clears those
 * fields and removes the listener. Every lookup is required, so the constructor fails if an id is
 * missing from the inflated layout. unbind may run only once.
 */
package com.company.project.tabfour.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.project.R;

public class MyQcCardActivity_ViewBinding implements Unbinder {
  private MyQcCardActivity target;

  /**
   * Kept so that unbind can remove the click listener after the target's fields are nulled.
   */
  private View abRightView;

  @UiThread
  public MyQcCardActivity_ViewBinding(MyQcCardActivity target) {
    // Searches from the window's decor view, so it must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQcCardActivity_ViewBinding(final MyQcCardActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once because it serves twice: it is cast into the abRight field and it
    // is also wired for clicks.
    view = Utils.findRequiredView(source, R.id.ab_right, "field 'abRight' and method 'onClick'");
    target.abRight = Utils.castView(view, R.id.ab_right, "field 'abRight'", ImageView.class);
    abRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_saveBg = Utils.findRequiredViewAsType(source, com.company.project.R.id.ll_saveBg, "field 'll_saveBg'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, com.company.project.R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.registerCodeIv = Utils.findRequiredViewAsType(source, com.company.project.R.id.registerCodeIv, "field 'registerCodeIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQcCardActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind call throw instead of nulling the fields again.
    this.target = null;

    target.abRight = null;
    target.ll_saveBg = null;
    target.ivAvatar = null;
    target.tvPhone = null;
    target.tvUserName = null;
    target.registerCodeIv = null;

    abRightView.setOnClickListener(null);
    abRightView = null;
  }
}
