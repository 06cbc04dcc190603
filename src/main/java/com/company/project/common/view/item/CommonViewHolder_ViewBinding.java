package com.company.project.common.view.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import d.c.e_2;

public class CommonViewHolder_ViewBinding implements Unbinder {
	private CommonViewHolder target;

	@UiThread
	public CommonViewHolder_ViewBinding(CommonViewHolder target, View source) {
		this.target = target;

		target.ivIcon = e_2.f(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
		target.tvTitle = e_2.f(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		target.tvValue = e_2.f(source, R.id.tvValue, "field 'tvValue'", TextView.class);

		target.ivArrow = e_2.f(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
		target.tbSwitch = e_2.f(source, R.id.tbSwitch, "field 'tbSwitch'", ToggleButton.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		CommonViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivIcon = null;
		target.tvTitle = null;

		target.tvValue = null;
		target.ivArrow = null;
		target.tbSwitch = null;
	}
}
