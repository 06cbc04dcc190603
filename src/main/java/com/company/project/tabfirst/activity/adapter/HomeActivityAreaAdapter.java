/*
 * Shows the home activity-area list. createViewHolder inflates the item layout into a ViewHolder
 * whose views are injected from the @BindView ids. bindData then fills that holder for each
 * ActivityList item: it loads the item's small image and picks a status label from activityState.
 * The views must be bound before bindData runs, because it uses them directly.
 */
package com.company.project.tabfirst.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.company.project.R;
import com.company.project.tabfirst.model.ActivityList;

import shared.app.base.ui.helper.ImageLoader;
import common.list.adapter.base.BaseListViewHolder;
import common.list.adapter.base.BaseListAdapter2;
import common.list.adapter.base.ItemPayloads;

public class HomeActivityAreaAdapter extends BaseListAdapter2<ActivityList> {
    @Override
    public BaseListViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new ViewHolder(context, parent, R.layout.adapter_home_activity_area_item);
    }

    public class ViewHolder extends BaseListViewHolder<ActivityList> {
        @BindView(R.id.ivActivityImg)
        public ImageView ivActivityImg;
        @BindView(com.company.project.R.id.tvStatus)
        public View tvStatus;
        @BindView(R.id.tvStatusText)
        public TextView tvStatusText;

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void bindData(ActivityList item, int position, ItemPayloads payloads) {
            if (item != null) {
                // The image is requested only for a non-null item, and the placeholder resource is
                // handed to ImageLoader along with the URL.
                ImageLoader.load(item.smallGraph, R.mipmap.activity_placeholder, ivActivityImg);
            }

            // This runs on every bind, even for a null item. Drawable alpha ranges from 0 to 255,
            // so 75 makes the status background about 29% opaque.
            tvStatus.getBackground().setAlpha(75);
            // State "02" gives "已结束" (ended). Any other state, or a null item, gives "活动中" (in
            // progress). For example, "01" shows in progress.
            if (item != null && item.activityState.equals("02")) {
                tvStatusText.setText("已结束");
            } else {
                tvStatusText.setText("活动中");
            }
        }
    }
}
