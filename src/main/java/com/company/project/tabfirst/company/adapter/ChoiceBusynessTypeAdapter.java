/*
 * Turns a list of BusynessType items into rows. getView inflates adapter_choice_busyness_type_item
 * only when no recycled view is offered and keeps a ViewHolder in the view's tag; every call
 * rebinds that holder to the item at the position. The items and getItem come from
 * BaseListAdapter, so this class only supplies the row layout and the binding.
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

/**
 * List adapter for the first level of the business-type picker: one BusynessType per row, shown by
 * its typeName with an arrow, since tapping a row opens that type's MCC list.
 */
public class ChoiceBusynessTypeAdapter extends BaseListAdapter<BusynessType> {


    /**
     * Implemented by the picker screen. The rows have no buttons of their own (the row tap is
     * handled by the ListView's item click listener), so the adapter keeps the callback but does
     * not call it.
     */
    public interface ChoiceCallback {
        void checkPosition(int position);
    }

    private ChoiceCallback listener;

    public ChoiceBusynessTypeAdapter(Context context, ChoiceCallback listener) {
        // context is the field inherited from BaseListAdapter; getView inflates with it, so it
        // must not be null.
        this.context = context;
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled rows reuse the holder kept in their tag.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.adapter_choice_busyness_type_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        BusynessType info = getItem(position);

        holder.bind(info);

        return convertView;
    }


    public class ViewHolder {
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.iv)
        public ImageView iv;

        /**
         * ButterKnife.bind fills title and iv here through
         * ChoiceBusynessTypeAdapter$ViewHolder_ViewBinding, so both are non-null after
         * construction; the Unbinder it returns is not kept.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(BusynessType info) {
            // A null typeName leaves the title empty, since TextView.setText treats null as empty
            // text.
            title.setText(info.typeName);
            // Every type leads to its MCC list, so the arrow is always shown.
            iv.setVisibility(View.VISIBLE);
        }
    }


}
