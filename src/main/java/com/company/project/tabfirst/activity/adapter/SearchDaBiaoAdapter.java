/*
 * Displays DaBiaoRecord rows in a list. createViewHolder inflates the item layout, and the
 * ViewHolder gets five TextViews injected by @BindView. bindData copies record fields straight
 * into those views without formatting. The holder's views must already be bound when bindData
 * runs.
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

public class SearchDaBiaoAdapter extends BaseListAdapter2<DaBiaoRecord> {

    @Override
    public BaseListViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new ViewHolder(context, parent,R.layout.adapter_search_da_biao_item);
    }


    public class ViewHolder extends BaseListViewHolder<DaBiaoRecord> {
        @BindView(R.id.tvdbdesc)
        public TextView tvdbdesc;
        @BindView(R.id.tvnum)
        public TextView tvnum;
        @BindView(R.id.tvzje)
        public TextView tvzje;
        @BindView(R.id.tvstate)
        public TextView tvstate;
        @BindView(R.id.tvinittime)
        public TextView tvinittime;

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void bindData(DaBiaoRecord item, int position, ItemPayloads payloads) {
            // A null item skips every setText call, so the views keep whatever text they already
            // held. When a holder is reused, that can be the previous row's text.
            if (item != null) {
                // Each value is shown exactly as stored in the record, with no prefix or
                // conversion.
                tvdbdesc.setText(item.typeName);
                tvnum.setText(item.num);
                tvzje.setText(item.cashBackAmount);
                tvstate.setText(item.inAccountTime);
                tvinittime.setText(item.inAccountTime);
            }
        }
    }
}
