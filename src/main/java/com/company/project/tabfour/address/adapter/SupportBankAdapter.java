/*
 * Shows a list of SupportCard items, one row per bank with its name and two labels for debit and
 * credit card support. Rows are reused through a ViewHolder kept in the tag, and ViewHolder.bind
 * decides from cardTypes and remark whether the labels are hidden and which text each one shows.
 */
package com.company.project.tabfour.address.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.tabfour.bankcard.model.SupportCard;

import lib.common.view.adapter.BaseListAdapter;

public class SupportBankAdapter extends BaseListAdapter<SupportCard> {
    public SupportBankAdapter(Context context) {
        this.context = context;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_support_bank, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bind(getItem(position));
        return convertView;
    }
    public class ViewHolder {
        @BindView(R.id.bankNameTv)
        public TextView bankNameTv;
        @BindView(R.id.bankCxTv)
        public TextView bankCxIv;
        @BindView(R.id.bankXykTv)
        public TextView bankXykIv;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        public void bind(SupportCard card) {
            bankNameTv.setText(card.bankName);
            // With no card types both type labels are hidden. Otherwise they are made visible
            // again, since a recycled row may have hidden them for an earlier bank.
            if (TextUtils.isEmpty(card.cardTypes)) {
                bankCxIv.setVisibility(View.GONE);
                bankXykIv.setVisibility(View.GONE);
                return;
            }
            bankCxIv.setVisibility(View.VISIBLE);
            bankXykIv.setVisibility(View.VISIBLE);
            // A ';' in cardTypes means both types apply, and the two parts of remark go to
            // bankCxIv and bankXykIv in that order; for example a remark of A;B shows A and B.
            if (card.cardTypes.contains(";")) {
                card.cardTypes.split(";");
                // remark holds the debit and the credit text, separated by ';'
                String[] cardTypeNames = card.remark.split(";");
                bankCxIv.setText(cardTypeNames[0]);
                bankXykIv.setText(cardTypeNames[1]);
            } else {
                // With a single type, remark goes to the label of that type and the other label
                // gets the fixed text: an exact match of the literal type name selects bankCxIv,
                // and any other single value selects bankXykIv.
                String type = card.cardTypes;
                String name = card.remark;
                if (type.equals("借记卡")) {
                    bankCxIv.setText(name);
                    bankXykIv.setText("不支持");
                } else {
                    bankCxIv.setText("不支持");
                    bankXykIv.setText(name);
                }
            }
        }
    }
}
