/*
 * Shows service providers as list rows, each with the provider's full name as title and mobile
 * number as value. createViewHolder builds a ViewHolder on the shared common item layout. The base
 * adapter then calls bindData for each item.
 */
package com.company.project.tabfirst.terminalManage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.company.project.R;
import com.company.project.tabfirst.model.ChooseServiceProviderBean;

import common.list.adapter.base.BaseListViewHolder;
import common.list.adapter.base.BaseListAdapter2;
import common.list.adapter.base.ItemPayloads;

/**
 * 描述：选择服务商
 */
public class ChooseServiceProviderAdapter extends BaseListAdapter2<ChooseServiceProviderBean> {
    @Override
    public BaseListViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new ChooseServiceProviderAdapter.ViewHolder(context,parent,R.layout.adapter_common_recycle_view_item);
    }
    public class ViewHolder extends BaseListViewHolder<ChooseServiceProviderBean> {
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.tvTitleValue)
        public TextView tvTitleValue;
        @BindView(R.id.ivArrow)
        public ImageView ivArrow;

        public ViewHolder(Context context, ViewGroup parent, int layoutRes) {
            super(context, parent, layoutRes);
        }
        @Override
        public void bindData(ChooseServiceProviderBean dataBean, final int index, ItemPayloads itemPayLoads) {
            // The shared layout's arrow is hidden on every row of this list. No click handling is
            // attached here, so bindData only sets the two texts.
            ivArrow.setVisibility(View.GONE);
            tvTitle.setText(dataBean.fullName);
            tvTitleValue.setText(dataBean.mobile);
        }
    }
}
