/*
 * Supplies rows for a list of DataViewItem entries. Each holder is built from the
 * adapter_share_spread_item layout and fills its image and text from the item's pic resource and
 * name.
 */
package com.company.project.tabfirst.myshare.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.company.project.R;
import com.company.project.common.model.DataViewItem;

import common.list.adapter.base.BaseListAdapter2;
import common.list.adapter.base.BaseListViewHolder;
import common.list.adapter.base.ItemPayloads;

public class ShareSpreadRecycleViewAdapter extends BaseListAdapter2<DataViewItem> {


    @Override
    public BaseListViewHolder newViewHolder(Context context, ViewGroup parent, int viewType) {

        // Every view type gets the same row layout, since viewType is not consulted.
        return new ViewHolder(context, parent,R.layout.adapter_share_spread_item);
    }

    public class ViewHolder extends BaseListViewHolder<DataViewItem> {
        @BindView(R.id.picIv)
        public ImageView picIv;
        @BindView(R.id.nameTv)
        public TextView nameTv;

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);

        }

        @Override
        public void bindData(DataViewItem item, int position, ItemPayloads payloads) {
            // A null item leaves the row's image and text exactly as they already are.
            if (item != null) {
                // pic is used as a drawable resource id, not a URL.
                picIv.setImageResource(item.pic);
                nameTv.setText(item.name);

            }
        }
    }
}
