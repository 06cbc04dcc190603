/*
 * Shows a flat RecyclerView list of DataViewItem rows, where items flagged isGroupHead become
 * header rows and all others become menu rows. getItemViewType maps each item to groupType or
 * itemType, onCreateViewHolder inflates the matching layout, and onBindViewHolder passes the item,
 * its position and the shared ItemPayloads listener to the holder. Each bind also sets a row click
 * that forwards to the menu listener. setItems replaces the list and redraws every row.
 */
package com.company.project.tabfour.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.company.project.R;
import com.company.project.common.model.DataViewItem;

import common.list.adapter.base.BaseListAdapter2;
import common.list.adapter.base.BaseListViewHolder;
import common.list.adapter.base.ItemPayloads;

import java.util.List;

import support.badge.view.BadgeHandle;
import support.badge.view.BadgeWidget;

public class MeAdapter extends RecyclerView.Adapter {
    public List<DataViewItem> items;
    /**
     * While null, row taps are ignored.
     */
    private BaseListAdapter2.OnItemClickListener menuListener;
    /**
     * Passed unchanged to every holder's bindItem call.
     */
    private ItemPayloads listener;
    /**
     * onCreateViewHolder treats any viewType other than groupType as a menu row.
     */
    private final int groupType = 1;
    private final int itemType = 2;

    public class ViewHolder extends BaseListViewHolder<DataViewItem> {
        @BindView(R.id.ivIcon)
        public ImageView ivIcon;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.tvValue)
        public TextView tvValue;
        @BindView(R.id.ivArrow)
        public ImageView ivArrow;
        @BindView(R.id.tvBadgeNum)
        public TextView tvBadgeNum;
        public BadgeHandle badge;

        public ViewHolder(Context context, ViewGroup viewGroup, int layout) {
            // tvBadgeNum has to be bound by the time the super constructor returns, because the
            // badge attaches to it on the next line.
            super(context, viewGroup, layout);

            // One badge is created per holder and reused for every item bound to it.
            badge = new BadgeWidget(context).attachTo(tvBadgeNum);
        }

        @Override
        public void bind(DataViewItem dataViewItem, int pos, ItemPayloads listener) {
            // A null item leaves the views showing whatever the row displayed before.
            if (dataViewItem == null) return;

            // A pic of 0 means no icon, and the icon is removed from layout with GONE.
            if (dataViewItem.pic != 0) {
                ivIcon.setVisibility(View.VISIBLE);
                ivIcon.setImageResource(dataViewItem.pic);
            } else {
                ivIcon.setVisibility(View.GONE);
            }
            tvTitle.setText(dataViewItem.name);

            // Hiding first keeps a recycled row from showing the previous item's value; for
            // example an empty value stays hidden, while a non-empty one is shown.
            tvValue.setVisibility(View.GONE);
            if (dataViewItem.value != null && !dataViewItem.value.isEmpty()) {
                tvValue.setVisibility(View.VISIBLE);
                tvValue.setText(dataViewItem.value);
            }

            ivArrow.setVisibility(View.VISIBLE);

            // Only positive counts show a number; 0 or a negative count hides the badge.
            if (dataViewItem.badgeNum > 0) {
                badge.showNumber(dataViewItem.badgeNum);
            } else {
                badge.hide(false);
            }
        }
    }

    public class GroupViewHolder extends BaseListViewHolder<DataViewItem> {
        @BindView(R.id.tv_menu_title)
        public TextView groupText;           //  文本控件

        public GroupViewHolder(Context context, ViewGroup viewGroup, int layout) {
            super(context, viewGroup, layout);
        }

        @Override
        public void bind(DataViewItem dataViewItem, int pos, ItemPayloads listener) {

        }
    }

    public DataViewItem getItem(int pos) {
        // Returns null for a missing or empty list or a position past the end; with 3 items, pos 3
        // gives null and pos 2 gives the last item.
        if (items == null || getItemCount() <= 0 || pos >= getItemCount()) {
            return null;
        }

        return items.get(pos);
    }

    public void setItems(List<DataViewItem> range) {
        // The given list is kept as is, so later changes to it are not drawn until another notify
        // call.
        items = range;

        notifyDataSetChanged();
    }

    public void setItemListener(ItemPayloads listener) {
        this.listener = listener;
    }

    /** A tap on a row reports the row's position, which MeFragment reads as its menu id. */
    public void setOnMenuItemClickListener(BaseListAdapter2.OnItemClickListener listener) {
        this.menuListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setItems is called.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView asks only for positions below getItemCount, so items is non-null here.
        DataViewItem dataViewItem = items.get(position);
        if (dataViewItem.isGroupHead == true) {
            return groupType;
        }

        return itemType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder made by onCreateViewHolder extends
        // BaseListViewHolder.
        BaseListViewHolder listViewHolder = (BaseListViewHolder<DataViewItem>) holder;
        DataViewItem item =  items.get(position);
        listViewHolder.bindItem(item, position, listener);
        // The lambda captures the item and position of this bind, so a tap reports the values from
        // the row's last bind; header rows get the listener too.
        holder.itemView.setOnClickListener(v -> {
            if (menuListener != null) {
                menuListener.onItemClick(item, position, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        // Header rows use the group layout, while every other row uses the menu item layout with
        // its icon, value, arrow and badge.
        if (viewType == groupType) {
            return new GroupViewHolder(context, viewGroup, R.layout.adapter_me_item_group);
        }


        return new ViewHolder(context, viewGroup, R.layout.adapter_me_item);
    }

}
