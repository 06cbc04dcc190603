/*
 * Binds MyCardAddSmsVerActivity's message text and code field, and sends debounced clicks on
 * bindBtn to onViewClicked(), which takes no view argument. unbind() clears the fields and the
 * listener, and throws if run twice.
 */
package com.company.project.tabfour.bankcard.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.project.R;

public class MyCardAddSmsVerActivity_ViewBinding implements Unbinder {

  private MyCardAddSmsVerActivity target;

  private View viewBindBtn;

  @UiThread
  public MyCardAddSmsVerActivity_ViewBinding(MyCardAddSmsVerActivity target) {
    // The decor view is the lookup root, so every id must exist in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardAddSmsVerActivity_ViewBinding(final MyCardAddSmsVerActivity target, View source) {
    this.target = target;

    View view;
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.smsEt = Utils.findRequiredViewAsType(source, R.id.smsEt, "field 'smsEt'", EditText.class);
    // bindBtn is kept only so unbind() can detach its listener; the activity holds no field for
    // it.
    view = Utils.findRequiredView(source, R.id.bindBtn, "method 'onViewClicked'");
    viewBindBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardAddSmsVerActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.contentTv = null;
    target.smsEt = null;

    // Detaching first stops a late click from calling onViewClicked on a released activity.
    viewBindBtn.setOnClickListener(null);
    viewBindBtn = null;
  }
}
