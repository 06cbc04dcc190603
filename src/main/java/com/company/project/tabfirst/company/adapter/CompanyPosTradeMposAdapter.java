/*
 * Adapts CompanyPosTradeDetailMpos items from BaseListAdapter into rows of four texts. getView
 * inflates adapter_company_pos_trade_mpos_item when no recycled view is offered and otherwise
 * takes the ViewHolder from the view's tag. It then rebinds that holder to the item at the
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
import com.company.project.tabfirst.model.CompanyPosTradeDetailMpos;

import lib.common.view.adapter.BaseListAdapter;

/**
 * mPOS trade records, one trade per row: trade type, amount, date and time, and the card's last
 * digits; the screen opens the full trade on a row tap.
 */
public class CompanyPosTradeMposAdapter extends BaseListAdapter<CompanyPosTradeDetailMpos> {

    public CompanyPosTradeMposAdapter(Context context) {
        // Stored in the context field inherited from BaseListAdapter and used by getView to
        // inflate.
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows reuse the holder kept in their tag.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.adapter_company_pos_trade_mpos_item, null);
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

        @BindView(R.id.tvTradeType)
        public TextView tvTradeType;
        @BindView(R.id.tvAmount)
        public TextView tvAmount;
        @BindView(R.id.tvTime)
        public TextView tvTime;
        @BindView(R.id.tvCardNum)
        public TextView tvCardNum;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(CompanyPosTradeDetailMpos info) {
            // Every field is rewritten on each bind, so recycled rows never show the previous
            // trade.
            tvTradeType.setText(info.tradeType);
            // tradeAmount is displayed as given, with no formatting.
            tvAmount.setText(info.tradeAmount);
            // Date and time share one view, joined by a single space: tradeDate D and tradeTime T
            // display as "D T".
            tvTime.setText(info.tradeDate + " " + info.tradeTime);
            // clientBankCardNum holds only the card's last digits.
            tvCardNum.setText("卡号尾号：" + info.clientBankCardNum);
        }
    }


}
