/*
 * Shows a list of DadListBean items from a transfer detail, one row per item, with a device number
 * and a status text. createHolder gives each row a ViewHolder over the row layout, and the
 * matching generated binding fills that holder's annotated fields. bindData then writes one item
 * into those two fields.
 */
package com.company.project.tabfirst.terminalManage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.company.project.R;
import com.company.project.tabfirst.model.TransferDetailBean;

import common.list.adapter.base.BaseListViewHolder;
import common.list.adapter.base.BaseListAdapter2;
import common.list.adapter.base.ItemPayloads;

/**
 * 划拨详情
 */
public class TransferDetailAdapter extends BaseListAdapter2<TransferDetailBean.DadListBean> {

    @Override
    public BaseListViewHolder<TransferDetailBean.DadListBean> createHolder(Context context, ViewGroup parent, int type) {
        return new ViewHolder(context, parent, R.layout.adapter_transfer_detail_item);
    }

    public class ViewHolder extends BaseListViewHolder<TransferDetailBean.DadListBean>{

        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_value)
        public TextView tvValue;

        public ViewHolder(Context context, ViewGroup root, int layoutRes) {
            super(context, root, layoutRes);
        }

        @Override
        public void bindData(TransferDetailBean.DadListBean item, int position, ItemPayloads payloads) {
            tvName.setText(item.getDeviceNum());

            // An empty or null overall status name falls back to the device status and the
            // cash-back status joined by a middle dot, so "A" and "B" show as "A·B".
            if(TextUtils.isEmpty(item.getStatusName())) {
                tvValue.setText(String.format("%s·%s", item.getDeviceStatusName(), item.getCashBackStatusName()));
            } else {
                tvValue.setText(item.getStatusName());
            }
        }
    }
}
