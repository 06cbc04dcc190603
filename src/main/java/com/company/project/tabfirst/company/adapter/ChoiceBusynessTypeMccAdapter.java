/*
 * Shows a list of BusynessType.TypeList entries, one row per entry, with only the mmcName text
 * visible. getView inflates adapter_busyness_type_item once per row view, keeps a ViewHolder in
 * the view's tag and reuses both for recycled rows. ViewHolder.bind then fills the row from
 * getItem(position).
 */
package com.company.project.tabfirst.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.tabfirst.model.BusynessType;

import lib.common.view.adapter.BaseListAdapter;

public class ChoiceBusynessTypeMccAdapter extends BaseListAdapter<BusynessType.TypeList> {


    public interface ChoiceCallback {
    }

    private ChoiceCallback listener;

    public ChoiceBusynessTypeMccAdapter(Context context, ChoiceCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // convertView is null only for a row view that has never been created. The holder is
        // stored as the tag so later recycles skip inflation and view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.adapter_busyness_type_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        BusynessType.TypeList info = getItem(position);

        holder.bind(info);

        return convertView;
    }


    public class ViewHolder {
        @BindView(R.id.iv)
        public ImageView iv;
        @BindView(R.id.title)
        public TextView title;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(BusynessType.TypeList info) {
            title.setText(info.mmcName);


            // The icon is hidden for every entry, so a recycled row never shows it.
            iv.setVisibility(View.GONE);
        }
    }


}
