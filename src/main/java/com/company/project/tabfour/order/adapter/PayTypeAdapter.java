/*
 * Shows payment types as a selectable list, where each row has a logo, a name, the shared bank
 * name text and a selected or unselected mark. selectedPosition holds the one chosen row and
 * starts at 0. A tap moves the selection to that row, redraws all rows, and then reports the tap
 * through the payloads callback. setBankName likewise redraws all rows with the new text.
 */
package com.company.project.tabfour.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.company.project.R;
import com.company.project.tabfirst.model.PayTypeBean;

import common.list.adapter.base.BaseListViewHolder;
import common.list.adapter.base.BaseListAdapter2;
import common.list.adapter.base.ItemPayloads;

public class PayTypeAdapter extends BaseListAdapter2<PayTypeBean> {
    /**
     * Starts empty rather than null, so rows bound before setBankName show blank text.
     */
    private String bankName = "";
    public int selectedPosition = 0;

    @Override
    public BaseListViewHolder createViewHolder(Context context, ViewGroup parent, int type) {
        return new ViewHolder(context, parent, R.layout.adapter_pay_type_item);
    }

    public class ViewHolder extends BaseListViewHolder<PayTypeBean> {
        @BindView(R.id.ivPayLogo)
        public ImageView ivPayLogo;
        @BindView(R.id.tvYLBankName)
        public TextView tvYLBankName;
        @BindView(com.company.project.R.id.tvName)
        public TextView tvName;
        @BindView(R.id.ivChoose)
        public ImageView ivChoose;
        @BindView(R.id.llTips)
        public RelativeLayout llTips;

        @BindView(R.id.itemView)
        public LinearLayout itemView;

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void bindBean(PayTypeBean item, int position, ItemPayloads payloads) {
            tvYLBankName.setText(bankName);
            tvName.setText(item.getNameCn());

            // A name other than the four listed sets no image, so a recycled row keeps the logo it
            // showed before.
            switch (item.getNameEn()) {
                case "weixin":
                    ivPayLogo.setImageResource(R.mipmap.collection_wx);
                    break;
                case "alipay":
                    ivPayLogo.setImageResource(R.mipmap.collection_alipay);
                    break;
                case "bankcard":
                    ivPayLogo.setImageResource(R.mipmap.pay_bankcard);
                    break;
                case "transfer":
                    ivPayLogo.setImageResource(R.mipmap.pay_transfer);
                    break;
            }

            // With selectedPosition 2, only row 2 gets pay_selected and all other rows get
            // pay_unselect. The public field can also be set from outside before a refresh.
            ivChoose.setImageResource(position == selectedPosition ? R.mipmap.pay_selected : R.mipmap.pay_unselect);

            itemView.setOnClickListener(view -> onItemClick(payloads, item, position, view));
        }

        private void onItemClick(ItemPayloads payloads, PayTypeBean item, int position, View view) {
            // The selection comes from the holder's current adapter position at click time. The
            // full refresh then redraws both the old and the new chosen rows before the callback
            // runs.
            selectedPosition = getAdapterPosition();
            notifyDataSetChanged();
            payloads.onItemClick(item, com.company.project.R.id.itemView, position);
        }
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
        notifyDataSetChanged();
    }
}
