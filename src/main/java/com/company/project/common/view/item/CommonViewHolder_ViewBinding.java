/*
 * Connects the five CommonViewHolder fields, including the ToggleButton, to views in the row
 * layout. ButterKnife.bind reaches this class through the holder's name, the constructor resolves
 * and casts each view, and unbind releases them once.
 */
package com.company.project.common.view.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class CommonViewHolder_ViewBinding implements Unbinder {
	private CommonViewHolder target;

	@UiThread
	public CommonViewHolder_ViewBinding(CommonViewHolder target, View source) {
		this.target = target;

		// A missing id or a view of the wrong class makes the lookup throw, with the quoted field
		// text naming which field failed.
		target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);

		target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
		// The switch is cast to ToggleButton, so the layout's tbSwitch view must be a ToggleButton
		// or a subclass of it.
		target.tbSwitch = Utils.findRequiredViewAsType(source, R.id.tbSwitch, "field 'tbSwitch'", ToggleButton.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		CommonViewHolder target = this.target;
		// A null target means unbind already ran, so a repeated call throws instead of silently
		// doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivIcon = null;
		target.tvTitle = null;

		target.tvValue = null;
		target.ivArrow = null;
		target.tbSwitch = null;
	}
}
