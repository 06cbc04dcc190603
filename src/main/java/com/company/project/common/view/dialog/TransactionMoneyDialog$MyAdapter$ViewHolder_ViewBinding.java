/*
 * Finds the title, value and arrow views of a transaction amount row in its root view, stores them
 * in the holder, and nulls them on unbind. A missing id or a view of the wrong type makes the
 * constructor throw. Unbind works only once: it drops the target first and throws if called again.
 */
package com.company.project.common.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class TransactionMoneyDialog$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransactionMoneyDialog.MyAdapter.ViewHolder target;

  @UiThread
  public TransactionMoneyDialog$MyAdapter$ViewHolder_ViewBinding(
      TransactionMoneyDialog.MyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTitleValue = Utils.findRequiredViewAsType(source, R.id.tvTitleValue, "field 'tvTitleValue'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionMoneyDialog.MyAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.tvTitleValue = null;
    target.ivArrow = null;
  }
}
