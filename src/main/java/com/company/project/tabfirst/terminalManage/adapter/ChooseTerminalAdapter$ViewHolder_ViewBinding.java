/*
 * Connects a ChooseTerminalAdapter row's container, device-number text and check icon to the
 * holder fields, finding each by id from the row root. After unbind the holder's fields are null,
 * and a second unbind throws.
 */
package com.company.project.tabfirst.terminalManage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class ChooseTerminalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseTerminalAdapter.ViewHolder target;

  @UiThread
  public ChooseTerminalAdapter$ViewHolder_ViewBinding(ChooseTerminalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The container's layout id is itemView while the field is llItemView; the id here and the
    // holder's BindView annotation must name the same view.
    target.llItemView = Utils.findRequiredViewAsType(source, R.id.itemView, "field 'llItemView'", LinearLayout.class);
    target.tvDeviceNum = Utils.findRequiredViewAsType(source, R.id.tv_device_num, "field 'tvDeviceNum'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTerminalAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItemView = null;
    target.tvDeviceNum = null;
    target.ivCheck = null;
  }
}
