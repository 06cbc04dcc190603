/*
 * Lists provinces in the shared left-title/right-nav row. Each holder shows the province name. The
 * arrow appears only when the province has a non-empty list of cities, which marks rows that lead
 * to a further choice.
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

public class ChooseProvinceAdapter extends BaseListAdapter2<ProvinceInfo> {


    @Override
    public BaseListViewHolder createHolder(Context context, ViewGroup parent, int viewType) {
        return new ViewHolder(context, parent, R.layout.adapter_common_recycle_view_left_title_right_nav);
    }

    public class ViewHolder extends BaseListViewHolder<ProvinceInfo> {

        @BindView(com.company.project.R.id.tvName)
        public TextView tvName;
        @BindView(R.id.ivArrow)
        public ImageView ivArrow;

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void bindData(ProvinceInfo item, int position, ItemPayloads payloads) {
            // A null item leaves the recycled row unchanged.
            if (item == null) {
                return;
            }

            tvName.setText(item.province);
            // Example: a province with 5 children shows the arrow. One whose children is null or
            // empty hides it.
            if(item.children != null && item.children.size() > 0) {
                ivArrow.setVisibility(View.VISIBLE);
            } else {
                ivArrow.setVisibility(View.GONE);
            }

        }

    }


}
