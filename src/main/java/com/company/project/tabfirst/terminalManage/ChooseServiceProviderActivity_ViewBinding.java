/*
 * Binds ChooseServiceProviderActivity's search field after the base list binding, and clears it
 * again on unbind.
 */
package com.company.project.tabfirst.terminalManage;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import com.company.project.R;
import com.company.project.main.view.MyBaseRecycleViewActivity_ViewBinding;

import butterknife.internal.Utils;

public class ChooseServiceProviderActivity_ViewBinding extends MyBaseRecycleViewActivity_ViewBinding {
  private ChooseServiceProviderActivity target;

  @UiThread
  public ChooseServiceProviderActivity_ViewBinding(ChooseServiceProviderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseServiceProviderActivity_ViewBinding(ChooseServiceProviderActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Required lookup: a layout without etSearch, or with a view of another type under that id,
    // fails at bind time.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'mEtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    ChooseServiceProviderActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;

    super.unbind();
  }
}
