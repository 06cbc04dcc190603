/*
 * Turns OrderRecord items into list rows. getView inflates a row only when no recycled view is
 * offered, caches a ViewHolder in the view's tag, and reuses it afterwards. The holder's bind then
 * writes the record into the row's four text views.
 */
package com.company.project.tabfirst.bill.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.R;

import lib.common.view.adapter.BaseListAdapter;
import app.pos.model.OrderRecord;

/**
 * 我的交易列表
 */
public class MyBillListAdapter extends BaseListAdapter<OrderRecord> {

    public MyBillListAdapter(Context context) {
        this.context = context;
    }


    /**
     * Holds the four row views so recycled rows skip the lookups.
     */
    public class ViewHolder {
        //1微信 2支付宝
        @BindView(R.id.tvPayTypeName)
        public TextView tvPayTypeName;
        @BindView(R.id.tvPayAmount)
        public TextView tvPayAmount;
        @BindView(R.id.tvPayTime)
        public TextView tvPayTime;
        @BindView(R.id.tvPayStatus)
        public TextView tvPayStatus;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }


        public void bind(Object obj){
            // This is an exact class match, so any other item, including a subclass of
            // OrderRecord, leaves the row's texts as they were; on a recycled row those are the
            // previous item's.
            if (obj.getClass() == OrderRecord.class){
                OrderRecord record = (OrderRecord)obj;
                // Status 1 and 2 pick one of two pay-type labels, and any other value leaves the
                // label unchanged.
                if (record.status == 1){
                    tvPayTypeName.setText("微信支付");
                }else if (record.status == 2){
                    tvPayTypeName.setText("支付宝支付");
                }

                tvPayAmount.setText(record.goodsName);
                tvPayTime.setText(record.getFormattedCreateTime());
                tvPayStatus.setText(record.address);

            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_my_bill_list_item, null);
            viewHolder = new ViewHolder(convertView);
            // The tag is how the else branch finds this holder when the view comes back recycled.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.bind(getItem(position));

        return convertView;
    }

}
