/*
 * Shows Goods items in a list adapter using the convertView reuse pattern. getView inflates the
 * grid item layout only when it gets no recycled view. It then creates a ViewHolder, which binds
 * its fields with ButterKnife, and stores the holder as the view's tag. Later calls read the
 * holder back from the tag and only push the new item's data into the views.
 */
package com.company.project.tabfirst.pos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.tabfirst.model.Goods;

import shared.app.base.ui.helper.ImageLoader;
import lib.common.view.adapter.BaseListAdapter;

public class GoodsHomeAdapter extends BaseListAdapter<Goods> {
    public GoodsHomeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_pos_home_grid_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The tag is cast straight to ViewHolder, so every recycled view must have come from
            // this adapter's own inflate branch.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bind(getItem(position));
        return convertView;
    }

    /** --------------- Holder --------------- **/

    public class ViewHolder {
        @BindView(R.id.ivIcon) public ImageView ivIcon;
        @BindView(com.company.project.R.id.tvName) public TextView tvName;
        @BindView(R.id.tvPrice) public TextView tvPrice;

        public ViewHolder(View view) {
            // Fills the three @BindView fields through GoodsHomeAdapter$ViewHolder_ViewBinding; a
            // missing or mistyped view throws here.
            ButterKnife.bind(this, view);
        }

        public void bind(Goods item) {
            ImageLoader.load(item.imgurl, R.mipmap.goods_placeholder, ivIcon);
            tvName.setText(item.mlmc);
            // The price gets a yuan sign in front, so a jg of 12.5 shows as ¥12.5.
            tvPrice.setText("¥" + item.jg);
        }
    }
}
