/*
 * Lists an order's devices with BaseListAdapter2. onCreateItemHolder inflates
 * adapter_order_detail_item, and bindData shows each terminalInfo's device number with a
 * serial-number label next to its device status.
 */
package com.company.project.tabfour.order.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.company.project.R;
import com.company.project.tabfirst.model.terminalInfo;

import common.list.adapter.base.BaseListAdapter2;
import common.list.adapter.base.BaseListViewHolder;
import common.list.adapter.base.ItemPayloads;

public class OrderDetailAdapter extends BaseListAdapter2<terminalInfo> {
    @Override
    public BaseListViewHolder onCreateItemHolder(Context context, ViewGroup parent, int viewType) {
        return new ViewHolder(context, parent, R.layout.adapter_order_detail_item);
    }

    public class ViewHolder extends BaseListViewHolder<terminalInfo> {
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_value)
        public TextView tvValue;
        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void bindData(final terminalInfo item, int position, ItemPayloads payloads) {
            // No null check, so every item handed to this adapter must be non-null. A deviceNum of
            // "A1" shows as "序列号：A1".
            tvName.setText(String.format("序列号：%s", item.deviceNum));
            tvValue.setText(item.deviceStatus);
        }
    }
}
