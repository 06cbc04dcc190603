/*
 * Adapts CompanyPosTradeDetailBigPOS items from BaseListAdapter into rows of three texts. getView
 * inflates adapter_company_pos_trade_big_item only when no recycled view is offered; otherwise it
 * reuses the ViewHolder from the tag. Either way it then rebinds the holder to the item at the
 * position.
 */
package com.company.project.tabfirst.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.tabfirst.model.CompanyPosTradeDetailBigPOS;

import lib.common.view.adapter.BaseListAdapter;

/**
 * Big-POS trade records, one day per row: clearing date, serial number and the day's total; the
 * screen opens the full breakdown on a row tap.
 */
public class CompanyPosTradeBigAdapter extends BaseListAdapter<CompanyPosTradeDetailBigPOS> {

    public CompanyPosTradeBigAdapter(Context context) {
        // Sets the context field inherited from BaseListAdapter, which getView needs to inflate
        // rows.
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows reuse the holder kept in their tag.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.adapter_company_pos_trade_big_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.bind(getItem(position));

        return convertView;
    }


    public class ViewHolder {

        @BindView(R.id.tvDate)
        public TextView tvDate;
        @BindView(R.id.tvAmount)
        public TextView tvAmount;
        @BindView(R.id.tvSN)
        public TextView tvSN;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(CompanyPosTradeDetailBigPOS info) {
            // All three texts are rewritten on every bind, so recycled rows carry nothing over
            // from the previous item.
            tvDate.setText(info.tradeDate);
            // summary is the day's total trade amount.
            tvAmount.setText(info.summary);
            // The serial number comes from posMerchantCode and is shown after a fixed label, not
            // on its own.
            tvSN.setText("序列号：" + info.posMerchantCode);
        }
    }


}
