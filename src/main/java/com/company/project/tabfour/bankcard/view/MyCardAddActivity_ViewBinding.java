/*
 * Binds MyCardAddActivity's views and clicks in the ButterKnife style. The constructor fills
 * abRight, userNameEt and cardNumberEt from the layout and routes clicks on ab_right, btnNext and
 * supportBankIv to the activity's onClick(View). The clicked views are kept here so unbind() can
 * clear their listeners, and unbind() must be called at most once.
 */
package com.company.project.tabfour.bankcard.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.project.R;

public class MyCardAddActivity_ViewBinding implements Unbinder {

  private MyCardAddActivity target;

  private View viewAbRight;

  private View viewBtnNext;

  private View viewSupportBankIv;

  @UiThread
  public MyCardAddActivity_ViewBinding(MyCardAddActivity target) {
    // Searches from the decor view, so the ids may sit anywhere in the window's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardAddActivity_ViewBinding(final MyCardAddActivity target, View source) {
    this.target = target;

    View view;
    // One lookup both fills abRight and registers the click; a missing id throws with the quoted
    // field and method names.
    view = Utils.findRequiredView(source, R.id.ab_right, "field 'abRight' and method 'onClick'");
    target.abRight = Utils.castView(view, R.id.ab_right, "field 'abRight'", ImageView.class);
    viewAbRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.userNameEt = Utils.findRequiredViewAsType(source, com.company.project.R.id.userNameEt, "field 'userNameEt'",
        EditText.class);
    target.cardNumberEt = Utils.findRequiredViewAsType(source, com.company.project.R.id.cardNumberEt,
        "field 'cardNumberEt'", EditText.class);
    // btnNext and supportBankIv have no fields in the activity, so onClick distinguishes them by
    // id.
    view = Utils.findRequiredView(source, com.company.project.R.id.btnNext, "method 'onClick'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.company.project.R.id.supportBankIv,
        "method 'onClick'");
    viewSupportBankIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardAddActivity target = this.target;
    // A null target means unbind() already ran, and repeating it throws instead of touching
    // released views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.abRight = null;
    target.userNameEt = null;
    target.cardNumberEt = null;

    // Listeners are removed before the references are dropped, so no click reaches the activity
    // after unbinding.
    viewAbRight.setOnClickListener(null);
    viewAbRight = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewSupportBankIv.setOnClickListener(null);
    viewSupportBankIv = null;
  }
}
