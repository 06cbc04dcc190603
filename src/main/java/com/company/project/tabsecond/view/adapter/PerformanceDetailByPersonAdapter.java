/*
 * Shows one PerformanceDetail per row in a single layout. createViewHolder builds the same
 * ViewHolder for every view type. bindData fills a day label from curmonth and five title and
 * value pairs, where each title is a fixed label and each value comes from a field of the record.
 */
package com.company.project.tabsecond.view.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.company.project.R;
import com.company.project.tabsecond.model.PerformanceDetail;

import common.list.adapter.base.BaseListViewHolder;
import common.list.adapter.base.BaseListAdapter2;
import common.list.adapter.base.ItemPayloads;

public class PerformanceDetailByPersonAdapter extends BaseListAdapter2<PerformanceDetail> {

    @Override
    public BaseListViewHolder createViewHolder(Context context, ViewGroup view, int viewType) {
        int layoutId = R.layout.adapter_performance_detail_by_person_item;
        // The switch has only a default branch, so viewType is ignored and every row uses
        // layoutId.
        switch (viewType) {
            default: {
                return new ViewHolder(context, view, layoutId);
            }
        }
    }

    public class ViewHolder extends BaseListViewHolder<PerformanceDetail> {
        @BindView(R.id.tvDay)
        public TextView tvDay;
        @BindView(R.id.tvTitle1)
        public TextView tvTitle1;
        @BindView(R.id.tvTitleValue1)
        public TextView tvTitleValue1;
        @BindView(R.id.tvTitle2)
        public TextView tvTitle2;
        @BindView(R.id.tvTitleValue2)
        public TextView tvTitleValue2;
        @BindView(R.id.tvTitle3)
        public TextView tvTitle3;
        @BindView(R.id.tvTitleValue3)
        public TextView tvTitleValue3;
        @BindView(R.id.tvTitle4)
        public TextView tvTitle4;
        @BindView(R.id.tvTitleValue4)
        public TextView tvTitleValue4;
        @BindView(R.id.tvTitle5)
        public TextView tvTitle5;
        @BindView(R.id.tvTitleValue5)
        public TextView tvTitleValue5;

        public ViewHolder(Context context, ViewGroup view, int layoutId) {
            super(context, view, layoutId);
        }

        @Override
        public void bindData(PerformanceDetail item, int position, ItemPayloads list) {
            // A null item returns before any setText, so a recycled holder keeps the text of the
            // row it showed before.
            if (item == null) {
                return;
            }
            tvDay.setText(item.curmonth);
            tvTitle1.setText("所属销售：");
            tvTitleValue1.setText(item.salser);

            tvTitle2.setText("本月交易总额：");
            // Appending "" turns the value, whatever its type, into its String form so setText
            // receives text. An int passed alone would be read as a string resource id, and a null
            // object field shows as the word null.
            tvTitleValue2.setText(item.byjyze + "");

            tvTitle3.setText("本人本月交易额：");
            tvTitleValue3.setText(item.byjye + "");

            tvTitle4.setText("所有服务商交易额：");
            tvTitleValue4.setText(item.xpjyze + "");

            tvTitle5.setText("分润级别：");
            tvTitleValue5.setText(item.frLevel + "");
        }
    }
}
