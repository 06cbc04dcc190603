/*
 * Lists DataViewItem entries by name, with a trailing arrow icon only for items whose viewType is
 * DataViewType_Arrow. createViewHolder gives the base list classes a ViewHolder built on
 * adapter_common_list_view_item for every view type. bindItem sets the title and the arrow for
 * each position.
 */
package com.company.project.tabfirst.company.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.company.project.R;
import com.company.project.common.model.DataViewItem;
import com.company.project.common.model.DataViewType;

import common.list.adapter.base.BaseListViewHolder;
import common.list.adapter.base.BaseListAdapter2;
import common.list.adapter.base.ItemPayloads;

public class ChooseOperateScopeLevel1Adapter extends BaseListAdapter2<DataViewItem> {


    @Override
    public BaseListViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows share one layout.
        return new ViewHolder(context, parent, R.layout.adapter_common_list_view_item);
    }


    public class ViewHolder extends BaseListViewHolder<DataViewItem> {

        @BindView(R.id.ivArrow)
        public ImageView ivArrow;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;

        public ViewHolder(Context context, ViewGroup viewGroup, int layoutId) {
            super(context, viewGroup, layoutId);
        }


        @Override
        public void bindItem(DataViewItem item, int position, ItemPayloads payloads) {
            if (item != null) {
                tvTitle.setText(item.name);
            }
            // A null item skips the title, leaving whatever text the recycled row held, and falls
            // to the else branch, which hides the arrow.
            if (item != null && item.viewType == DataViewType.DataViewType_Arrow) {
                ivArrow.setVisibility(View.VISIBLE);
            }
            else {
                ivArrow.setVisibility(View.GONE);
            }
        }
    }

}
