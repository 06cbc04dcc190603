/*
 * Binds the search views of ChooseBankNetActivity on top of the bindings made by
 * MyBaseRecycleViewActivity_ViewBinding. The constructors find llSearch, etSearch and tvCancel in
 * the given root view and assign them to the activity. unbind clears them before handing over to
 * the parent.
 */
package com.company.project.main.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.company.project.R;

import butterknife.internal.Utils;

public class ChooseBankNetActivity_ViewBinding extends MyBaseRecycleViewActivity_ViewBinding {
  /**
   * The activity being bound. unbind sets it to null, and that detects a second call.
   */
  private ChooseBankNetActivity target;

  @UiThread
  public ChooseBankNetActivity_ViewBinding(ChooseBankNetActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseBankNetActivity_ViewBinding(ChooseBankNetActivity target, View source) {
    // The parent binding runs first and fills in the base class fields before the search views are
    // looked up.
    super(target, source);

    this.target = target;

    target.llSearch = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch'");
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseBankNetActivity target = this.target;
    // A second unbind throws here, before the parent's unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.etSearch = null;
    target.tvCancel = null;

    // The parent is released last, after this class's own fields.
    super.unbind();
  }
}
