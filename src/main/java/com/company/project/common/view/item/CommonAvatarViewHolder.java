/*
 * Fills one avatar row from a DataViewItem: ButterKnife wires the four views, then bind sets the
 * icon, title, arrow and avatar image.
 */
package com.company.project.common.view.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.common.model.DataViewItem;

import shared.app.base.ui.helper.ImageLoader;

public class CommonAvatarViewHolder {
	@BindView(R.id.ivIcon)
	public ImageView ivIcon;
	@BindView(R.id.tvTitle)
	public TextView tvTitle;

	@BindView(R.id.ivAvatar)
	public ImageView ivAvatar;
	@BindView(R.id.ivArrow)
	public ImageView ivArrow;

	public CommonAvatarViewHolder(View itemView) {
		ButterKnife.bind(this, itemView);
	}

	public void bind(DataViewItem item) {
		// A pic of 0 means no icon, and GONE also removes the space the icon would take.
		if (item.pic != 0) {
			ivIcon.setVisibility(View.VISIBLE);
			ivIcon.setImageResource(item.pic);
		} else {
			ivIcon.setVisibility(View.GONE);
		}

		tvTitle.setText(item.name);

		ivArrow.setVisibility(View.VISIBLE);

		// With a null or empty value the avatar view is not touched, so it keeps whatever image it
		// already held.
		if (item.value != null && !item.value.isEmpty()) {
			ImageLoader.loadImage(item.value, ivAvatar);
		}
	}
}
