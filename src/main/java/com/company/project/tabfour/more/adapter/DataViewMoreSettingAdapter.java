/*
 * Lists DataViewItem entries. The adapter creates the same kind of holder for every view type, and
 * each holder shows its item's name in a single text view.
 */
package com.company.project.tabfour.more.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import butterknife.BindView;

import com.company.project.R;
import com.company.project.common.model.DataViewItem;

import common.list.adapter.base.BaseListViewHolder;
import common.list.adapter.base.BaseListAdapter2;
import common.list.adapter.base.ItemPayloads;

public class DataViewMoreSettingAdapter extends BaseListAdapter2<DataViewItem> {

    @Override
    public BaseListViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is inflated from the same layout. Supporting a second
        // kind of row would need a branch here.
        return new ViewHolder(context, parent, R.layout.adapter_common_recycle_view_left_title_right_nav);
    }

    public class ViewHolder extends BaseListViewHolder<DataViewItem> {
        /**
         * The generated DataViewMoreSettingAdapter$ViewHolder_ViewBinding assigns this field
         * directly, so it must stay non-private.
         */
        @BindView(com.company.project.R.id.tvName)
        public TextView tvName;


        public ViewHolder(Context context, ViewGroup parent, @LayoutRes int layout) {
            super(context, parent, layout);
        }

        @Override
        public void bindData(DataViewItem data, int position, ItemPayloads payloads) {
            // A null item leaves the text untouched, so a recycled holder keeps showing the
            // previous row's name.
            if (data == null) {
                return;
            }
            tvName.setText(data.name);
        }
    }
}
