/*
 * Turns OrderWuliu.OrderWuliuItem entries into rows of status text and time, each drawn with a
 * connector line and a circle marker. getView reuses a recycled row and its tagged ViewHolder when
 * it is given one. It then lets bindItem fill the text and styles the line and marker by position.
 */
package com.company.project.tabfour.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.vendor.api.model.OrderWuliu;

import lib.common.view.adapter.BaseListAdapter;

public class OrderLogisticsAdapter extends BaseListAdapter<OrderWuliu.OrderWuliuItem> {
    public OrderLogisticsAdapter(Context context) {
        // The inherited context field must be set here, since getView uses it to inflate rows and
        // to load drawables and colours.
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_order_logistics_item, null);
            viewHolder = new ViewHolder(convertView);
            // Storing the holder in the tag lets a recycled row skip the view lookups on later
            // calls.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.bindItem(getItem(position));
        // The first row hides the upper connector line and is drawn in black, the others in gray.
        if (position == 0) {
            viewHolder.vLine1.setVisibility(View.INVISIBLE);
            viewHolder.vLineCircle.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.frame8_black_corner));
            viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            // Every property that the first-row branch changes is reset here. Otherwise a recycled
            // view that once showed row 0 would keep its hidden line and black styling.
            viewHolder.vLine1.setVisibility(View.VISIBLE);
            viewHolder.vLineCircle.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.frame8_gray_corner));
            viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.gray));
        }
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.vLine1)
        public View vLine1;
        @BindView(R.id.vLineCircle)
        public View vLineCircle;
        @BindView(com.company.project.R.id.tvStatus)
        public TextView tvStatus;
        @BindView(com.company.project.R.id.tvTime)
        public TextView tvTime;

        public ViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }

        public void bindItem(OrderWuliu.OrderWuliuItem orderWuliuItem) {
            tvStatus.setText(orderWuliuItem.status);
            String time = orderWuliuItem.time;
            // INVISIBLE keeps the time's space in the layout. VISIBLE must be set again for
            // recycled rows that hid it.
            if (time == null || time.isEmpty()) {
                tvTime.setVisibility(View.INVISIBLE);
            } else {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(orderWuliuItem.time);
            }
        }
    }
}
