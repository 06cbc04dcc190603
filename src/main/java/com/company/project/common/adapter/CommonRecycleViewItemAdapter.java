/*
 * Drives a list of DataViewItem rows that mixes three row kinds: plain name/value rows, section
 * rows and a footer. getItemViewType reads each item's sectionType, and onCreateViewHolder turns
 * that number into one of the three holders, each with its own layout. The base adapter then hands
 * each holder its item through bindData. The holders' view fields are filled by the generated
 * binding classes from the ids named in their BindView annotations.
 */
package com.company.project.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.company.project.R;
import com.company.project.common.model.DataViewItem;
import com.company.project.common.model.DataViewType;

import common.list.adapter.base.BaseListAdapter2;
import common.list.adapter.base.BaseListViewHolder;
import common.list.adapter.base.ItemPayloads;

public class CommonRecycleViewItemAdapter extends BaseListAdapter2<DataViewItem> {

    @Override
    public BaseListViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        BaseListViewHolder holder;

        // 0 builds a plain row and 1 builds a section row; every other value, for example 2 or -1,
        // falls through to the footer.
        if (viewType == 0)
            holder = new ViewHolder(context, parent, R.layout.adapter_common_list_view_item);
        else if (viewType == 1)
            holder = new SectionViewHolder(context, parent, R.layout.adapter_common_recycle_view_section);
        else
            holder = new FooterViewHolder(context, parent,R.layout.adapter_common_recycle_view_footer );

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // With no list, or with a null entry at the position, the row is treated as type 0, a
        // plain row.
        DataViewItem item = dataList == null ? null : dataList.get(position);
        return item != null ? item.sectionType : 0;
    }

    public class ViewHolder extends BaseListViewHolder<DataViewItem> {
        @BindView(R.id.tvTitle)
        public TextView tvTitle;

        @BindView(R.id.tvTitleValue1)
        public TextView tvTitleValue1;

        @BindView(R.id.llValue)
        public View llValue;

        @BindView(R.id.tvTitleValue)
        public TextView tvTitleValue;

        @BindView(R.id.ivArrow)
        public ImageView ivArrow;

        public ViewHolder(Context context, ViewGroup parent, int layoutRes) {
            super(context, parent, layoutRes);
        }

        @Override
        public void bindData(DataViewItem item, int position, ItemPayloads payloads) {
            // A null item leaves the views as they were, so a recycled holder keeps the text of
            // its previous row.
            if (item != null) {
                tvTitle.setText(item.name);
                tvTitleValue.setText(item.value);
                tvTitleValue1.setText(item.value);
                // Arrow rows show the llValue group and hide tvTitleValue1; every other viewType
                // does the reverse, so only one of the two value places is visible.
                if (item.viewType == DataViewType.DataViewType_Arrow) {
                    tvTitleValue1.setVisibility(View.GONE);
                    llValue.setVisibility(View.VISIBLE);
                    // valueColor is used as a color resource id when it is positive; 0 or a
                    // negative value falls back to R.color.gray, so valueColor 0 gives gray text.
                    if(item.valueColor > 0)
                        tvTitleValue.setTextColor(getContext().getResources().getColor(item.valueColor));
                    else
                        tvTitleValue.setTextColor(getContext().getResources().getColor(R.color.gray));
                } else {
                    tvTitleValue1.setVisibility(View.VISIBLE);
                    llValue.setVisibility(View.GONE);
                    if(item.valueColor > 0)
                        tvTitleValue1.setTextColor(getContext().getResources().getColor(item.valueColor));
                    else
                        tvTitleValue1.setTextColor(getContext().getResources().getColor(R.color.gray));
                }
            }
        }
    }

    public class SectionViewHolder extends BaseListViewHolder<DataViewItem> {
        @BindView(R.id.llSectionView)
        public View llSectionView;

        @BindView(R.id.llTitleView)
        public View llTitleView;

        @BindView(R.id.tvTitle)
        public TextView tvTitle;

        public SectionViewHolder(Context context, ViewGroup parent, int layoutRes) {
            super(context, parent, layoutRes);
        }

        @Override
        public void bindData(DataViewItem item, int position, ItemPayloads payloads) {
            if (item != null) {
                // A missing or empty name turns the row into a plain separator by showing
                // llSectionView; a named row shows llTitleView with the name instead.
                if (item.name == null || item.name.isEmpty()) {
                    llSectionView.setVisibility(View.VISIBLE);
                    llTitleView.setVisibility(View.GONE);
                } else {
                    llSectionView.setVisibility(View.GONE);
                    llTitleView.setVisibility(View.VISIBLE);
                    tvTitle.setText(item.name);
                }
            }
        }
    }

    public class FooterViewHolder extends BaseListViewHolder<DataViewItem> {
        @BindView(R.id.tvTitle)
        public TextView tvTitle;

        public FooterViewHolder(Context context, ViewGroup parent, int layoutRes) {
            super(context, parent, layoutRes);
        }

        @Override
        public void bindData(DataViewItem item, int position, ItemPayloads payloads) {
            // The footer only sets its text, so a null item keeps whatever text the reused holder
            // showed last.
            if (item != null) {
                    tvTitle.setText(item.name);
            }
        }
    }

}
