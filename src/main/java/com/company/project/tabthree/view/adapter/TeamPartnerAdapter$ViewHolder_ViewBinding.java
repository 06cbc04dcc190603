/*
 * Binds the four views that every TeamPartnerAdapter row shares (name, phone, time and call icon)
 * to a ViewHolder, and clears them in unbind. The audit row's binding extends this class, so its
 * unbind must call this one, as the CallSuper mark requires.
 */
package com.company.project.tabthree.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class TeamPartnerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TeamPartnerAdapter.ViewHolder target;

    @UiThread
    public TeamPartnerAdapter$ViewHolder_ViewBinding(TeamPartnerAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        // The view must be an ImageView. A missing id or a view of another class throws while the
        // row is being bound.
        target.lvPhoneCall = Utils.findRequiredViewAsType(source, com.company.project.R.id.lvPhoneCall, "field 'lvPhoneCall'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamPartnerAdapter.ViewHolder target = this.target;
        // Stops a second unbind, which would otherwise pass silently over an already cleared
        // holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvPhone = null;
        target.tvTime = null;
        target.lvPhoneCall = null;
    }
}
