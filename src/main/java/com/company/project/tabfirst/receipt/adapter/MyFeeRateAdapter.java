/*
 * Fills a ListView with fee-rate rows, one per FeeRate item. getView reuses a recycled row when
 * one is given and takes its ViewHolder from the row's tag; otherwise it inflates a new row and
 * binds its views through ButterKnife. bindRate then picks the icon and name from the payment type
 * and turns the rate, per-transaction fee and per-transaction limit strings into display text.
 */
package com.company.project.tabfirst.receipt.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.tabfirst.model.FeeRate;

import lib.common.view.adapter.BaseListAdapter;

import java.text.DecimalFormat;

public class MyFeeRateAdapter extends BaseListAdapter<FeeRate> {

    public MyFeeRateAdapter(Context context) {
        // getView inflates rows with this inherited context field, so it must not be null.
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to recycle. The new holder is stored as the tag
        // so later calls with this row skip inflation and view lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.adapter_my_fee_rate_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Binding runs on both paths, so every view of a recycled row is overwritten for the new
        // item.
        viewHolder.bindRate(getItem(position));
        return convertView;
    }

    public class ViewHolder {

        @BindView(R.id.ivPayType)       public ImageView ivPayType;
        @BindView(R.id.tvPayTypeName)   public TextView tvPayTypeName;
        @BindView(R.id.tvT0Rate)        public TextView tvT0Rate;
        @BindView(R.id.tvT0PerFee)      public TextView tvT0PerFee;
        @BindView(R.id.tvT0PerLimit)    public TextView tvT0PerLimit;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Non-empty fields are formatted. An empty field clears its view, so a recycled row shows
         * no text from an earlier item. Non-empty fields must parse as
         * numbers, or Float.valueOf throws NumberFormatException.
         */
        public void bindRate(FeeRate rate) {
            // The pattern gives two decimals and at least one integer digit: a t0Rate of "0.6"
            // shows as 0.60 plus a percent sign, and a perFee of "2" shows as 2.00 plus the
            // per-transaction suffix.
            DecimalFormat df = new DecimalFormat("##0.00");
            // Only payType 1 selects the first icon and label; any other value, including unknown
            // ones, falls to the second.
            if(rate.payType==1){
                ivPayType.setImageResource(R.mipmap.rate_wx);
                tvPayTypeName.setText("微信支付");
            }else{
                ivPayType.setImageResource(R.mipmap.rate_alipay);
                tvPayTypeName.setText("支付宝支付");
            }
            //费率
            if (!TextUtils.isEmpty(rate.t0Rate)) {
                String  result  = df.format(Float.valueOf(rate.t0Rate )) + "%";
                tvT0Rate.setText(result);
            } else {
                tvT0Rate.setText("");
            }
            //每笔手续费
            if (!TextUtils.isEmpty(rate.perFee)) {
                String result = df.format(Float.valueOf(rate.perFee)) + "/笔";
                tvT0PerFee.setText(result);
            } else {
                tvT0PerFee.setText("");
            }

            //每笔限额
            if(!TextUtils.isEmpty(rate.perLimit)){
                DecimalFormat dfLimit = new DecimalFormat("##0.0");
                String result;
                // Limits above 1000 are divided by 10000 and shown with the ten-thousand unit, so
                // "50000" becomes 5.0. Exactly 1000 takes the plain branch and shows as 1000.0.
                if(Float.valueOf(rate.perLimit)>1000){
                    result = "单笔"+dfLimit.format(Float.valueOf(rate.perLimit)/10000)+"万元";
                }else{
                    result = "单笔"+dfLimit.format(Float.valueOf(rate.perLimit))+"元";
                }
                tvT0PerLimit.setText(result);
            } else {
                tvT0PerLimit.setText("");
            }
        }
    }
}
