/*
 * Shows DataViewItem entries as rows with an image and a name, all using one layout whatever the
 * view type. The adapter only creates holders. The base adapter supplies items to bindData, which
 * reads the item's pic as a drawable resource id and its name as text.
 */
package com.company.project.common.adapter;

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

public class DataViewRecycleViewAdapter extends BaseListAdapter2<DataViewItem> {
    @Override
    public BaseListViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new ViewHolder(context, parent, R.layout.adapter_data_item);
    }

    public class ViewHolder extends BaseListViewHolder<DataViewItem> {
        @BindView(R.id.picIv)
        public ImageView picIv;

        @BindView(R.id.nameTv)
        public TextView nameTv;

        public ViewHolder(Context context, ViewGroup parent, int layoutRes) {
            super(context, parent, layoutRes);
        }

        @Override
        public void bindData(DataViewItem item, int position, ItemPayloads payloads) {
            // Null items are skipped, which leaves the recycled holder's previous image and name
            // on screen.
            if (item != null) {
                picIv.setImageResource(item.pic);
                nameTv.setText(item.name);
            }
        }
    }
}
