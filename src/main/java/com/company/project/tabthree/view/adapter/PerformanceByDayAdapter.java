/*
 * Shows PerformanceDetail items as rows, one per day, each with four labelled figures, and reports
 * taps on the four figure blocks to a listener supplied by the caller. The adapter builds every
 * row from one fixed layout, and the base list adapter calls bindData with the item and its
 * position. Each tap reports the row position together with a block number from 1 to 4, so the
 * listener can tell which figure was tapped.
 */
package com.company.project.tabthree.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.company.project.R;
import com.company.project.tabsecond.model.PerformanceDetail;

import common.list.adapter.base.BaseListAdapter2;
import common.list.adapter.base.BaseListViewHolder;
import common.list.adapter.base.ItemPayloads;

public class PerformanceByDayAdapter extends BaseListAdapter2<PerformanceDetail> {


    /**
     * Every ViewHolder reads this through its reference to the adapter. It may be null, and then
     * taps do nothing.
     */
    private OnItemClickListener listener;

    public PerformanceByDayAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseListViewHolder createViewHolder(Context context, ViewGroup viewGroup, int viewType) {
        // All positions share this one layout, so the viewType argument is ignored.
        return new ViewHolder(context, viewGroup, R.layout.adapter_performance_detail_by_date_item);
    }

    /**
     * This is an inner class, not a static one, so its click handlers can reach the adapter's
     * listener.
     */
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
        @BindView(R.id.llView1)
        public View llView1;
        @BindView(R.id.llView2)
        public View llView2;
        /**
         * Marked nullable because the binding looks these two views up with findViewById instead
         * of a required lookup.
         */
        @Nullable
        @BindView(R.id.llView3)
        public View llView3;
        @Nullable
        @BindView(R.id.llView4)
        public View llView4;


        public ViewHolder(Context context, ViewGroup parent, int layoutResId) {
            super(context, parent, layoutResId);
        }

        @Override
        public void bindData(PerformanceDetail performanceDetail, final int position, ItemPayloads payloads) {
            llView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Block 1 is llView1. For example, tapping llView2 in the row at position
                        // 5 calls onSubItemClick(5, 2).
                        listener.onSubItemClick(position, 1);
                    }
                }
            });
            llView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSubItemClick(position, 2);
                    }
                }
            });
            llView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSubItemClick(position, 3);
                    }
                }
            });
            llView4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSubItemClick(position, 4);
                    }
                }
            });
            // A null item leaves the texts from any earlier binding on screen, though the click
            // listeners above are still replaced.
            if (performanceDetail != null) {
                tvDay.setText(performanceDetail.curdaiy);
                // The titles are fixed strings. The values come straight from the fields and
                // getters of PerformanceDetail.
                tvTitle1.setText("服务商总数");
                tvTitleValue1.setText(performanceDetail.xpnum);
                tvTitle2.setText("商户总数");
                tvTitleValue2.setText(performanceDetail.getshzs());
                tvTitle3.setText("当日总交易额");
                tvTitleValue3.setText(performanceDetail.getdrzjye());
                tvTitle4.setText("当月总交易额");
                tvTitleValue4.setText(performanceDetail.getdyzjye());
            }
        }
    }

    public interface OnItemClickListener {
        /**
         * parentPosition is the adapter row. position is the block number from 1 to 4, not a list
         * index.
         */
        void onSubItemClick(int parentPosition, int position);
    }
}
