/*
 * Lists the cash-back entries of a terminal detail, one name and amount per row. createViewHolder
 * inflates the detail item layout, and bindData fills it for each entry.
 */
package com.company.project.tabfirst.terminalManage.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.company.project.R;
import com.company.project.tabfirst.model.TerminalDetailBean;

import common.list.adapter.base.BaseListViewHolder;
import common.list.adapter.base.BaseListAdapter2;
import common.list.adapter.base.ItemPayloads;

public class TerminalDetailAdapter extends BaseListAdapter2<TerminalDetailBean.CashBackListBean> {


    @Override
    public BaseListViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new ViewHolder(context, parent, R.layout.adapter_terminal_detail_item);
    }

    public class ViewHolder extends BaseListViewHolder<TerminalDetailBean.CashBackListBean> {
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_value)
        public TextView tvValue;

        public ViewHolder(Context context, ViewGroup parent, int layoutRes) {
            super(context, parent, layoutRes);
        }

        @Override
        public void bindData(TerminalDetailBean.CashBackListBean dataBean, int position, ItemPayloads itemPayLoads) {
            // A null entry is skipped without touching the views.
            if (dataBean != null) {
                tvName.setText(dataBean.getCashBackName());
                tvValue.setText(dataBean.getCashBackAmount());
            }
        }
    }
}
