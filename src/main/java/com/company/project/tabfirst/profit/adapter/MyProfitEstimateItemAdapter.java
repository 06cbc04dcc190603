/*
 * Shows estimated-profit records in a list with one row layout. onCreateHolder always builds the
 * same ViewHolder, and onBind copies the pay time, cash amount and pay flag of each item into that
 * row's three text views.
 */
package com.company.project.tabfirst.profit.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.company.project.R;
import com.company.project.tabfirst.model.MyProfitEstimateItem;

import common.list.adapter.base.BaseListViewHolder;
import common.list.adapter.base.BaseListAdapter2;
import common.list.adapter.base.ItemPayloads;

public class MyProfitEstimateItemAdapter extends BaseListAdapter2<MyProfitEstimateItem> {

    @Override
    public BaseListViewHolder onCreateHolder(Context mContext, ViewGroup parent, int viewType) {
        // Every position uses this one layout, whatever the viewType.
        return new ViewHolder(mContext, parent, R.layout.adapter_my_profit_estimate_item);
    }

    public class ViewHolder extends BaseListViewHolder<MyProfitEstimateItem>{
        @BindView(com.company.project.R.id.tvTime)
        public TextView tvTime;
        @BindView(R.id.tvMoney)
        public TextView tvMoney;
        @BindView(R.id.tvsource)
        public TextView tvsource;

        public ViewHolder(Context context, ViewGroup root, int layoutId) {
            super(context, root, layoutId);
        }

        @Override
        public void onBind(MyProfitEstimateItem myProfitEstimateItem, int position, ItemPayloads payloads) {
            // A null item leaves the text views unchanged, so the row keeps whatever it last
            // showed.
            if(myProfitEstimateItem!=null){
                tvTime.setText(myProfitEstimateItem.paySubmitTime);
                tvMoney.setText(myProfitEstimateItem.cash);
                tvsource.setText(myProfitEstimateItem.payFlg);
            }
        }
    }
}
