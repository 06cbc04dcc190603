/*
 * Connects CommonViewImageActivity's three annotated fields to views found by id and routes clicks
 * on the button to the activity's onClick, then undoes both on unbind.
 */
package com.company.project.main.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.project.R;

public class CommonViewImageActivity_ViewBinding implements Unbinder {
  private CommonViewImageActivity target;

  /**
   * Kept so that unbind can remove the click listener after the field on the activity has been
   * cleared.
   */
  private View btnView;

  @UiThread
  public CommonViewImageActivity_ViewBinding(CommonViewImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonViewImageActivity_ViewBinding(final CommonViewImageActivity target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.llView = Utils.findRequiredView(source, R.id.llView, "field 'llView'");
    View view;
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap does
    // not start the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonViewImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.llView = null;
    target.btn = null;

    // Detaching the listener stops a later click from calling onClick on an activity whose fields
    // are now null.
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
