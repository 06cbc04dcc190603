/*
 * Connects the CommonLinkerViewHolder fields to their views when ButterKnife.bind is called on a
 * holder. The constructor resolves each id inside source, and unbind nulls the same four fields
 * exactly once.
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

public class CommonLinkerViewHolder_ViewBinding implements Unbinder {
	private CommonLinkerViewHolder target;

	@UiThread
	public CommonLinkerViewHolder_ViewBinding(CommonLinkerViewHolder target, View source) {
		this.target = target;

		// Each lookup throws at once if the layout lacks the id or holds another view type; the
		// quoted text is only used in that error message.
		target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tvValue1, "field 'tvValue1'", TextView.class);
		target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tvValue2, "field 'tvValue2'", TextView.class);

	}

	@CallSuper
	@Override
	public void unbind() {
		CommonLinkerViewHolder target = this.target;
		// target is nulled first, so any later unbind hits this check and throws rather than
		// clearing fields a second time.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivIcon = null;
		target.tvTitle = null;

		target.tvValue1 = null;
		target.tvValue2 = null;

	}
}
