/*
 * Connects the CommonAvatarViewHolder fields to views. ButterKnife.bind finds this class by the
 * holder's name plus _ViewBinding. The constructor looks up each id in source and casts it, and
 * unbind clears the fields once.
 */
package com.company.project.common.view.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class CommonAvatarViewHolder_ViewBinding implements Unbinder {
	private CommonAvatarViewHolder target;

	@UiThread
	public CommonAvatarViewHolder_ViewBinding(CommonAvatarViewHolder target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has another type, and the
		// quoted field text names the field in that error.
		target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
		target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		CommonAvatarViewHolder target = this.target;
		// Nulling target is what lets a second unbind be detected, so that call throws instead of
		// clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivIcon = null;
		target.tvTitle = null;

		target.ivAvatar = null;
		target.ivArrow = null;
	}
}
