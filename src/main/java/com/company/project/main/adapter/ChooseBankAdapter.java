/*
 * Shows bank entries in a list. createHolder inflates the shared left-title/right-nav row for
 * every view type. Each holder then shows the bank name and an optional icon that is looked up by
 * name among the app's mipmap resources, and always hides the trailing arrow. The @BindView fields
 * are filled by the matching generated ViewBinding class.
 */
package com.company.project.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.company.project.R;
import com.company.project.main.model.BankInfo;

import common.list.adapter.base.BaseListAdapter2;
import common.list.adapter.base.BaseListViewHolder;
import common.list.adapter.base.ItemPayloads;

public class ChooseBankAdapter extends BaseListAdapter2<BankInfo> {

    @Override
    public BaseListViewHolder createHolder(Context context, ViewGroup parent, int viewType) {
        return new ViewHolder(context, parent, R.layout.adapter_common_recycle_view_left_title_right_nav);
    }

    public class ViewHolder extends BaseListViewHolder<BankInfo> {

        @BindView(R.id.ivIcon)
        public ImageView ivIcon;
        @BindView(com.company.project.R.id.tvName)
        public TextView tvName;
        @BindView(R.id.ivArrow)
        public ImageView ivArrow;

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void bindData(BankInfo item, int position, ItemPayloads payloads) {
            // A null item returns before touching any view, so a recycled row keeps whatever the
            // last item put there.
            if (item == null) {
                return;
            }

            tvName.setText(item.bankName);

            if(item.icon != null && !item.icon.isEmpty()) {
                // the icon value names a mipmap resource
                int id = getContext().getResources().getIdentifier(item.icon.toLowerCase(), "mipmap", getContext().getPackageName());
                ivIcon.setImageResource(id);
                ivIcon.setVisibility(View.VISIBLE);
            } else {
                // GONE removes the icon from the layout entirely, not just visually, when the bank
                // has no icon value.
                ivIcon.setVisibility(View.GONE);
            }


            // Bank rows always hide the arrow. Province rows show it only when there are cities to
            // open.
            ivArrow.setVisibility(View.GONE);

        }

    }

}
