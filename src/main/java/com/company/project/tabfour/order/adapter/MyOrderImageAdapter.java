/*
 * Shows one thumbnail per PicList in the horizontal picture strip of an order row, built on
 * BaseListAdapter2. onCreateItemHolder inflates activity_order_detail_image, and bindData loads
 * imagePath into ivIcon with a placeholder drawable.
 */
package com.company.project.tabfour.order.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.company.project.R;
import com.company.project.tabfour.order.model.PicList;

import shared.app.base.ui.helper.ImageLoader;
import common.list.adapter.base.BaseListAdapter2;
import common.list.adapter.base.BaseListViewHolder;
import common.list.adapter.base.ItemPayloads;

public class MyOrderImageAdapter extends BaseListAdapter2<PicList> {
    @Override
    public BaseListViewHolder onCreateItemHolder(Context context, ViewGroup viewGroup, int viewType) {
        return new ViewHolder(context, viewGroup, R.layout.activity_order_detail_image);
    }

    public class ViewHolder extends BaseListViewHolder<PicList> {
        private Context context;

        @BindView(R.id.ivIcon)
        public ImageView ivIcon;

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
            this.context = context;
        }

        @Override
        public void bindData(final PicList item, int position, ItemPayloads payloads) {
            // A null item leaves a reused cell showing its previous image. A non-null item with an
            // empty path is passed to ImageLoader unchanged.
            if (item != null) {
                ImageLoader.load(item.imagePath, R.mipmap.goods_placeholder, ivIcon);
            }
        }
    }
}
