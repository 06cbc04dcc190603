/*
 * Shows a list of MyCard items as bank card rows, reusing recycled rows through a ViewHolder
 * stored in each row's tag. ViewHolder.bind hands the logo to ImageLoader, fills the name, the
 * type and the formatted number from MyCard, and colours the whole row from the card's bgColor.
 */
package com.company.project.tabfour.address.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.tabfour.bankcard.model.MyCard;

import shared.app.base.ui.helper.ImageLoader;
import lib.common.view.adapter.BaseListAdapter;

public class MyBankAdapter extends BaseListAdapter<MyCard> {

    private View.OnClickListener clickListener;

    public MyBankAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_my_bancard_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bind(getItem(position), position);
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.itemView)
        public View itemView;
        @BindView(com.company.project.R.id.bankLogoIv)
        public ImageView bankLogoIv;
        @BindView(R.id.bankNameTv)
        public TextView bankNameTv;
        @BindView(com.company.project.R.id.bankCardTypeTv)
        public TextView bankCardTypeTv;
        @BindView(com.company.project.R.id.bankCardNumTv)
        public TextView bankCardNumTv;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        public void bind(final MyCard card, int position) {
            // The logo is passed to ImageLoader together with the target view, while the type and
            // number texts come from MyCard's own formatting methods.
            ImageLoader.load(card.logo, bankLogoIv);
            bankNameTv.setText(card.cardName);
            bankCardTypeTv.setText(card.getCardTypeName());
            bankCardNumTv.setText(card.getCardNumberFormat());
            // the colour arrives as "0x..." while Color.parseColor expects "#..."
            String bgColor = card.bgColor.replace("0x", "#");
            itemView.setBackgroundColor(Color.parseColor(bgColor));
        }
    }
}
