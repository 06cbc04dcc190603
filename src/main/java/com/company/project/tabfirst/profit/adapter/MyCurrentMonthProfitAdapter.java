/*
 * Fills a plain list view with monthly income records, one row per item. getView inflates a row
 * only when no recycled view is offered, and it keeps a ViewHolder on the view's tag so later
 * calls reuse the bound text views. It then writes the item at that position into the row.
 */
package com.company.project.tabfirst.profit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.tabfirst.model.MyIncomeMonthDetail;

import lib.common.view.adapter.BaseListAdapter;

import java.util.Locale;

/**
 * 描述： 本月已经获取的收益
 */
public class MyCurrentMonthProfitAdapter extends BaseListAdapter<MyIncomeMonthDetail> {

    public MyCurrentMonthProfitAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // With a null parent, the layout params of the XML root are not applied to the row.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_my_current_month_profit_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // This cast relies on every recycled row carrying the holder tag set in the branch
            // above.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.bind(getItem(position));
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.tvMonth)
        public TextView tvMonth;
        @BindView(R.id.tvTotal)
        public TextView tvTotal;
        @BindView(R.id.tvIncome)
        public TextView tvIncome;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(MyIncomeMonthDetail item) {
            tvMonth.setText(item.title);
            tvTotal.setText(item.trans);
            // The profit always gets a leading plus sign; for example, "12.50" is shown as
            // "+12.50".
            tvIncome.setText(String.format(Locale.getDefault(), "+%s", item.profit));
        }
    }

}
