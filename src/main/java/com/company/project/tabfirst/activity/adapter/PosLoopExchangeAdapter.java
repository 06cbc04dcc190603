/*
 * Lists POS loop records as numbered rows. createViewHolder inflates the item layout, and the
 * nested ViewHolder receives its TextViews through @BindView. bindData writes the row number, the
 * device serial, and an exchange-status label into those views. It also writes two dates, each
 * trimmed to its first ten characters and passed through PosLoopDetail.formatDate. The context
 * given to the constructor is also kept on the holder.
 */
package com.company.project.tabfirst.activity.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.company.project.R;
import com.company.project.common.model.DataViewItem;
import com.company.project.tabfirst.model.PosLoopDetail;

import common.list.adapter.base.BaseListViewHolder;
import common.list.adapter.base.BaseListAdapter2;
import common.list.adapter.base.ItemPayloads;

public class PosLoopExchangeAdapter extends BaseListAdapter2<DataViewItem> {
    @Override
    public BaseListViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new ViewHolder(context, parent, R.layout.adapter_pos_loop_exchange_item);
    }

    public class ViewHolder extends BaseListViewHolder<PosLoopDetail> {
        @BindView(R.id.tvNumber)
        public TextView tvNumber;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(com.company.project.R.id.tvStatus)
        public TextView tvStatus;
        @BindView(com.company.project.R.id.tvTime)
        public TextView tvTime;
        @BindView(R.id.tvOverdueDate)
        public TextView tvOverdueDate;
        /**
         * Set in the constructor. bindData does not read it.
         */
        public Context context;

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
            this.context = context;
        }

        /**
         * Maps exchange codes to labels: "01" is not exchanged, "02" is exchanged, "03" is
         * expired. Any other code returns an empty string, which blanks the label. The status must
         * be non-null, because switching on a null String throws NullPointerException.
         */
        private String exchangeStatusText(String status) {
            switch (status) {
                case "01":
                    return "未兑换";
                case "02":
                    return "已兑换";
                case "03":
                    return "已过期";
                default:
                    return "";
            }
        }

        @Override
        public void bindData(PosLoopDetail item, int position, ItemPayloads payloads) {
            if (item != null) {
                // position starts at zero, so the first row shows "1". The addition runs before
                // the concatenation with "", so position 4 shows "5".
                tvNumber.setText(position + 1 + "");
                tvTitle.setText("序列号：" + item.deviceNum);
                tvStatus.setText(exchangeStatusText(item.hasExchange));

                // A value longer than ten characters is cut to characters 0–9 before formatting,
                // which drops any time part. A value of ten characters or fewer is passed whole.
                if (item.circleTime.length() > 10)
                    tvTime.setText("生成日期：" + PosLoopDetail.formatDate(item.circleTime.substring(0,10)));
                else
                    tvTime.setText("生成日期：" + PosLoopDetail.formatDate(item.circleTime));

                // The expiry date is trimmed with the same ten-character rule, then shown after
                // the "有效日期：" (valid date) prefix.
                if (item.reachStandardOverdueDate.length() > 10)
                    tvOverdueDate.setText("有效日期：" + PosLoopDetail.formatDate(item.reachStandardOverdueDate.substring(0,10)));
                else
                    tvOverdueDate.setText("有效日期：" + PosLoopDetail.formatDate(item.reachStandardOverdueDate));
            }
        }
    }
}
