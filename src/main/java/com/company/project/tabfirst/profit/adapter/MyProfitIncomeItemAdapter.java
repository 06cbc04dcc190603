/*
 * Lists incoming profit records with a single row layout. onCreateHolder ignores viewType and
 * always builds the same holder, and onBind writes each record's source, creation time and cash
 * amount into the row's three text views as given.
 */
package com.company.project.tabfirst.profit.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.company.project.R;
import com.company.project.tabfirst.model.MyProfitIncomingItem;

import common.list.adapter.base.BaseListViewHolder;
import common.list.adapter.base.BaseListAdapter2;
import common.list.adapter.base.ItemPayloads;

public class MyProfitIncomeItemAdapter extends BaseListAdapter2<MyProfitIncomingItem> {

    @Override
    public BaseListViewHolder onCreateHolder(Context mContext, ViewGroup parent, int viewType) {
        // The viewType argument is not used; every row is inflated from the same layout.
        return new ViewHolder(mContext, parent, R.layout.adapter_my_profit_incoming_item);
    }

    public class ViewHolder extends BaseListViewHolder<MyProfitIncomingItem>{
        @BindView(R.id.tvType)
        public TextView tvType;
        @BindView(com.company.project.R.id.tvTime)
        public TextView tvTime;
        @BindView(R.id.tvMoney)
        public TextView tvMoney;


        public ViewHolder(Context context, ViewGroup root, int layoutId) {
            super(context, root, layoutId);
        }

        @Override
        public void onBind(MyProfitIncomingItem myProfitIncomingItem, int position, ItemPayloads payloads) {
            // When the item is null, nothing is written, and the row keeps its previous text.
            if(myProfitIncomingItem!=null){
                tvType.setText(myProfitIncomingItem.source);
                tvTime.setText(myProfitIncomingItem.createTime);
                tvMoney.setText(myProfitIncomingItem.cash);

            }

        }
    }


}
