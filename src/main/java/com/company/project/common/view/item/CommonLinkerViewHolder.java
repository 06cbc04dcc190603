/*
 * Fills a row with an optional icon, a title and up to two value texts, taken from a DataViewItem
 * whose value may hold two parts separated by a pipe.
 */
package com.company.project.common.view.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.common.model.DataViewItem;

public class CommonLinkerViewHolder {
	@BindView(R.id.ivIcon)
	public ImageView ivIcon;
	@BindView(R.id.tvTitle)
	public TextView tvTitle;

	@BindView(R.id.tvValue1)
	public TextView tvValue1;
	@BindView(R.id.tvValue2)
	public TextView tvValue2;

	public CommonLinkerViewHolder(View itemView) {
		ButterKnife.bind(this, itemView);

	}

	public void bind(DataViewItem item) {
		if (item.pic != 0) {
			ivIcon.setVisibility(View.VISIBLE);
			ivIcon.setImageResource(item.pic);
		} else {
			ivIcon.setVisibility(View.GONE);
		}

		tvTitle.setText(item.name);

		// Both value texts start hidden, so only the parts present in this item are shown.
		tvValue1.setVisibility(View.GONE);
		tvValue2.setVisibility(View.GONE);

		if (item.value != null && !item.value.isEmpty()) {
			// The pipe is escaped because split takes a regex, and trailing empty parts are
			// dropped: "A|B" gives two parts, "A|" gives one, and "A|B|C" gives three, which
			// matches neither branch, so no value shows.
			String[] stringArray = item.value.split("\\|");
			if (stringArray.length == 1) {
				tvValue1.setVisibility(View.VISIBLE);
				// With a single part the whole original value is shown, so "A|" appears with its
				// pipe.
				tvValue1.setText(item.value);
			} else if (stringArray.length == 2) {
				tvValue1.setVisibility(View.VISIBLE);
				tvValue1.setText(stringArray[0]);
				tvValue2.setVisibility(View.VISIBLE);
				tvValue2.setText(stringArray[1]);
			}
		}

	}
}
