/*
 * Shows selectable month-count options as a list of labels. Each holder keeps the context it was
 * built with, and onBind uses it to resolve colour and background resources. Every bind sets both
 * the text and its style from the item's isCheck flag, so the checked option is drawn in white on
 * a blue frame and the others in blue on a gray frame.
 */
package com.company.project.tabfirst.profit.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.company.project.R;
import com.company.project.tabfirst.model.ReadyYzsyBean;

import common.list.adapter.base.BaseListViewHolder;
import common.list.adapter.base.BaseListAdapter2;
import common.list.adapter.base.ItemPayloads;

public class MyYZProfitCountAdapter extends BaseListAdapter2<ReadyYzsyBean.LimitList> {


    @Override
    public BaseListViewHolder onCreateHolder(Context mContext, ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.adapter_my_yz_profit_item_month);
    }
    public class ViewHolder extends BaseListViewHolder<ReadyYzsyBean.LimitList>{
        @BindView(R.id.tvValue)
        public TextView tvValue;

        @BindView(R.id.rr_month)
        public RelativeLayout rr_month;

        /**
         * Kept from the constructor so onBind can resolve colour and drawable resources.
         */
        private Context context;

        public ViewHolder(Context context, ViewGroup root, int layoutId) {
            super(context, root, layoutId);
            this.context = context;
        }

        @Override
        public void onBind(ReadyYzsyBean.LimitList limitList, int position, ItemPayloads payloads) {
            if(null!=limitList){
                // The count gets the 个月 suffix; for example, cnt 3 is shown as "3个月".
                tvValue.setText(limitList.cnt + "个月");
                // Both branches set colour and background, so a recycled row never keeps a checked
                // style from an earlier item.
                if(limitList.isCheck) {
                    tvValue.setTextColor(context.getResources().getColor(R.color.white));
                    tvValue.setBackground(context.getResources().getDrawable(R.drawable.frame4_blue2));
                } else {
                    tvValue.setTextColor(context.getResources().getColor(R.color.common_text_blue1));
                    tvValue.setBackground(context.getResources().getDrawable(R.drawable.frame4_gray1));
                }
            }
        }
    }


}
