package com.company.project.common.view.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import d.c.e_2;

public class CommonAvatarViewHolder_ViewBinding implements Unbinder {
	private CommonAvatarViewHolder target;

	@UiThread
	public CommonAvatarViewHolder_ViewBinding(CommonAvatarViewHolder target, View source) {
		this.target = target;

		target.ivIcon = e_2.f(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
		target.tvTitle = e_2.f(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		target.ivAvatar = e_2.f(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
		target.ivArrow = e_2.f(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		CommonAvatarViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivIcon = null;
		target.tvTitle = null;

		target.ivAvatar = null;
		target.ivArrow = null;
	}
}
