/*
 * Shows DaBiaoRecord entries in a detail list. createViewHolder inflates the detail item layout
 * into a ViewHolder with three TextViews injected by @BindView. bindData writes the record's
 * device number and cash-back amount into two of those views. Binding depends on the views having
 * been injected when the holder was built.
 */
package com.company.project.tabfirst.activity.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.company.project.R;
import com.company.project.tabfirst.model.DaBiaoRecord;

import common.list.adapter.base.BaseListViewHolder;
import common.list.adapter.base.BaseListAdapter2;
import common.list.adapter.base.ItemPayloads;

public class SearchDaBiaoDetailAdapter extends BaseListAdapter2<DaBiaoRecord> {

    @Override
    public BaseListViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new ViewHolder(context, parent,R.layout.adapter_search_da_biao_detail_item);
    }

    public class ViewHolder extends BaseListViewHolder<DaBiaoRecord> {


        @BindView(R.id.tvpkid)
        public TextView tvpkid;
        @BindView(R.id.tvzje)
        public TextView tvzje;
        @BindView(R.id.tvinittime)
        public TextView tvinittime;

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void bindData(DaBiaoRecord item, int position, ItemPayloads payloads) {
            // When the item is null nothing is written, so each view keeps its earlier text.
            if (item != null) {
                // deviceNum goes into tvpkid and cashBackAmount into tvzje, both shown as stored.
                tvpkid.setText(item.deviceNum);
                tvzje.setText(item.cashBackAmount);

            }
        }
    }
}
