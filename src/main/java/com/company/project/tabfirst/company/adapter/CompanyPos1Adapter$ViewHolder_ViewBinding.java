/*
 * Binds a CompanyPos1Adapter.ViewHolder through ButterKnife, filling tvName, tvContact, deviceNum
 * and unbindStatus from the source view and nulling them again in unbind().
 */
package com.company.project.tabfirst.company.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class CompanyPos1Adapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanyPos1Adapter.ViewHolder target;

  @UiThread
  public CompanyPos1Adapter$ViewHolder_ViewBinding(CompanyPos1Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvContact, "field 'tvContact'", TextView.class);
    // Field names differ from ids here: deviceNum reads R.id.tvDeviceNum and unbindStatus reads
    // R.id.tv_unbind_status, matching the holder's @BindView annotations.
    target.deviceNum = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvDeviceNum, "field 'deviceNum'", TextView.class);
    target.unbindStatus = Utils.findRequiredViewAsType(source, com.company.project.R.id.tv_unbind_status, "field 'unbindStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyPos1Adapter.ViewHolder target = this.target;
    // Throws on a second unbind() because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvContact = null;
    target.deviceNum = null;
    target.unbindStatus = null;
  }
}
