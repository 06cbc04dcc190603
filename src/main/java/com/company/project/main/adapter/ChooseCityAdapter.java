/*
 * Lists the cities of one province. It uses the same shared left-title/right-nav row as the bank
 * and province lists. Each holder shows the city name and keeps the arrow hidden, since a city is
 * the last level of the choice.
 */
package com.company.project.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.company.project.R;
import com.company.project.main.model.ProvinceInfo;

import common.list.adapter.base.BaseListAdapter2;
import common.list.adapter.base.BaseListViewHolder;
import common.list.adapter.base.ItemPayloads;

public class ChooseCityAdapter extends BaseListAdapter2<ProvinceInfo.CityInfo> {


    @Override
    public BaseListViewHolder createHolder(Context context, ViewGroup parent, int viewType) {
        return new ViewHolder(context, parent, R.layout.adapter_common_recycle_view_left_title_right_nav);
    }

    public class ViewHolder extends BaseListViewHolder<ProvinceInfo.CityInfo> {

        @BindView(com.company.project.R.id.tvName)
        public TextView tvName;
        @BindView(R.id.ivArrow)
        public ImageView ivArrow;

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void bindData(ProvinceInfo.CityInfo item, int position, ItemPayloads payloads) {
            // A null item leaves the recycled row unchanged.
            if (item == null) {
                return;
            }

            tvName.setText(item.city);
            // City rows never show the arrow, whatever the previous item bound to this row
            // displayed.
            ivArrow.setVisibility(View.GONE);
        }

    }


}
