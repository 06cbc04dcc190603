/*
 * Renders a list of DataViewItem rows as name/value pairs, reusing row views through a ViewHolder
 * kept in each view's tag. Each row shows its value in one of two text views. Arrow rows use the
 * one inside llValue and hide the other, and all other rows do the reverse. The shown view gets
 * the item's color resource, or gray when it has none. Group headers get a gray background and
 * every other row white; this is set on each call because reused views keep their last color.
 */
package com.company.project.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.common.model.DataViewItem;
import com.company.project.common.model.DataViewType;

import lib.common.view.adapter.BaseListAdapter;

public class CommonListViewDetailAdapter extends BaseListAdapter<DataViewItem> {

    public CommonListViewDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the list does not apply the row root's layout
            // params.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_common_list_view_item, null);

            holder = new ViewHolder(convertView);
            // Keeping the holder in the tag lets reused views skip the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DataViewItem info = getItem(position);
        holder.bind(info);
        if(info.viewType == DataViewType.DataViewType_GroupHeader) {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.common_bg_gray));
        }else {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        return convertView;
    }

    public class ViewHolder {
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

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(DataViewItem info) {
            tvTitle.setText(info.name);
            // Both value views get the same text; the visibility set below decides which one is
            // seen.
            tvTitleValue.setText(info.value);
            tvTitleValue1.setText(info.value);
            if(info.viewType == DataViewType.DataViewType_Arrow) {
                tvTitleValue1.setVisibility(View.GONE);
                llValue.setVisibility(View.VISIBLE);
                // valueColor is used as a color resource id; zero or below counts as none and
                // falls back to gray.
                if(info.valueColor > 0) {
                    tvTitleValue.setTextColor(getArrowContext(CommonListViewDetailAdapter.this).getResources().getColor(info.valueColor));
                }else {
                    tvTitleValue.setTextColor(getGrayArrowContext(CommonListViewDetailAdapter.this).getResources().getColor(R.color.gray));
                }
            }else {
                tvTitleValue1.setVisibility(View.VISIBLE);
                llValue.setVisibility(View.GONE);
                if(info.valueColor > 0) {
                    tvTitleValue1.setTextColor(getValueContext(CommonListViewDetailAdapter.this).getResources().getColor(info.valueColor));
                }else {
                    tvTitleValue1.setTextColor(getGrayValueContext(CommonListViewDetailAdapter.this).getResources().getColor(R.color.gray));
                }
            }
        }
    }

    /**
     * All four accessors return the same context that was given to the constructor.
     */
    public static Context getArrowContext(CommonListViewDetailAdapter adapter) {
        return adapter.context;
    }

    public static Context getGrayArrowContext(CommonListViewDetailAdapter adapter) {
        return adapter.context;
    }

    public static Context getValueContext(CommonListViewDetailAdapter adapter) {
        return adapter.context;
    }

    public static Context getGrayValueContext(CommonListViewDetailAdapter adapter) {
        return adapter.context;
    }
}
