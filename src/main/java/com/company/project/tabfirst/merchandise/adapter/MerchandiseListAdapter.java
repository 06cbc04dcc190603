/*
 * Shows MerchandiseList entries as rows with an icon, name and price. getView inflates a row once,
 * keeps its ViewHolder in the row's tag and reuses both for recycled rows. bind then writes the
 * current entry into the holder's views.
 */
package com.company.project.tabfirst.merchandise.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.tabfirst.model.MerchandiseList;

import shared.app.base.ui.helper.ImageLoader;
import lib.common.view.adapter.BaseListAdapter;

public class MerchandiseListAdapter extends BaseListAdapter<MerchandiseList> {

    public MerchandiseListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_merchandise_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.bind(getItem(position));
        return convertView;
    }

    public interface ItemClickListener {
        void onItemClicked(MerchandiseList data);
    }

    public class ViewHolder {
        @BindView(R.id.ivIcon)
        public ImageView ivIcon;
        @BindView(com.company.project.R.id.tvName)
        public TextView tvName;
        @BindView(R.id.propDetail)
        public TextView propDetail;
        @BindView(R.id.tvPrice)
        public TextView tvPrice;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }

        /**
         * Each call overwrites name, icon and price, so a recycled row shows nothing left over
         * from its last entry in those views. propDetail is bound but not written here.
         */
        public void bind(MerchandiseList list) {
            tvName.setText(list.name);
            ImageLoader.load(list.path, R.mipmap.goods_placeholder, ivIcon);
            // The yuan sign is prefixed to the price text as is, so a price of 12.50 shows as
            // ￥12.50 and a null price as ￥null.
            tvPrice.setText("￥" + list.price);
        }
    }

}
