/*
 * Binds a generic settings row: an optional icon and a title, then either a value text, an arrow
 * or a toggle switch, chosen by the item's viewType. For most types the value string fills the
 * text, but for the toggle type it sets the switch state instead.
 */
package com.company.project.common.view.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.common.model.DataViewItem;
import com.company.project.common.model.DataViewType;

public class CommonViewHolder {
	@BindView(R.id.ivIcon)
	public ImageView ivIcon;
	@BindView(R.id.tvTitle)
	public TextView tvTitle;

	@BindView(R.id.tvValue)
	public TextView tvValue;
	@BindView(R.id.ivArrow)
	public ImageView ivArrow;
	@BindView(R.id.tbSwitch)
	public ToggleButton tbSwitch;

	public CommonViewHolder(View itemView) {
		ButterKnife.bind(this, itemView);
	}

	public ToggleButton getTbSwitch() {
		return tbSwitch;
	}

	public void bind(DataViewItem item) {
		if (item.pic != 0) {
			ivIcon.setVisibility(View.VISIBLE);
			ivIcon.setImageResource(item.pic);
		} else {
			ivIcon.setVisibility(View.GONE);
		}

		tvTitle.setText(item.name);

		// Value text, arrow and switch are all hidden first, so every bind starts from the same
		// state and shows only what this item's type needs.
		tvValue.setVisibility(View.GONE);
		ivArrow.setVisibility(View.GONE);
		tbSwitch.setVisibility(View.GONE);
		if (item.value != null && !item.value.isEmpty()) {
			if (item.viewType == DataViewType.DataViewType_ToggleButton) {
				// "1" checks the switch and any other non-empty value unchecks it; a null or empty
				// value leaves the checked state as it was.
				if (item.value.equals("1")) {
					tbSwitch.setChecked(true);
				} else {
					tbSwitch.setChecked(false);
				}
			} else {
				tvValue.setVisibility(View.VISIBLE);
				tvValue.setText(item.value);
			}
		}

		// Arrow and switch visibility depend only on viewType, not on value, so a toggle row shows
		// its switch even when its value is empty.
		if (item.viewType == DataViewType.DataViewType_Arrow) {
			ivArrow.setVisibility(View.VISIBLE);
		} else if (item.viewType == DataViewType.DataViewType_ToggleButton) {
			tbSwitch.setVisibility(View.VISIBLE);
		}
	}
}
